/*
 * Draws a round level gauge: a thick outer ring, a thin inner ring and a filled bubble. The
 * bubble's position comes from two tilt offsets, each clamped to ±10000. setOffsetDegreeX and
 * setOffsetDegreeY store the clamped values and redraw. onDraw maps each offset linearly from the
 * center, then pulls the bubble back inside a circle so it stays between the two rings' limits.
 */
package com.ixvetia.idfpodrelx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvetia.idfpodrelx.R;

public class LevelMeasureView extends View {

    /**
     * 偏移到最大比例
     */
    private final int maxOffset = 10000;
    private final int trackColor = Color.WHITE;
    private final float ringScale = 3;
    private final float strokeWidth;
    private int color;
    /**
     * 画笔尺寸
     */
    private final float unitSize;
    private final Paint strokePaint = new Paint();
    private final Paint fillPaint = new Paint();

    private int offsetDegreeX = 0;
    private int offsetDegreeY = 0;

    public LevelMeasureView(Context context) {
        this(context, null);
    }

    public LevelMeasureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        unitSize = dpToPx(context, 8);
        strokeWidth = dpToPx(context, 1);
        color = context.getColor(R.color.i1111iiIiI1111);
        initPaints();

    }

    private void initPaints() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(unitSize);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(color);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        // Width is also used as the vertical center; onMeasure keeps the view square, so this
        // matches the height.
        float y = getWidth() / 2f;

        strokePaint.setStrokeWidth(unitSize);
        // The stroke is unitSize thick and centered on radius (width - unitSize)/2, so the ring's
        // outer edge touches the view edge.
        canvas.drawCircle(x, y, (getWidth() - unitSize) / 2f, strokePaint);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(color);
        // Inner ring radius is 4 * unitSize, for example 32 px at density 1.
        canvas.drawCircle(x, y, unitSize * (ringScale + 1), strokePaint);

        float physicalX = offsetToPixels(offsetDegreeX, x);
        // Y is negated so a positive Y offset moves the bubble up, since canvas Y grows downward.
        float physicalY = offsetToPixels(-offsetDegreeY, y);

        float[] limit = clampPoint(x, physicalX, physicalY);

        canvas.drawCircle(limit[0], limit[1], unitSize * ringScale, fillPaint);
    }

    /**
     * 取宽高中较小者作为正方形边长
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int min = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(min, min);
    }

    public void setOffsetDegreeX(int offsetDegreeX) {
        this.offsetDegreeX = clampOffset(offsetDegreeX);
        invalidate();
    }

    public void setOffsetDegreeY(int offsetDegreeY) {
        this.offsetDegreeY = clampOffset(offsetDegreeY);
        invalidate();
    }

    /**
     * 偏移值限制在最大范围
     *
     * @param offset 偏移值
     * @return 限制后的偏移值
     */
    private int clampOffset(int offset) {
        return Math.min(maxOffset, Math.max(-maxOffset, offset));
    }

    /**
     * 偏移值转为画布中的像素值
     *
     * @param offset 偏距值
     * @param center 中心点
     * @return 像素值
     */
    private float offsetToPixels(int offset, float center) {
        // Maps ±maxOffset to ±(center - 4 * unitSize). Example: width 400 at density 1 gives
        // center 200 and unitSize 8, so an offset of 5000 gives 200 + 0.5 * 168 = 284.
        return center + offset / (float) maxOffset * (center - unitSize * (ringScale + 1));
    }

    /**
     * 限制滑块中心点坐标，使滑块不会超出范围
     *
     * @param x         中心点
     * @param physicalX 滑块横坐标
     * @param physicalY 滑块纵坐标
     * @return float(2)
     */
    private float[] clampPoint(float x, float physicalX, float physicalY) {
        float dx = physicalX - x;
        // The x center is reused for y because the view is square.
        float dy = physicalY - x;

        float distance = (float) Math.sqrt(dx * dx + dy * dy);

        float targetX, targetY;
        // Center minus the inner ring radius minus the bubble radius (3 * unitSize); with center
        // 200 and unitSize 8 this is 144.
        float limitRadius = x - unitSize * (ringScale + 1) - unitSize * ringScale;
        if (distance > limitRadius) {
            // Scales the offset vector back onto the limit circle. Example: offsets (10000, 10000)
            // map to (368, 32), which is about 237.6 px away, so the ratio is about 0.606 and the
            // bubble lands near (301.8, 98.2).
            float ratio = limitRadius / distance;
            targetX = dx * ratio + x;
            targetY = dy * ratio + x;
        } else {
            targetX = physicalX;
            targetY = physicalY;
        }
        return new float[]{targetX, targetY};
    }

    private float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
