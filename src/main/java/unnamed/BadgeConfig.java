/*
 * Holds a tab badge's settings as plain mutable state. Its defaults are sized from the system
 * display density, read once when the class loads, and no setter checks or converts what it is
 * given.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;

/** The badge settings of a tab: its defaults are those of a small red dot. */
public final class BadgeConfig {
    /**
     * This is the density of the system resources rather than of any app context, so the defaults
     * follow the device screen alone.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    /**
     * The density is truncated, so on a density of 2.75 this is 2, and the 4-unit radius becomes 8
     * pixels rather than 11.
     */
    private static final int DPI = (int) DP;

    private String badgeText;
    /**
     * The text size uses the exact float density, so at a density of 2.75 it is 33, unlike the
     * truncated integer defaults below.
     */
    private float textSize = 12 * DP;
    private boolean ignorePadding = true;
    private int gravity = Gravity.CENTER;
    private int solidColor = Color.RED;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth = 0;
    private int textColor = Color.WHITE;
    /**
     * With the text left null, this radius alone sizes the default badge, as a dot.
     */
    private int circleRadius = 4 * DPI;
    private int margin = 0;
    private int offsetX = 0;
    private int offsetY = 0;
    private int circleOffsetX = 0;
    private int circleOffsetY = 0;
    /**
     * Only the sides get default padding, 4 units each, and the top and bottom start at zero.
     */
    private int paddingLeft = 4 * DPI;
    private int paddingRight = 4 * DPI;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    /**
     * These three negative defaults are stored as given, and nothing in this class reads them.
     */
    private int anchorIndex = -1;
    private int minHeight = -2;
    private int minWidth = -1;

    public String getBadgeText() {
        return badgeText;
    }

    /**
     * Null is allowed and is the default.
     */
    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * This value is stored as is, with no density scaling, unlike the default above.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public boolean isIgnorePadding() {
        return ignorePadding;
    }

    public void setIgnorePadding(boolean ignorePadding) {
        this.ignorePadding = ignorePadding;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getCircleRadius() {
        return circleRadius;
    }

    /**
     * Like every integer setter here, this stores the value untouched, so callers must pass
     * already-scaled sizes to match the defaults.
     */
    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getCircleOffsetX() {
        return circleOffsetX;
    }

    public void setCircleOffsetX(int circleOffsetX) {
        this.circleOffsetX = circleOffsetX;
    }

    public int getCircleOffsetY() {
        return circleOffsetY;
    }

    public void setCircleOffsetY(int circleOffsetY) {
        this.circleOffsetY = circleOffsetY;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getAnchorIndex() {
        return anchorIndex;
    }

    /**
     * Any integer is accepted, including the default of -1.
     */
    public void setAnchorIndex(int anchorIndex) {
        this.anchorIndex = anchorIndex;
    }

    public int getMinHeight() {
        return minHeight;
    }

    /**
     * A value passed here replaces the -2 default with no range check.
     */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getMinWidth() {
        return minWidth;
    }

    /**
     * A value passed here replaces the -1 default with no range check.
     */
    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }
}
