/*
 * Draws a millimetre ruler along the left and top edges and two indicator lines the user can drag.
 * The lines report their distance from the scale origin in centimetres. The scales start at
 * rulerStartOffset and step by pixelsPerMm, which comes from the screen's physical density. Touch
 * handling moves horizontalOffset and verticalOffset and converts them to whole millimetres.
 * onDraw then reads those fields, so the indicators and their labels follow the finger on every
 * redraw.
 */
package com.ixvetia.idfpodrelx.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

public class RulerView extends View {
    /**
     * Physical pixels per millimetre: densityDpi divided by 25.4 mm per inch, so 480 dpi gives
     * about 18.9 px per mm.
     */
    private final float pixelsPerMm;
    private final int majorTickLength;
    private final int baseLineLength;
    private final int longMarkLength;
    private final int shortMarkLength;
    private final int rulerStartOffset;
    private final Paint tickPaint;
    private final Paint indicatorPaint;
    private final Paint textPaint;
    /**
     * Adding this to a y coordinate centres a line of text vertically on that y, rather than
     * sitting it on its baseline.
     */
    private final float textBaselineOffset;
    private final PointF lastTouch = new PointF();

    /**
     * Pixel distance of each indicator from rulerStartOffset, kept between 0 and the view's width
     * or height by moveIndicators.
     */
    private int horizontalOffset;
    private int verticalOffset;
    /**
     * Set on each ACTION_DOWN by checkTouchArea; both can be true at once, and then one drag moves
     * both lines.
     */
    private boolean draggingX;
    private boolean draggingY;
    /**
     * Indicator positions in whole millimetres, derived from the offsets; they are divided by 10
     * only when drawn.
     */
    private int horizontalValue;
    private int verticalValue;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Uses the system display metrics, so the scale matches the physical screen whatever
        // resources the context carries.
        pixelsPerMm = Resources.getSystem().getDisplayMetrics().densityDpi / 25.4f;
        majorTickLength = dpToPx(context, 50);
        baseLineLength = dpToPx(context, 25);
        longMarkLength = dpToPx(context, 22);
        shortMarkLength = dpToPx(context, 17);
        rulerStartOffset = dpToPx(context, 16);

        tickPaint = createTickPaint(context);
        indicatorPaint = createIndicatorPaint(context);
        textPaint = createTextPaint(context);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // With top = -10 and bottom = 3 this gives 13 / 2 - 3 = 3.5, the shift from the text's
        // visual centre down to its baseline.
        textBaselineOffset = (metrics.bottom - metrics.top) / 2f - metrics.bottom;
    }

    private void drawLeftScale(Canvas canvas) {
        int mmCounter = 0;
        // Marks 1 to 4 are not drawn, but each still takes its millimetre
        for (float y = rulerStartOffset; y < getMeasuredHeight(); ) {
            // Millimetre 0 still gets a full tick at the origin, but the label check below skips
            // it.
            if (mmCounter < 1 || mmCounter >= 5) {
                if (mmCounter % 10 == 0) {
                    canvas.drawLine(0, y, baseLineLength, y, tickPaint);
                    if (mmCounter != 0) {
                        // Labels whole centimetres only, so millimetre 20 prints "2", placed half
                        // a text size to the right of the tick.
                        canvas.drawText(String.valueOf(mmCounter / 10),
                                baseLineLength + textPaint.getTextSize() / 2,
                                textBaselineOffset + y, textPaint);
                    }
                } else {
                    canvas.drawLine(0, y, mmCounter % 5 == 0 ? longMarkLength : shortMarkLength, y, tickPaint);
                }
            }
            y += pixelsPerMm;
            mmCounter++;
        }
    }

    /**
     * Truncates instead of rounding: 25 dp at density 2.625 is 65.6, which becomes 65 px.
     */
    private int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Vertical indicator: a full-height line at the horizontal offset, with a filled half disc of
     * radius baseLineLength resting on the bottom edge as its handle.
     */
    private void drawRightIndicator(Canvas canvas) {
        float centerX = rulerStartOffset + horizontalOffset;
        canvas.drawLine(centerX, 0, centerX, getHeight(), indicatorPaint);
        canvas.drawArc(centerX - baseLineLength, getHeight() - baseLineLength,
                centerX + baseLineLength, getHeight() + baseLineLength,
                -180, 180, true, indicatorPaint);
        // Millimetres over 10.0 give centimetres, so 10 mm is shown as 1.0, centred in the half
        // disc.
        canvas.drawText(String.format(decodeString(new byte[]{}, new byte[]{}), horizontalValue / 10.0),
                centerX, getHeight() - baseLineLength / 2f + textBaselineOffset, textPaint);
    }

    /**
     * Horizontal indicator: a full-width line at the vertical offset, with a circle handle centred
     * baseLineLength in from the right edge that holds the reading.
     */
    private void drawBottomIndicator(Canvas canvas) {
        float centerY = rulerStartOffset + verticalOffset;
        canvas.drawLine(0, centerY, getWidth(), centerY, indicatorPaint);
        canvas.drawCircle(getWidth() - baseLineLength, centerY, baseLineLength, indicatorPaint);
        canvas.drawText(String.format(decodeString(new byte[]{}, new byte[]{}), verticalValue / 10.0),
                getWidth() - baseLineLength, centerY + textBaselineOffset, textPaint);
    }

    /**
     * XORs each input byte in place with the key byte at the same position, wrapping the key index
     * back to 0 when it runs out; the caller's array itself is returned.
     */
    private static byte[] xorBytes(byte[] obfuscatedBytes, byte[] keyBytes) {
        byte[] obfuscatedData = obfuscatedBytes;
        byte[] keyBytesData = keyBytes;
        int input_len = obfuscatedData.length;
        int key_len = keyBytesData.length;
        for (int i = 0, j = 0; i < input_len + RulerView.class.getName().length() - RulerView.class.getName().length(); i++, j++) {
            if (j >= key_len) j = 0;
            obfuscatedData[i] = (byte) (obfuscatedData[i] ^ keyBytesData[j]);
        }
        return obfuscatedData;
    }

    /**
     * Runs xorBytes over the input and reads the resulting bytes as UTF-8.
     */
    public static String decodeString(byte[] obfuscatedBytes, byte[] keyBytes) {
        byte[] deobfuscatedBytes = xorBytes(obfuscatedBytes, keyBytes);

        return new String(deobfuscatedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Paint for the scale ticks: 1 dp wide and antialiased.
     */
    private Paint createTickPaint(Context ctx) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(
                decodeString(new byte[]{}, new byte[]{}))
        );
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(ctx, 1));
        return paint;
    }

    /**
     * lastTouch is updated after every event, so each ACTION_MOVE uses only the movement since the
     * previous event. Returning true claims the gesture, which is what lets the later move events
     * arrive here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                checkTouchArea(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveIndicators(event);
                break;
        }
        lastTouch.set(event.getX(), event.getY());
        return true;
    }

    /**
     * An indicator is grabbed when the touch falls within baseLineLength of its line on the
     * crossing axis, anywhere along the line's length.
     */
    private void checkTouchArea(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        float horizontalCenter = rulerStartOffset + horizontalOffset;
        float verticalCenter = rulerStartOffset + verticalOffset;

        // Strict comparisons: with the line at 100 and baseLineLength 65, x must lie strictly
        // between 35 and 165.
        draggingX = (x > horizontalCenter - baseLineLength) &&
                (x < horizontalCenter + baseLineLength);
        draggingY = (y > verticalCenter - baseLineLength) &&
                (y < verticalCenter + baseLineLength);
    }

    /**
     * Each flagged indicator is shifted by the finger's movement, clamped to the view, and
     * converted back to millimetres before a redraw is requested.
     */
    private void moveIndicators(MotionEvent event) {
        float dx = event.getX() - lastTouch.x;
        float dy = event.getY() - lastTouch.y;

        if (draggingX) {
            // The compound assignment narrows the float sum back to int, dropping any fraction of
            // a pixel.
            horizontalOffset += dx;
            horizontalOffset = Math.max(0, Math.min(horizontalOffset, getWidth()));
            // Truncates to whole millimetres: an offset of 189 px at 18.9 px per mm gives 10,
            // shown as 1.0.
            horizontalValue = (int) (horizontalOffset / pixelsPerMm);
            invalidate();
        }

        if (draggingY) {
            verticalOffset += dy;
            verticalOffset = Math.max(0, Math.min(verticalOffset, getHeight()));
            verticalValue = (int) (verticalOffset / pixelsPerMm);
            invalidate();
        }
    }

    private int spToPx(Context ctx, int sp) {
        return (int) (sp * ctx.getResources().getDisplayMetrics().scaledDensity);
    }

    private Paint createIndicatorPaint(Context ctx) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(
                decodeString(new byte[]{}, new byte[]{}))
        );
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(ctx, 1));
        return paint;
    }

    /**
     * Mirrors drawLeftScale along the x axis, with ticks hanging down from the top edge and labels
     * centred under the centimetre ticks.
     */
    private void drawTopScale(Canvas canvas) {
        int mmCounter = 0;
        // Marks 1 to 4 are not drawn, but each still takes its millimetre
        for (float x = rulerStartOffset; x < getMeasuredWidth(); ) {
            if (mmCounter < 1 || mmCounter >= 5) {
                if (mmCounter % 10 == 0) {
                    canvas.drawLine(x, 0, x, baseLineLength, tickPaint);
                    if (mmCounter != 0) {
                        canvas.drawText(String.valueOf(mmCounter / 10), x,
                                baseLineLength + textPaint.getTextSize() / 2 + textBaselineOffset, textPaint);
                    }
                } else {
                    int length = mmCounter % 5 == 0 ? longMarkLength : shortMarkLength;
                    canvas.drawLine(x, 0, x, length, tickPaint);
                }
            }
            x += pixelsPerMm;
            mmCounter++;
        }
    }
    /**
     * Centre alignment lets each label's x be the tick or handle position itself.
     */
    private Paint createTextPaint(Context ctx) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTextSize(spToPx(ctx, 10));
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Scales are drawn before the indicators, so the indicator lines and handles paint over the
     * ticks.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawLeftScale(canvas);
        drawTopScale(canvas);
        drawRightIndicator(canvas);
        drawBottomIndicator(canvas);
    }
}
