/*
 * Draws the value bubble for a thumb of the vertical range seek bar, with the text optionally
 * turned a quarter turn. The constructor reads indicatorTextOrientation from the
 * VerticalRangeSeekBar attributes, defaulting to 1. It also casts the owning bar to
 * VerticalRangeSeekBar, which throws for any other type. onDrawIndicator uses the vertical drawing
 * in mode 1 and the base-class drawing otherwise. drawVerticalIndicator sizes the bubble with
 * width and height swapped and places it above the thumb, shifting it to stay over the progress
 * track. It then draws the bubble and rotates the text according to the bar's orientation.
 */
package com.jaygoo.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import unnamed.DrawUtils;

public class VerticalSeekBar extends SeekBar {

    // indicator mode read from attributes, 1 by default
    public int indicatorTextOrientation;

    /**
     * The owning bar; its orientation decides which way the text turns.
     */
    public VerticalRangeSeekBar verticalSeekBar;

    public VerticalSeekBar(RangeSeekBar seekBar, AttributeSet attrs, boolean isMin){
        super(seekBar, attrs, isMin);
        initAttrs(attrs);
        verticalSeekBar = (VerticalRangeSeekBar) seekBar;
    }


    private void initAttrs(AttributeSet attrs){
        try {
            // If reading the attributes throws, the catch only prints the trace. The mode then
            // keeps its field default of 0, not 1, so the base-class drawing is used.
            TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalRangeSeekBar);
            indicatorTextOrientation = t.getInt(R.styleable.VerticalRangeSeekBar_rsb_indicator_text_orientation, 1);
            t.recycle();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDrawIndicator(Canvas canvas, Paint paint, String text) {
        // A null text draws nothing, not even the bubble.
        if(text == null){
            return;
        }
        if(indicatorTextOrientation == 1){
            drawVerticalIndicator(canvas, paint, text);
        } else {
            super.onDrawIndicator(canvas, paint, text);
        }
    }

    public void drawVerticalIndicator(Canvas canvas, Paint paint, String text) {
        paint.setTextSize(getIndicatorTextSize());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getIndicatorBackgroundColor());
        paint.getTextBounds(text, 0, text.length(), indicatorTextRect);
        // The text is turned, so its height sets the bubble's width and its width sets the height,
        // each plus padding and never below the configured size. For text 40 wide and 12 high,
        // with 8 padding on each side and a configured size of 0, the bubble is 28 wide and 56
        // high.
        int bgWidth = Math.max(getIndicatorWidth()
                , indicatorTextRect.height() + getIndicatorPaddingLeft() + getIndicatorPaddingRight());
        int bgHeight = Math.max(getIndicatorHeight(), indicatorTextRect.width() + getIndicatorPaddingTop() + getIndicatorPaddingBottom());

        // Centred horizontally on the thumb, and placed above the bottom edge by the bubble
        // height, the margin and the thumb height.
        indicatorRect.left = scaleThumbWidth / 2 - bgWidth / 2;
        indicatorRect.top = bottom - bgHeight - getIndicatorMargin() - scaleThumbHeight;
        indicatorRect.right = indicatorRect.left + bgWidth;
        indicatorRect.bottom = indicatorRect.top + bgHeight;

        // With no bitmap, a triangle is drawn under the bubble, pointing down at the thumb.
        if(indicatorBitmap == null){
            //virtual triangle
            int midHigh = indicatorRect.bottom;
            // The triangle's tip is at the bubble's bottom edge. Its base sits arrowSize higher
            // and is twice arrowSize wide.
            int midLow = indicatorRect.bottom - getIndicatorArrowSize();
            int midCenter = scaleThumbWidth / 2;
            int midLeft = midCenter - getIndicatorArrowSize();
            int midRight = midCenter + getIndicatorArrowSize();
            indicatorArrowPath.reset();
            indicatorArrowPath.moveTo(midCenter, midHigh);
            indicatorArrowPath.lineTo(midLeft, midLow);
            indicatorArrowPath.lineTo(midRight, midLow);
            indicatorArrowPath.close();
            canvas.drawPath(indicatorArrowPath, paint);
            // Moving the bubble up by arrowSize leaves the triangle showing beneath it.
            indicatorRect.bottom -= getIndicatorArrowSize();
            indicatorRect.top -= getIndicatorArrowSize();
        }
        // left
        int minOffset = (indicatorRect.width() / 2) - (int)(rangeSeekBar.getProgressWidth() * currPercent) - rangeSeekBar.getProgressLeft() + DrawUtils.dpToPx(getContext(), 1);
        // right
        int maxOffset = (indicatorRect.width() / 2) - (int)(rangeSeekBar.getProgressWidth() * (1 - currPercent)) - rangeSeekBar.getProgressPaddingRight() + DrawUtils.dpToPx(getContext(), 1);
        // minOffset compares half the bubble width with the thumb's distance from the start of the
        // track, and maxOffset does the same with the end; both add 1 dp. A positive value means
        // the bubble would pass that end, so it is shifted inward, and the start is checked first.
        // At density 1 with half-width 30, track width 300 at 5% and track left 10: 30 - 15 - 10 +
        // 1 = 6, so the bubble moves 6 px to the right.
        if(minOffset > 0){
            indicatorRect.left += minOffset;
            indicatorRect.right += minOffset;
        } else if(maxOffset > 0){
            indicatorRect.left -= maxOffset;
            indicatorRect.right -= maxOffset;
        }

        //draw bubble
        if(indicatorBitmap != null){
            DrawUtils.drawBitmap(canvas, paint, indicatorBitmap, indicatorRect);
        } else if(getIndicatorRadius() > 0){
            // Uses rounded corners when a radius is set and a plain rectangle otherwise; the paint
            // still holds the background colour used for the triangle.
            canvas.drawRoundRect(new RectF(indicatorRect), getIndicatorRadius(), getIndicatorRadius(), paint);
        } else {
            canvas.drawRect(indicatorRect, paint);
        }

        //bubble text
        int baseLineY = indicatorRect.bottom - (indicatorRect.height() - indicatorTextRect.height()) / 2
                - getIndicatorPaddingBottom() + getIndicatorPaddingTop();
        // Centres the text in the bubble and nudges it by the difference of left and right
        // padding. The baseline above does the same vertically with the bottom and top padding.
        int textOffsetX = indicatorRect.left + (indicatorRect.width() - indicatorTextRect.width()) / 2
                + getIndicatorPaddingLeft() - getIndicatorPaddingRight();
        paint.setColor(getIndicatorTextColor());

        // The rotation pivots on the text's centre, so the turned text stays in place inside the
        // bubble.
        float textOriginX = textOffsetX + indicatorTextRect.width() / 2F;
        float textOriginY = baseLineY - indicatorTextRect.height() / 2F;
        int rotate = 0;
        if (indicatorTextOrientation == 1) {
            // Orientation 1 turns the text 90 degrees clockwise and orientation 2 turns it 90
            // degrees counter-clockwise; any other value leaves it upright.
            if (verticalSeekBar.getOrientation() == 1) {
                rotate = 90;
            } else if (verticalSeekBar.getOrientation() == 2) {
                rotate = -90;
            }
        }
        if (rotate != 0) {
            canvas.rotate(rotate, textOriginX, textOriginY);
        }
        canvas.drawText(text, textOffsetX, baseLineY, paint);

        // Undoing the rotation returns the canvas to normal for whatever is drawn after this.
        if (rotate != 0) {
            canvas.rotate(-rotate, textOriginX, textOriginY);
        }
    }

    /**
     * Takes effect at the next draw; nothing here asks for a redraw.
     */
    public void setIndicatorTextOrientation(int indicatorMode) {
        this.indicatorTextOrientation = indicatorMode;
    }

    public int getIndicatorTextOrientation() {
        return indicatorTextOrientation;
    }
}
