/*
 * Describes text styling such as colors, bold, italic, underline, strike-through, font family,
 * size and alignment, using -1 for unset tri-state fields and flags for colors. Properties merge
 * from another style through inherit or chain, which fill only fields still unset, so values from
 * a style's own setters win over merged ones. Several setters assert that parent is null, so on a
 * style with a parent they fail the state check instead of storing.
 */
package unnamed;

import android.text.Layout;

import com.google.android.exoplayer2.util.Assertions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TextStyle {
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontColorDef {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontFamilyDef {}

    /**
     * Style values match the bits getStyle combines: bold 1, italic 2, both 3.
     */
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    public static final int STYLE_BOLD_ITALIC = 3;

    /**
     * UNSET, OFF and ON are the three states of strikeThrough, underlined, bold and italic;
     * fontSizeUnit also starts at UNSET.
     */
    public static final int UNSET = -1;

    public static final int OFF = 0;
    public static final int ON = 1;

    /**
     * Units for textSize; fontSizeUnit stays UNSET until set or merged.
     */
    public static final int FONT_SIZE_UNIT_PIXEL = 1;
    public static final int FONT_SIZE_UNIT_EM = 2;
    public static final int FONT_SIZE_UNIT_PERCENT = 3;

    /**
     * When non-null, the setters that check it fail their state check.
     */
    public TextStyle parent;
    public int fontColor;
    public String label;
    public int backgroundColor;
    /**
     * These flags, not the color values, tell whether a color is set, since 0 is a valid color.
     */
    public boolean hasFontColor;
    public boolean hasBackgroundColor;
    public int strikeThrough = UNSET;
    public int underlined = UNSET;
    public int bold = UNSET;
    public int italic = UNSET;
    public int fontSizeUnit = UNSET;
    /**
     * Meaningful only together with fontSizeUnit; merge copies both or neither.
     */
    public float textSize;
    public String fontFamily;
    public Layout.Alignment alignment;

    public TextStyle setUnderline(boolean underlined) {
        Assertions.checkState(parent == null);
        this.underlined = underlined ? 1 : 0;
        return this;
    }

    // Combines bold (1) and italic (2); -1 when neither has been set.
    public int getStyle() {
        int bold = this.bold;
        if (bold == -1 && italic == -1) {
            return -1;
        }
        // Example: bold 1 with italic -1 gives 1; bold 0 with italic 1 gives 2; bold -1 with
        // italic 0 gives 0 rather than -1.
        return (bold == 1 ? 1 : 0) | (italic == 1 ? 2 : 0);
    }

    public int getFontSizeUnit() {
        return fontSizeUnit;
    }

    /**
     * No range check: any int is stored, including values outside the unit constants.
     */
    public TextStyle setFontSizeUnit(int fontSizeUnit) {
        this.fontSizeUnit = fontSizeUnit;
        return this;
    }

    /**
     * Unlike setFontColor, this setter has no parent check.
     */
    public TextStyle setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        hasBackgroundColor = true;
        return this;
    }

    public TextStyle setFontColor(int color) {
        Assertions.checkState(parent == null);
        fontColor = color;
        hasFontColor = true;
        return this;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public TextStyle setLabel(String label) {
        this.label = label;
        return this;
    }

    public boolean hasFontColor() {
        return hasFontColor;
    }

    public TextStyle setBold(boolean bold) {
        Assertions.checkState(parent == null);
        this.bold = bold ? 1 : 0;
        return this;
    }

    public TextStyle setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextStyle setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Throws rather than returning 0 when unset, so callers check hasBackgroundColor first.
     */
    public int getBackgroundColor() {
        if (!hasBackgroundColor) {
            throw new IllegalStateException("Background color has not been defined.");
        }
        return backgroundColor;
    }

    /**
     * Chaining also takes the background color; inherit does not.
     */
    public TextStyle chain(TextStyle style) {
        return merge(style, true);
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public TextStyle setItalic(boolean italic) {
        Assertions.checkState(parent == null);
        this.italic = italic ? 1 : 0;
        return this;
    }

    public TextStyle inherit(TextStyle style) {
        return merge(style, false);
    }

    /**
     * Unset (-1) and OFF both read as false.
     */
    public boolean isStrikeThrough() {
        return strikeThrough == 1;
    }

    public TextStyle setFontFamily(String family) {
        Assertions.checkState(parent == null);
        fontFamily = family;
        return this;
    }

    // Copies every property still unset here from the given style; the background color only when chaining.
    public final TextStyle merge(TextStyle style, boolean chaining) {
        // A null style leaves everything unchanged and still returns this; since only unset fields
        // are filled, the first merged style to set a field wins over later ones.
        if (style != null) {
            // Goes through setFontColor, so merging a font color into a style whose parent is set
            // fails the state check.
            if (!hasFontColor && style.hasFontColor) {
                setFontColor(style.fontColor);
            }
            if (bold == -1) {
                bold = style.bold;
            }
            if (italic == -1) {
                italic = style.italic;
            }
            if (fontFamily == null) {
                fontFamily = style.fontFamily;
            }
            if (strikeThrough == -1) {
                strikeThrough = style.strikeThrough;
            }
            if (underlined == -1) {
                underlined = style.underlined;
            }
            if (alignment == null) {
                alignment = style.alignment;
            }
            // Example: with this unit -1 and the other style's unit 2 and size 1.5, this becomes
            // unit 2 and size 1.5, overwriting any size set here without a unit.
            if (fontSizeUnit == -1) {
                fontSizeUnit = style.fontSizeUnit;
                textSize = style.textSize;
            }
            if (chaining && !hasBackgroundColor && style.hasBackgroundColor) {
                setBackgroundColor(style.backgroundColor);
            }
        }
        return this;
    }

    public TextStyle setStrikeThrough(boolean strikeThrough) {
        Assertions.checkState(parent == null);
        this.strikeThrough = strikeThrough ? 1 : 0;
        return this;
    }

    public boolean isUnderline() {
        return underlined == 1;
    }

    public boolean hasBackgroundColor() {
        return hasBackgroundColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Throws when unset, so callers check hasFontColor first.
     */
    public int getFontColor() {
        if (!hasFontColor) {
            throw new IllegalStateException("Font color has not been defined.");
        }
        return fontColor;
    }
}
