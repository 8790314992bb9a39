/*
 * Draws a badge as a drawable. badgeRect sizes and places it from the current text, paddings,
 * minimums, gravity and offsets, and draw paints the fill, an optional stroke and then the centred
 * text into that rectangle. One paint is shared by measuring and drawing, and each colour's own
 * alpha is scaled by the drawable alpha. Every setter invalidates the drawable so its host
 * redraws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A badge drawn at a corner or the centre of its bounds (by gravity): a dot of the circle radius
 * when it has no text, else a rounded label around the text with the paddings and minimum size.
 */
public class BaseBadge extends Drawable {
    /**
     * Measuring in badgeRect sets this paint's text size too, so measuring and drawing must keep
     * the same size.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String badgeText;
    private float badgeTextSize;
    private int badgeSolidColor;
    private int badgeTextColor;
    private int badgeCircleRadius;
    private int badgeStrokeColor;
    private int badgeGravity;
    private int badgeOffsetX;
    private int badgeOffsetY;
    private int badgeCircleOffsetX;
    private int badgeCircleOffsetY;
    private int badgeStrokeWidth;
    private int badgePaddingLeft;
    private int badgePaddingRight;
    private int badgePaddingTop;
    private int badgePaddingBottom;
    private int badgeMargin;
    private int badgeMinHeight;
    private int badgeMinWidth;
    /**
     * This alpha is kept separately because setting a colour on the paint resets the paint's
     * alpha.
     */
    private int badgeAlpha = 255;

    /** Reads the badge attributes; subclasses read theirs. */
    public void initAttrs(Context context, AttributeSet attributeSet) {
    }

    public String getBadgeText() {
        return badgeText;
    }

    /**
     * A null text gives the dot form, while an empty string takes the label path and comes out as
     * a pill the width of the paddings.
     */
    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        invalidateSelf();
    }

    public float getBadgeTextSize() {
        return badgeTextSize;
    }

    public void setBadgeTextSize(float badgeTextSize) {
        this.badgeTextSize = badgeTextSize;
        invalidateSelf();
    }

    public int getBadgeSolidColor() {
        return badgeSolidColor;
    }

    public void setBadgeSolidColor(int value) {
        this.badgeSolidColor = value;
        invalidateSelf();
    }

    public int getBadgeTextColor() {
        return badgeTextColor;
    }

    public void setBadgeTextColor(int value) {
        this.badgeTextColor = value;
        invalidateSelf();
    }

    public int getBadgeCircleRadius() {
        return badgeCircleRadius;
    }

    public void setBadgeCircleRadius(int value) {
        this.badgeCircleRadius = value;
        invalidateSelf();
    }

    public int getBadgeStrokeColor() {
        return badgeStrokeColor;
    }

    public void setBadgeStrokeColor(int value) {
        this.badgeStrokeColor = value;
        invalidateSelf();
    }

    public int getBadgeGravity() {
        return badgeGravity;
    }

    public void setBadgeGravity(int value) {
        this.badgeGravity = value;
        invalidateSelf();
    }

    public int getBadgeOffsetX() {
        return badgeOffsetX;
    }

    public void setBadgeOffsetX(int value) {
        this.badgeOffsetX = value;
        invalidateSelf();
    }

    public int getBadgeOffsetY() {
        return badgeOffsetY;
    }

    public void setBadgeOffsetY(int value) {
        this.badgeOffsetY = value;
        invalidateSelf();
    }

    public int getBadgeCircleOffsetX() {
        return badgeCircleOffsetX;
    }

    public void setBadgeCircleOffsetX(int value) {
        this.badgeCircleOffsetX = value;
        invalidateSelf();
    }

    public int getBadgeCircleOffsetY() {
        return badgeCircleOffsetY;
    }

    public void setBadgeCircleOffsetY(int value) {
        this.badgeCircleOffsetY = value;
        invalidateSelf();
    }

    public int getBadgeStrokeWidth() {
        return badgeStrokeWidth;
    }

    public void setBadgeStrokeWidth(int value) {
        this.badgeStrokeWidth = value;
        invalidateSelf();
    }

    public int getBadgePaddingLeft() {
        return badgePaddingLeft;
    }

    public void setBadgePaddingLeft(int value) {
        this.badgePaddingLeft = value;
        invalidateSelf();
    }

    public int getBadgePaddingRight() {
        return badgePaddingRight;
    }

    public void setBadgePaddingRight(int value) {
        this.badgePaddingRight = value;
        invalidateSelf();
    }

    public int getBadgePaddingTop() {
        return badgePaddingTop;
    }

    public void setBadgePaddingTop(int value) {
        this.badgePaddingTop = value;
        invalidateSelf();
    }

    public int getBadgePaddingBottom() {
        return badgePaddingBottom;
    }

    public void setBadgePaddingBottom(int value) {
        this.badgePaddingBottom = value;
        invalidateSelf();
    }

    public int getBadgeMargin() {
        return badgeMargin;
    }

    public void setBadgeMargin(int value) {
        this.badgeMargin = value;
        invalidateSelf();
    }

    public int getBadgeMinHeight() {
        return badgeMinHeight;
    }

    public void setBadgeMinHeight(int value) {
        this.badgeMinHeight = value;
        invalidateSelf();
    }

    public int getBadgeMinWidth() {
        return badgeMinWidth;
    }

    public void setBadgeMinWidth(int value) {
        this.badgeMinWidth = value;
        invalidateSelf();
    }

    /** Where the badge goes inside bounds, before the offsets. */
    public RectF badgeRect() {
        float width;
        float height;
        // A dot is a square of twice the radius, so draw's half-height corner radius makes it a
        // circle.
        if (badgeText == null) {
            width = height = 2f * badgeCircleRadius;
        } else {
            paint.setTextSize(badgeTextSize);
            // A negative minimum never wins here, so only a positive minimum widens or heightens
            // the label.
            width = Math.max(badgeMinWidth, paint.measureText(badgeText) + badgePaddingLeft + badgePaddingRight);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            height = Math.max(badgeMinHeight, metrics.descent - metrics.ascent + badgePaddingTop + badgePaddingBottom);
            // Short text is widened to a circle: text 8 wide with paddings of 2 and 2 gives 12,
            // but a height of 20 makes the width 20.
            width = Math.max(width, height);
        }
        Rect bounds = getBounds();
        Rect out = new Rect();
        // The sizes are truncated to whole pixels when gravity places them inside the bounds.
        Gravity.apply(badgeGravity, (int) width, (int) height, bounds, out);
        RectF rect = new RectF(out);
        // The dot and the label each have their own pair of offsets.
        int offsetX = badgeText == null ? badgeCircleOffsetX : badgeOffsetX;
        int offsetY = badgeText == null ? badgeCircleOffsetY : badgeOffsetY;
        rect.offset(offsetX, offsetY);
        return rect;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = badgeRect();
        // A corner radius of half the height keeps both ends fully rounded at any width.
        float radius = rect.height() / 2f;
        paint.setStyle(Paint.Style.FILL);
        setPaintColor(badgeSolidColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The stroke is drawn on the same rectangle, centred on its edge, and only when its width
        // is positive.
        if (badgeStrokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(badgeStrokeWidth);
            setPaintColor(badgeStrokeColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (badgeText != null) {
            paint.setStyle(Paint.Style.FILL);
            setPaintColor(badgeTextColor);
            paint.setTextSize(badgeTextSize);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float x = rect.centerX() - paint.measureText(badgeText) / 2f;
            // The ascent is negative, so an ascent of -16 and a descent of 4 put the baseline 6
            // below the centre and centre the glyphs vertically.
            float y = rect.centerY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(badgeText, x, y, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Storing the value matters because setPaintColor reapplies it on every colour change,
        // which overrides the paint alpha set next.
        badgeAlpha = alpha;
        paint.setAlpha(alpha);
    }

    private void setPaintColor(int color) {
        paint.setColor(color);
        // A colour with alpha 255 under a drawable alpha of 128 paints at 128, and a
        // half-transparent colour would paint at 64.
        paint.setAlpha(Color.alpha(color) * badgeAlpha / 255);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent is reported because the badge never fills its bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
