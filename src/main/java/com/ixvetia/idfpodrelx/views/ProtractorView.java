/*
 * Draws a half-circle scale with tick marks, plus an arm at the current angle, and turns touches
 * into that angle. radius and centerY work out the geometry from the view's current size on every
 * call, so drawing and touch handling agree even after a resize. Touches are handled only in
 * measuring mode: each down or move sets the angle, redraws and notifies the listener. reset
 * leaves measuring mode and puts the arm back at 0 degrees.
 */
package com.ixvetia.idfpodrelx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** A half-circle protractor: while measuring, dragging turns the arm and reports its angle (0..180 degrees). */
public final class ProtractorView extends View {
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint armPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    /**
     * A raw Function1 that receives the angle as a boxed Float; whatever it returns is ignored.
     */
    private Function1 onAngleChangeListener;
    /**
     * When false, touches are not consumed and the arm is drawn blue; when true, the arm is drawn
     * red.
     */
    private boolean measuring;
    private float angle;

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scalePaint.setStyle(Paint.Style.STROKE);
        scalePaint.setStrokeWidth(3f);
        scalePaint.setColor(Color.DKGRAY);
        armPaint.setStrokeWidth(6f);
    }

    public final void setOnAngleChangeListener(Function1 listener) {
        onAngleChangeListener = listener;
    }

    public final void setMeasuringMode(boolean measuring) {
        this.measuring = measuring;
        invalidate();
    }

    public final void reset() {
        measuring = false;
        angle = 0f;
        invalidate();
    }

    private float radius() {
        // Takes 90% of the smaller of half the width and the full height, so the half circle fits
        // both ways. A 600x400 view gives min(300, 400) * 0.9 = 270.
        return Math.min(getWidth() / 2f, getHeight()) * 0.9f;
    }

    private float centerY() {
        // Places the diameter line so the half circle is centred vertically. With height 400 and
        // radius 270 this gives (400 + 270) / 2 = 335, so the arc spans y 65 to 335.
        return (getHeight() + radius()) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!measuring) {
            // Returning false outside measuring mode lets the touch reach the views underneath.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Screen y grows downward, so centerY minus y makes up positive. atan2 then gives 0 to
            // the right of the centre, 90 straight up and 180 to the left.
            double degrees = Math.toDegrees(Math.atan2(centerY() - event.getY(), event.getX() - getWidth() / 2f));
            // Points below the diameter give negative degrees. Those below -90 (left side) snap to
            // 180, and the rest clamp to 0: -120 becomes 180 and -30 becomes 0.
            angle = (float) Math.max(0, Math.min(180, degrees < -90 ? 180 : degrees));
            invalidate();
            if (onAngleChangeListener != null) {
                onAngleChangeListener.invoke(angle);
            }
        }
        // Consuming the event keeps the move events coming after ACTION_DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = centerY();
        float r = radius();
        arc.set(cx - r, cy - r, cx + r, cy + r);
        // A start angle of 180 with a sweep of 180 draws the upper half. useCenter true closes the
        // shape through the centre, which forms the straight base.
        canvas.drawArc(arc, 180f, 180f, true, scalePaint);
        for (int d = 0; d <= 180; d += 10) {
            double a = Math.toRadians(d);
            // Every 30 degrees the tick is longer, starting at 85% of the radius; the other ticks
            // start at 92%.
            float inner = d % 30 == 0 ? r * 0.85f : r * 0.92f;
            canvas.drawLine(cx + (float) Math.cos(a) * inner, cy - (float) Math.sin(a) * inner,
                    cx + (float) Math.cos(a) * r, cy - (float) Math.sin(a) * r, scalePaint);
        }
        double a = Math.toRadians(angle);
        armPaint.setColor(measuring ? Color.RED : Color.BLUE);
        // Uses the same convention as touch: cos gives the step to the right and minus sin the
        // step upward.
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r, cy - (float) Math.sin(a) * r, armPaint);
    }
}
