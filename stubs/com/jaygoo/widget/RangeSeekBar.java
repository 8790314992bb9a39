/*
 * Stand-in for Jay-Goo's RangeSeekBar (com.jaygoo.widget), not served by the Maven registry: a single-thumb bar over
 * the layout's rsb_min..rsb_max (0..100 by default) with the calls the app makes; drags report like the library (moving: isFromUser true; release: false).
 * With rsb_steps and rsb_step_auto_bonding, a release snaps the value to the nearest of the steps.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.OnRangeChangedListener;

/**
 * A drag maps the touch x across the track (padding plus thumb radius inset on each side) linearly
 * onto min..max, clamps it and sets both values to it; for example, a 200px track, x 50px past its
 * start and a 0..100 range give 25. On release with 4 steps, 27 becomes min + round(1.08) * 25 =
 * 25. setProgress orders and clamps the pair but draws only the left value.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float min;
    private final float max;
    private final int steps;
    private final boolean stepAutoBonding;
    private float leftValue;
    private float rightValue;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = t.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f);
        max = t.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f);
        steps = t.getInt(R.styleable.RangeSeekBar_rsb_steps, 0);
        stepAutoBonding = t.getBoolean(R.styleable.RangeSeekBar_rsb_step_auto_bonding, false);
        t.recycle();
        leftValue = min;
        rightValue = min;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float left, float right) {
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    public int getProgressLeft() {
        return getPaddingLeft() + (int) thumbRadius;
    }

    public int getProgressPaddingRight() {
        return getPaddingRight() + (int) thumbRadius;
    }

    public int getProgressWidth() {
        return Math.max(0, getWidth() - getProgressLeft() - getProgressPaddingRight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = getProgressLeft();
        float x = left + getProgressWidth() * (leftValue - min) / (max - min);
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, left + getProgressWidth(), y, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                moveTo(event.getX(), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX(), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX(), false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x, boolean fromUser) {
        int width = getProgressWidth();
        float value = width == 0 ? min : min + (x - getProgressLeft()) / width * (max - min);
        leftValue = clamp(value);
        if (!fromUser && stepAutoBonding && steps > 0) {
            leftValue = min + Math.round((leftValue - min) / (max - min) * steps) * (max - min) / steps;
        }
        rightValue = leftValue;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, fromUser);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }
}
