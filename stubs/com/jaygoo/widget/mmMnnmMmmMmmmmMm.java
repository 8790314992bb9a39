/*
 * Stand-in for the thumb class (SeekBar) of Jay-Goo's RangeSeekBar library, not served: the indicator settings it reads
 * from the bar's layout attributes and the horizontal indicator bubble, the members the given vertical thumb
 * (oOoOOooOoOOOoOooOO) builds on. The RangeSeekBar stand-in draws its own thumb and creates none of these.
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

public class mmMnnmMmmMmmmmMm {
    /** The bar this thumb belongs to. */
    public final RangeSeekBar nnNnNnNmnmnNnNmnNnN;
    /** Bounds of the indicator text. */
    public final Rect mmMmmnmMnnnmnm = new Rect();
    /** The indicator bubble. */
    public final Rect l1lL1llL11lL1lLl = new Rect();
    /** The indicator's arrow. */
    public final Path iiIiIiI11iIiIi11iI = new Path();
    /** Indicator background picture (none: a drawn bubble with an arrow). */
    public Bitmap llLl1llL1lLl11;
    /** Thumb width and height as drawn. */
    public int l111lL11lLlL1lL;
    public int oOOOooOooOoOoOOOOO;
    /** Bottom edge of the thumb. */
    public int mnmnnmmMmMmnmn;
    /** Thumb position along the bar, 0..1. */
    public float oOOOOOoOoOOooOoOOO;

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

    public mmMnnmMmmMmmmmMm(RangeSeekBar seekBar, AttributeSet attrs, boolean isMin) {
        nnNnNnNmnmnNnNmnNnN = seekBar;
        Context context = seekBar.getContext();
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        l111lL11lLlL1lL = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_thumb_width, DrawUtils.dpToPx(context, 20));
        oOOOooOooOoOoOOOOO = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_thumb_height, DrawUtils.dpToPx(context, 20));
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
        arrowSize = t.getDimensionPixelSize(R.styleable.RangeSeekBar_rsb_indicator_arrow_size, l111lL11lLlL1lL / 4);
        radius = t.getDimension(R.styleable.RangeSeekBar_rsb_indicator_radius, 0f);
        t.recycle();
    }

    /** getContext */
    public Context oOOooOoOOoOooOooOO() {
        return nnNnNnNmnmnNnNmnNnN.getContext();
    }

    /** onDrawIndicator: the text in a bubble over the thumb (the canvas is at the thumb's left), kept over the bar. */
    public void mmMmmnmMnnnmnm(Canvas canvas, Paint paint, String text) {
        if (text == null) {
            return;
        }
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        paint.getTextBounds(text, 0, text.length(), mmMmmnmMnnnmnm);
        Rect bubble = l1lL1llL11lL1lLl;
        int bubbleWidth = Math.max(width, mmMmmnmMnnnmnm.width() + paddingLeft + paddingRight);
        int bubbleHeight = Math.max(height, mmMmmnmMnnnmnm.height() + paddingTop + paddingBottom);
        bubble.left = l111lL11lLlL1lL / 2 - bubbleWidth / 2;
        bubble.bottom = mnmnnmmMmMmnmn - oOOOooOooOoOoOOOOO - margin;
        bubble.right = bubble.left + bubbleWidth;
        bubble.top = bubble.bottom - bubbleHeight;
        if (llLl1llL1lLl11 == null) {
            int tipX = l111lL11lLlL1lL / 2;
            iiIiIiI11iIiIi11iI.reset();
            iiIiIiI11iIiIi11iI.moveTo(tipX, bubble.bottom);
            iiIiIiI11iIiIi11iI.lineTo(tipX - arrowSize, bubble.bottom - arrowSize);
            iiIiIiI11iIiIi11iI.lineTo(tipX + arrowSize, bubble.bottom - arrowSize);
            iiIiIiI11iIiIi11iI.close();
            canvas.drawPath(iiIiIiI11iIiIi11iI, paint);
            bubble.offset(0, -arrowSize);
        }
        RangeSeekBar bar = nnNnNnNmnmnNnNmnNnN;
        int thumbCentre = bar.getProgressLeft() + (int) (bar.getProgressWidth() * oOOOOOoOoOOooOoOOO);
        int pastLeft = bubbleWidth / 2 - thumbCentre;
        int pastRight = thumbCentre + bubbleWidth / 2 - (bar.getProgressLeft() + bar.getProgressWidth() + bar.getProgressPaddingRight());
        if (pastLeft > 0) {
            bubble.offset(pastLeft, 0);
        } else if (pastRight > 0) {
            bubble.offset(-pastRight, 0);
        }
        if (llLl1llL1lLl11 != null) {
            DrawUtils.drawBitmap(canvas, paint, llLl1llL1lLl11, bubble);
        } else if (radius > 0f) {
            canvas.drawRoundRect(new RectF(bubble), radius, radius, paint);
        } else {
            canvas.drawRect(bubble, paint);
        }
        paint.setColor(textColor);
        canvas.drawText(text, bubble.left + paddingLeft + (bubble.width() - paddingLeft - paddingRight) / 2f - mmMmmnmMnnnmnm.exactCenterX(),
                bubble.top + paddingTop + (bubble.height() - paddingTop - paddingBottom) / 2f - mmMmmnmMnnnmnm.exactCenterY(), paint);
    }

    /** getIndicatorTextSize */
    public int l1lllL1llL1lLlLlLlL() {
        return textSize;
    }

    /** getIndicatorTextColor */
    public int i1iiiiiIi1i1iiI() {
        return textColor;
    }

    /** getIndicatorBackgroundColor */
    public int llLlLllLlL1llL1lL1() {
        return backgroundColor;
    }

    /** getIndicatorWidth */
    public int i1iIiIiiIiI1iiIiI1() {
        return width;
    }

    /** getIndicatorHeight */
    public int iiI1i1iIiiiI11iI() {
        return height;
    }

    /** getIndicatorPaddingLeft */
    public int mnnnmnmMnmM() {
        return paddingLeft;
    }

    /** getIndicatorPaddingRight */
    public int nnNnNnnnnmnnNmnN() {
        return paddingRight;
    }

    /** getIndicatorPaddingTop */
    public int nmnNmnNnnnmmn() {
        return paddingTop;
    }

    /** getIndicatorPaddingBottom */
    public int l1111lL11llLl() {
        return paddingBottom;
    }

    /** getIndicatorMargin */
    public int oOOoOOoooooOoOOOoO() {
        return margin;
    }

    /** getIndicatorArrowSize */
    public int i1iI1iIiIii1i1i() {
        return arrowSize;
    }

    /** getIndicatorRadius */
    public float oOOOOoOOooOoOoooO() {
        return radius;
    }
}
