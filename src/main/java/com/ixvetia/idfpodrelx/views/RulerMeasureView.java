/*
 * A vertical on-screen ruler view draws millimetre ticks and centimetre labels on both side
 * margins. The ticks run outward from the vertical centre, and the view lets the user measure a
 * span between two draggable markers. onSizeChanged derives pixels-per-millimetre from the display
 * dpi, and every drawing and distance calculation depends on that value. onTouchEvent places and
 * moves the two marker positions and calls invalidate so onDraw repaints the ticks, centre label
 * and measurement overlay. Lifting the finger shows the measured length in a Toast.
 */
package com.ixvetia.idfpodrelx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import unnamed.DefaultConstructorMarker;
import unnamed.JvmOverloadsAnnotation;
import unnamed.AppInfo;
import unnamed.Preconditions;

public final class RulerMeasureView extends View {
    @NonNull
    private final Paint bigTextPaint;
    @NonNull
    private final Paint tickPaint;
    @NonNull
    private final Paint majorTickPaint;
    @NonNull
    private final Paint textPaint;
    @NonNull
    private final Paint measurePaint;
    @NonNull
    private final Paint markerPaint;
    /**
     * Set true by the first touch-down and never cleared in this class, so after that onDraw
     * always draws the measurement overlay.
     */
    private boolean measuring;
    /**
     * True from a touch-down until the following touch-up; moves and the Toast on release only
     * take effect while it is set.
     */
    private boolean dragging;
    /**
     * Marker positions are raw view y-coordinates in pixels; either one may be the larger, so
     * callers use min/max or abs.
     */
    private float markerY1;
    private float markerY2;
    /**
     * Pixels per millimetre; it stays 0 until onSizeChanged runs, and ticks and distances divide
     * by or step with it.
     */
    private float density;

    @JvmOverloadsAnnotation
    public RulerMeasureView(@NonNull Context context) {
        // Mask 6 sets bits 2 and 4, so the five-argument constructor replaces both attrs and
        // defStyleAttr with their defaults (null and 0).
        this(context, (AttributeSet) null,0 ,6 ,null );
        Preconditions.checkParameterIsNotNull(context, xorDecode(new byte[]{}, new byte[]{}));
    }

    @JvmOverloadsAnnotation
    public RulerMeasureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 only sets bit 4, so the given attrs are kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
        Preconditions.checkParameterIsNotNull(context, xorDecode(new byte[]{}, new byte[]{}));
    }

    @JvmOverloadsAnnotation
    public RulerMeasureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions.checkParameterIsNotNull(context, xorDecode(new byte[]{}, new byte[]{}));
        // Each Paint is configured in an instance initializer of an anonymous subclass; stroke
        // widths 1, 2 and 3 px separate minor ticks, major ticks and the measurement lines.
        this.tickPaint = new Paint() {
            {
                this.setColor(Color.parseColor(xorDecode(new byte[]{}, new byte[]{})));
                this.setStrokeWidth(1.0F);
                this.setStyle(Paint.Style.STROKE);
                this.setAntiAlias(true);
            }
        };
        this.majorTickPaint = new Paint() {
            {
                this.setColor(Color.parseColor(xorDecode(new byte[]{}, new byte[]{})));
                this.setStrokeWidth(2.0F);
                this.setStyle(Paint.Style.STROKE);
                this.setAntiAlias(true);
            }
        };
        this.bigTextPaint = new Paint() {
            {
                this.setColor(Color.parseColor(xorDecode(new byte[]{}, new byte[]{})));
                this.setTextSize(48.0F);
                this.setTextAlign(Align.CENTER);
                this.setAntiAlias(true);
                this.setTypeface(Typeface.DEFAULT_BOLD);
            }
        };
        this.textPaint = new Paint() {
            {
                this.setColor(Color.parseColor(xorDecode(new byte[]{}, new byte[]{})));
                this.setTextSize(24.0F);
                this.setTextAlign(Align.CENTER);
                this.setAntiAlias(true);
            }
        };
        this.measurePaint = new Paint() {
            {
                this.setColor(Color.parseColor(xorDecode(new byte[]{}, new byte[]{})));
                this.setStrokeWidth(3.0F);
                this.setStyle(Paint.Style.STROKE);
                this.setAntiAlias(true);
            }
        };
        this.markerPaint = new Paint() {
            {
                this.setColor(Color.parseColor(xorDecode(new byte[]{}, new byte[]{})));
                this.setStyle(Paint.Style.FILL);
                this.setAntiAlias(true);
            }
        };
    }

    // Bits in defaultsMask select which arguments fall back to their defaults
    public RulerMeasureView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 6 gives (context, null, 0), while mask 4 with some attrs gives (context,
        // attrs, 0).
        this(context, (defaultsMask & 2) != 0 ? (AttributeSet) null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Draws one tick pair mirrored on both margins, extending outward from left and right, so the
     * ticks sit in the 40 px margins set by onDraw.
     */
    private final void drawTick(Canvas canvas,
                               float left,
                               float right,
                               float y,
                               int index,
                               boolean isSmall) {
        // Every tenth millimetre is a 15 px major tick with a label of index/10, i.e. centimetres;
        // index 20 gives 2, and -2 when isSmall is true.
        if (index % 10 == 0) {
            float tickLen = 15.0F;
            canvas.drawLine(left - tickLen, y, left, y, this.majorTickPaint);
            canvas.drawLine(right, y, right + tickLen, y, this.majorTickPaint);
            int value = index / 10;
            // Index 0 is the centre line, which gets a major tick but no number.
            if (value > 0) {
                if (isSmall) {
                    value = -value;
                }

                String text = String.valueOf(value);
                float textOffset = 30.0F;
                // Moving the baseline down 8 px roughly centres the 24 px text vertically on the
                // tick.
                float textY = y + 8.0F;
                canvas.drawText(text, left - textOffset, textY, this.textPaint);
                canvas.drawText(String.valueOf(value), right + textOffset, textY, this.textPaint);
            }
        } else {
            // Half-centimetre ticks are 10 px and other millimetre ticks 5 px; index 15 gives 10,
            // index 7 gives 5.
            float tickLen = index % 5 == 0 ? 10.0F : 5.0F;
            canvas.drawLine(left - tickLen, y, left, y, this.tickPaint);
            canvas.drawLine(right, y, right + tickLen, y, this.tickPaint);
        }
    }

    private final void showMeasurement() {
        // The pixel gap is converted to millimetres, e.g. a 165 px gap at 16.5 px/mm gives 10.
        float distance = (Math.abs(this.markerY2 - this.markerY1) / this.density);
        String text;
        // Below 10 mm the millimetre value is passed to the format; from 10 mm up it is divided by
        // 10, so 10 mm passes 1.0.
        if (distance < 10) {
            AppInfo info = AppInfo.INSTANCE;
            text = String.format(xorDecode(new byte[]{}, new byte[]{}), distance);
        } else {
            AppInfo info = AppInfo.INSTANCE;
            text = String.format(xorDecode(new byte[]{}, new byte[]{}), distance / 10f);
        }

        String expression = xorDecode(new byte[]{}, new byte[]{});
        Preconditions.checkExpressionValueIsNotNull(text, expression);
        Toast.makeText(this.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * XORs input in place with a repeating key and returns the same array, so applying it twice
     * with one key restores the bytes.
     */
    private static byte[] xor(byte[] input, byte[] key) {
        int kl = key.length;

        // The two class-name-length terms cancel, so the loop runs exactly input.length times.
        for (int i = 0, j = 0; i < (input.length + RulerMeasureView.class.getName().length() - RulerMeasureView.class.getName().length()); i++, j++) {
            // Wrapping j back to 0 cycles the key over inputs longer than the key.
            if (j >= kl) {
                j = 0;
            }
            input[i] = (byte) (input[i] ^ key[j]);
        }
        byte[] result = input;

        return result;
    }

    public static String xorDecode(byte[] encrypted, byte[] key) {
        // 步骤1：使用与加密相同的密钥进行解密
        byte[] decrypted = xor(encrypted, key);

        // 步骤2：将字节数组转换回字符串（UTF-8编码）
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * Draws the overlay at column x: two 100 px horizontal bars at the markers, a vertical line
     * joining them, 8 px dots and the length label.
     */
    private final void drawMeasure(Canvas canvas, float x) {
        float y1 = Math.min(this.markerY1, this.markerY2);
        float y2 = Math.max(this.markerY1, this.markerY2);
        float halfZero = 50f;
        float leftPreX = x - halfZero;
        float rightPreX = x + halfZero;
        canvas.drawLine(leftPreX, y1, rightPreX, y1, this.measurePaint);
        canvas.drawLine(leftPreX, y2, rightPreX, y2, this.measurePaint);
        canvas.drawLine(x, y1, x, y2, this.measurePaint);
        canvas.drawCircle(x, y1, 8.0F, this.markerPaint);
        canvas.drawCircle(x, y2, 8.0F, this.markerPaint);
        // Uses the same formula and format branches as showMeasurement, so the on-screen label and
        // the Toast agree.
        float distance = (Math.abs(y2 - y1) / this.density);
        String text;
        if (distance < 10) {
            AppInfo info = AppInfo.INSTANCE;
            text = String.format(xorDecode(new byte[]{}, new byte[]{}), distance);
        } else {
            AppInfo info = AppInfo.INSTANCE;
            text = String.format(xorDecode(new byte[]{}, new byte[]{}), distance / 10f);
        }

        String expression = xorDecode(new byte[]{}, new byte[]{});
        Preconditions.checkExpressionValueIsNotNull(text, expression);
        String text2 = text;
        // The label sits 80 px right of the line, past the 50 px bar half-width, at the markers'
        // vertical midpoint.
        canvas.drawText(text2, x + 80.0F, (y1 + y2) / 2.0F, this.textPaint);
    }

    /**
     * Walks i millimetres outward from the vertical centre, drawing an upward tick (flagged true)
     * and a downward tick at each step.
     */
    private final void drawTicks(Canvas canvas, float left, float right, float centerX) {
        float screenHeightMm = (float) this.getHeight() / this.density;
        float centerY = (float) this.getHeight() / 2.0F;
        // The view height in millimetres is an upper bound: the loop only needs half of it, and
        // the bounds checks skip positions off-screen.
        int maxTickMm = (int) screenHeightMm;
        if (0 <= maxTickMm) {
            int i = 0;

            while (true) {
                float yUp = centerY - (float) i * this.density;
                float yDown = centerY + (float) i * this.density;
                if (yUp >= 0.0F) {
                    this.drawTick(canvas, left, right, yUp, i, true);
                }

                // i > 0 keeps the centre tick from being drawn twice, once from each direction.
                if (i > 0 && yDown <= (float) this.getHeight()) {
                    this.drawTick(canvas, left, right, yDown, i, false);
                }

                // The loop includes maxTickMm itself before stopping.
                if (i == maxTickMm) {
                    break;
                }

                ++i;
            }
        }

    }

    private final void drawCenterLabel(Canvas canvas, float centerX) {
        float centerY = (float) this.getHeight() / 2.0F;
        String label = xorDecode(new byte[]{}, new byte[]{});
        // With centre alignment, the label is centred horizontally on centerX and its baseline
        // lies on the vertical centre line.
        canvas.drawText(label, centerX, centerY, this.bigTextPaint);
    }

    @Override
    public void onDraw( @NonNull Canvas canvas) {
        Preconditions.checkParameterIsNotNull(canvas, xorDecode(new byte[]{}, new byte[]{}));
        super.onDraw(canvas);
        float centerX = (float) this.getWidth() / 2.0F;
        // A 40 px margin on each side leaves room for ticks up to 15 px long and labels 30 px out.
        float left = 40f;
        float right = (float) this.getWidth() - 40f;
        this.drawTicks(canvas, left, right, centerX);
        this.drawCenterLabel(canvas, centerX);
        // Ticks and the centre label are drawn first so the measurement overlay paints over them.
        if (this.measuring) {
            this.drawMeasure(canvas, centerX);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: 420 dpi gives about 16.54 px/mm; this runs before the first draw because layout
        // precedes drawing.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // pixels per millimetre
        this.density = (float) dm.densityDpi / 25.4F;
    }

    @Override
    public boolean onTouchEvent( @NonNull MotionEvent event) {
        Preconditions.checkParameterIsNotNull(event, xorDecode(new byte[]{}, new byte[]{}));
        // Actions 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        switch (event.getAction()) {
            case 0:
                // The first touch starts a zero-length measurement with both markers at the
                // finger.
                if (!this.measuring) {
                    this.markerY1 = event.getY();
                    this.markerY2 = event.getY();
                    this.measuring = true;
                } else {
                    float y = event.getY();
                    float near1 = (float) Math.abs((double) (y - this.markerY1));
                    float near2 = Math.abs(y - this.markerY2);
                    // Marker 1 is checked first; with markers at 100 and 300, touching 130 moves
                    // marker 1, touching 280 moves marker 2, and touching 200 resets both to 200.
                    if (near1 < 50f) {
                        this.markerY1 = y;
                    } else if (near2 < 50f) {
                        this.markerY2 = y;
                    } else {
                        this.markerY1 = y;
                        this.markerY2 = y;
                    }
                }

                // Returning true claims the gesture so the later move and up events arrive here.
                this.dragging = true;
                this.invalidate();
                return true;
            case 1:
                // Only a release that ends a drag shows the Toast, so repeated up events do not
                // show it again.
                if (this.measuring && this.dragging) {
                    this.dragging = false;
                    this.showMeasurement();
                }

                return true;
            case 2:
                if (this.measuring && this.dragging) {
                    float y = event.getY();
                    // The nearer marker follows the finger; on an exact tie marker 2 moves.
                    if ((float) Math.abs((double) (y - this.markerY1)) < Math.abs(y - this.markerY2)) {
                        this.markerY1 = y;
                    } else {
                        this.markerY2 = y;
                    }

                    this.invalidate();
                }

                return true;
            default:
                // Other actions, such as cancel, go to the default View handling.
                return super.onTouchEvent(event);
        }
    }


}
