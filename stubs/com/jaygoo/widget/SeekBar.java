/*
 * Stand-in for the thumb class (SeekBar) of Jay-Goo's RangeSeekBar library, not served: the indicator settings it reads
 * from the bar's layout attributes and the horizontal indicator bubble, the members the given vertical thumb
 * (VerticalSeekBar) builds on. The RangeSeekBar stand-in draws its own thumb and creates none of these.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import unnamed.DrawUtils;

public class SeekBar {
    /** The bar this thumb belongs to. */
    public final RangeSeekBar rangeSeekBar;
    /** Bounds of the indicator text. */
    public final Rect indicatorTextRect = new Rect();
    /** The indicator bubble. */
    public final Rect indicatorRect = new Rect();
    /** The indicator's arrow. */
    public final Path indicatorArrowPath = new Path();
    /** Indicator background picture (none: a drawn bubble with an arrow). */
    public Bitmap indicatorBitmap;
    /** Thumb width and height as drawn. */
    public int scaleThumbWidth;
    public int scaleThumbHeight;
    /** Bottom edge of the thumb. */
    public int bottom;
    /** Thumb position along the bar, 0..1. */
    public float currPercent;

    private final int textSize;
    private final int textColor;
    private final int backgroundColor;
    private final int width;
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;
    private final int paddingTop;
    private final int paddingBottom;
    private final int margin;
    private final int arrowSize;
    private final float radius;

    /**
     * isMin is ignored in this stub, which keeps no record of which thumb it is, while the
     * library's thumb stores this flag to tell the left thumb from the right one.
     */
    public SeekBar(RangeSeekBar seekBar, AttributeSet attrs, boolean isMin) {
        rangeSeekBar = seekBar;
        Context context = seekBar.getContext();
        // The rsb_indicator_drawable attribute is not read here, so indicatorBitmap stays null
        // unless it is assigned from outside, while the library builds that bitmap from the
        // attribute.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        // The thumb size is taken from the attributes as it is, while the library scales it by the
        // rsb_thumb_scale_ratio attribute.
        scaleThumbWidth = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_thumb_width, DrawUtils.dpToPx(context, 20));
        scaleThumbHeight = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_thumb_height, DrawUtils.dpToPx(context, 20));
        textSize = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_text_size, DrawUtils.dpToPx(context, 14));
        textColor = t.getColor(R.styleable.RangeSeekBar_rsb_indicator_text_color, Color.WHITE);
        backgroundColor = t.getColor(R.styleable.RangeSeekBar_rsb_indicator_background_color, Color.rgb(0x1E, 0x88, 0xE5));
        width = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_width, 0);
        height = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_height, 0);
        paddingLeft = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_padding_left, 0);
        paddingRight = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_padding_right, 0);
        paddingTop = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_padding_top, 0);
        paddingBottom = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_padding_bottom, 0);
        margin = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_margin, 0);
        arrowSize = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_arrow_size, scaleThumbWidth / 4);
        radius = t.getDimension(R.styleable.RangeSeekBar_rsb_indicator_radius, 0f);
        t.recycle();
    }

    public Context getContext() {
        return rangeSeekBar.getContext();
    }

    /** The text in a bubble over the thumb (the canvas is at the thumb's left), kept over the bar. */
    public void onDrawIndicator(Canvas canvas, Paint paint, String text) {
        if (text == null) {
            return;
        }
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        paint.getTextBounds(text, 0, text.length(), indicatorTextRect);
        Rect bubble = indicatorRect;
        int bubbleWidth = Math.max(width, indicatorTextRect.width() + paddingLeft + paddingRight);
        int bubbleHeight = Math.max(height, indicatorTextRect.height() + paddingTop + paddingBottom);
        bubble.left = scaleThumbWidth / 2 - bubbleWidth / 2;
        bubble.bottom = bottom - scaleThumbHeight - margin;
        bubble.right = bubble.left + bubbleWidth;
        bubble.top = bubble.bottom - bubbleHeight;
        if (indicatorBitmap == null) {
            int tipX = scaleThumbWidth / 2;
            indicatorArrowPath.reset();
            indicatorArrowPath.moveTo(tipX, bubble.bottom);
            indicatorArrowPath.lineTo(tipX - arrowSize, bubble.bottom - arrowSize);
            indicatorArrowPath.lineTo(tipX + arrowSize, bubble.bottom - arrowSize);
            indicatorArrowPath.close();
            canvas.drawPath(indicatorArrowPath, paint);
            bubble.offset(0, -arrowSize);
        }
        RangeSeekBar bar = rangeSeekBar;
        int thumbCentre = bar.getProgressLeft() + (int) (bar.getProgressWidth() * currPercent);
        int pastLeft = bubbleWidth / 2 - thumbCentre;
        int pastRight = thumbCentre + bubbleWidth / 2 - (bar.getProgressLeft() + bar.getProgressWidth() + bar.getProgressPaddingRight());
        if (pastLeft > 0) {
            bubble.offset(pastLeft, 0);
        } else if (pastRight > 0) {
            bubble.offset(-pastRight, 0);
        }
        if (indicatorBitmap != null) {
            DrawUtils.drawBitmap(canvas, paint, indicatorBitmap, bubble);
        } else if (radius > 0f) {
            canvas.drawRoundRect(new RectF(bubble), radius, radius, paint);
        } else {
            canvas.drawRect(bubble, paint);
        }
        paint.setColor(textColor);
        canvas.drawText(text, bubble.left + paddingLeft + (bubble.width() - paddingLeft - paddingRight) / 2f - indicatorTextRect.exactCenterX(),
                bubble.top + paddingTop + (bubble.height() - paddingTop - paddingBottom) / 2f - indicatorTextRect.exactCenterY(), paint);
    }

    public int getIndicatorTextSize() {
        return textSize;
    }

    public int getIndicatorTextColor() {
        return textColor;
    }

    public int getIndicatorBackgroundColor() {
        return backgroundColor;
    }

    public int getIndicatorWidth() {
        return width;
    }

    public int getIndicatorHeight() {
        return height;
    }

    public int getIndicatorPaddingLeft() {
        return paddingLeft;
    }

    public int getIndicatorPaddingRight() {
        return paddingRight;
    }

    public int getIndicatorPaddingTop() {
        return paddingTop;
    }

    public int getIndicatorPaddingBottom() {
        return paddingBottom;
    }

    public int getIndicatorMargin() {
        return margin;
    }

    public int getIndicatorArrowSize() {
        return arrowSize;
    }

    public float getIndicatorRadius() {
        return radius;
    }
}
