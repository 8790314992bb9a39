/*
 * Draws a scrolling waveform from a rolling buffer of up to 100 samples, mirrored about a gray
 * centre line. addSample appends a value, drops the oldest past the limit, raises the running peak
 * and requests a redraw. onDraw scales each sample by that peak and colours each segment by its
 * level in bands of 0.2.
 */
package com.ixvetia.idfpodrelx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultConstructorMarker;
import unnamed.JvmOverloadsAnnotation;

public final class WaveformView extends View {
    private final int maxSamples;
    @NonNull
    private final List<Float> samples;
    @NonNull
    private final Paint barPaint;
    @NonNull
    private final Paint baselinePaint;
    /**
     * Starts at 1 and only ever grows, so samples are never scaled up, and one large value shrinks
     * the drawing of every later sample.
     */
    private float peakValue;

    @JvmOverloadsAnnotation
    public WaveformView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.STROKE);
        barPaint = paint;

        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2f);
        paint.setStyle(Paint.Style.STROKE);
        baselinePaint = paint;

        samples = new ArrayList<>();
        maxSamples = 100;
        peakValue = 1f;
    }

    @JvmOverloadsAnnotation
    public WaveformView(@NonNull Context context) {
        this(context, (AttributeSet) null, 0, 6, null);
    }

    @JvmOverloadsAnnotation
    public WaveformView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Bits in mask select which arguments fall back to their defaults
    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * XORs the input array in place with the key, cycling through the key bytes, and returns the
     * same array.
     */
    private static byte[] xorBytes(byte[] obfuscatedBytes, byte[] keyBytes) {
        byte[] obfuscatedData = obfuscatedBytes;
        byte[] keyBytesData = keyBytes;
        int input_len = obfuscatedData.length;
        int key_len = keyBytesData.length;
        for (int i = 0, j = 0; i < input_len + WaveformView.class.getName().length() - WaveformView.class.getName().length(); i++, j++) {
            if (j >= key_len) j = 0;
            obfuscatedData[i] = (byte) (obfuscatedData[i] ^ keyBytesData[j]);
        }
        return obfuscatedData;
    }

    public static String decodeString(byte[] obfuscatedBytes, byte[] keyBytes) {
        byte[] deobfuscatedBytes = xorBytes(obfuscatedBytes, keyBytes);
        return new String(deobfuscatedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Five bands on the normalised level, with boundaries at 0.2, 0.4, 0.6 and 0.8; a level of 0.5
     * takes the third colour. The colour string is parsed again on every call.
     */
    private final int colorForLevel(float level) {
        int color;
        if (level < 0.2F) {
            color = Color.parseColor(decodeString(new byte[]{}, new byte[]{}));
        } else if (level < 0.4F) {
            color = Color.parseColor(decodeString(new byte[]{}, new byte[]{}));
        } else if (level < 0.6F) {
            color = Color.parseColor(decodeString(new byte[]{}, new byte[]{}));
        } else if (level < 0.8F) {
            color = Color.parseColor(decodeString(new byte[]{}, new byte[]{}));
        } else {
            color = Color.parseColor(decodeString(new byte[]{}, new byte[]{}));
        }

        return color;
    }

    public final void addSample(float value) {
        this.samples.add(value);
        if (this.samples.size() > this.maxSamples) {
            // Dropping index 0 makes the waveform scroll left once the buffer is full; ArrayList
            // shifts every remaining element to do it.
            this.samples.remove(0);
        }

        this.peakValue = Math.max(this.peakValue, value);
        this.invalidate();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float centerY = this.getHeight() / 2.0F;
        float widthFloat = (float) this.getWidth();
        canvas.drawLine(0.0F, centerY, widthFloat, centerY, this.baselinePaint);
        // A segment needs two samples, so with fewer only the baseline is drawn.
        if (this.samples.size() >= 2) {
            // Spacing is based on the capacity, not the current count: the trace fills from the
            // left and spans the full width only at 100 samples. A width of 990 gives 10 px steps.
            float stepX = widthFloat / (float) (this.maxSamples - 1);

            int i = 0;
            for (int last = this.samples.size() - 1; i < last; ++i) {
                float x1 = (float) i * stepX;
                int next = i + 1;
                float x2 = (float) next * stepX;
                // Level is value over peak, capped at 1; Math.min sets no lower limit, so a
                // negative sample swaps the top and bottom edges.
                float level1 = Math.min((Float) this.samples.get(i) / this.peakValue, 1.0F);
                float level2 = Math.min((Float) this.samples.get(next) / this.peakValue, 1.0F);
                // The envelope fills at most 80% of each half of the view.
                float halfHeight1 = centerY * level1 * 0.8F;
                float y1a = centerY - halfHeight1;
                float y1b = centerY + halfHeight1;
                float halfHeight2 = centerY * level2 * 0.8F;
                float y2a = centerY - halfHeight2;
                float y2b = centerY + halfHeight2;
                // Each segment is coloured by the level of its left sample.
                this.barPaint.setColor(this.colorForLevel(level1));
                Paint linePaint = this.barPaint;
                canvas.drawLine(x1, y1a, x2, y2a, linePaint);

                canvas.drawLine(x1, y1b, x2, y2b, this.barPaint);

                // Vertical bar at the left end of each segment; the last sample gets no bar of its
                // own.
                canvas.drawLine(x1, y1a, x1, y1b, this.barPaint);
            }

        }
    }
}
