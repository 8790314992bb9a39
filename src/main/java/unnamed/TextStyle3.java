/*
 * Holds one text style whose toggles for bold, italic, underline and strikethrough are ints where
 * -1 means unset, 0 off and 1 on, while font and background colors carry separate has-flags. The
 * constructor calls reset to reach the unset state, and setters fill fields, most returning this
 * for chaining. merge layers another style onto this one, and matchFont scores how well a
 * candidate font description fits this style's family, name, variant and fallback selectors.
 */
package unnamed;

import android.text.Layout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TextStyle3 {
   public static final int ENABLED = 1;
   public static final int BOTH_FLAGS = 3;
   public static final int DISABLED = 0;
   public static final int FLAG_ON = 1;
   public static final int UNSET = -1;
   public static final int FLAG_OFF = 0;
   public static final int ITALIC_BIT = 2;
   public static final int UNDERLINE_BIT = 2;
   public static final int BOLD_BIT = 1;
   public static final int ALL_BITS = 3;
   public int backgroundColor;
   public int fontColor;
   public Layout.Alignment alignment;
   /**
    * Guards backgroundColor: getBackgroundColor throws until setBackgroundColor or merge has set
    * it.
    */
   public boolean hasBackgroundColor;
   public int strikethrough;
   public boolean hasFontColor;
   public String fontName;
   public String fontFamily;
   public String fontVariant;
   /**
    * Tri-state after reset: -1 unset, 0 off, 1 on; italic, underline and strikethrough follow the
    * same rule.
    */
   public int bold;
   public int fontWeight;
   public int italic;
   public float letterSpacing;
   public int underline;
   public String text;
   public List<String> fallbackFamilies;

   @Retention(RetentionPolicy.SOURCE)
   public @interface StyleFlag {
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface FontStyle {
   }

   public TextStyle3() {
      this.reset();
   }

   // Adds weight to score when target matches value; -1 on mismatch, unchanged when target is empty or score is already -1.
   public static int scoreMatch(int score, String target, String value, int weight) {
      if (!target.isEmpty() && score != -1) {
         return target.equals(value) ? score + weight : -1;
      } else {
         return score;
      }
   }

   public boolean hasFontColor() {
      return this.hasFontColor;
   }

   public int getFontColor() {
      if (!this.hasFontColor) {
         throw new IllegalStateException("Font color not defined");
      } else {
         return this.fontColor;
      }
   }

   public TextStyle3 setFontColor(int color) {
      this.fontColor = color;
      this.hasFontColor = true;
      return this;
   }

   public boolean hasBackgroundColor() {
      return this.hasBackgroundColor;
   }

   public int getBackgroundColor() {
      if (!this.hasBackgroundColor) {
         throw new IllegalStateException("Background color not defined.");
      } else {
         return this.backgroundColor;
      }
   }

   public TextStyle3 setBackgroundColor(int color) {
      this.backgroundColor = color;
      this.hasBackgroundColor = true;
      return this;
   }

   public TextStyle3 setBold(boolean enabled) {
      // Stores only 1 or 0, so once a setter runs the field cannot be -1 again until reset.
      this.bold = true == enabled ? 1 : 0;
      return this;
   }

   public TextStyle3 setItalic(boolean enabled) {
      this.italic = true == enabled ? 1 : 0;
      return this;
   }

   /**
    * Returns -1 only when both bold and italic are unset; otherwise bit 1 is set for bold == 1 and
    * bit 2 for italic == 1, with unset counted as off. Example: bold -1 and italic 1 give 0 | 2 =
    * 2.
    */
   public int getStyleFlags() {
      int italicValue;
      int flags;
      int boldValue = this.bold;
      italicValue = this.italic;
      // This -1 is returned only when italic is unset as well; otherwise flags is reassigned to 0
      // below.
      if (boldValue == -1) {
         flags = -1;
         if (italicValue == -1) {
            return flags;
         }
      }

      flags = 0;
      if (boldValue == 1) {
         flags = 1;
      }

      if (italicValue == 1) {
         italicValue = 2;
      } else {
         italicValue = 0;
      }

      flags |= italicValue;
      return flags;
   }

   public TextStyle3 setUnderline(boolean enabled) {
      this.underline = true == enabled ? 1 : 0;
      return this;
   }

   public TextStyle3 setStrikethrough(boolean enabled) {
      this.strikethrough = true == enabled ? 1 : 0;
      return this;
   }

   public void setFontFamily(String value) {
      this.fontFamily = value;
   }

   public void setFontVariant(String value) {
      this.fontVariant = value;
   }

   public void setFontName(String value) {
      this.fontName = value;
   }

   /**
    * Arrays.asList gives a fixed-size list backed by the caller's array, so later writes to that
    * array show through here.
    */
   public void setFallbackFamilies(String[] values) {
      this.fallbackFamilies = Arrays.asList(values);
   }

   public TextStyle3 setAlignment(Layout.Alignment value) {
      this.alignment = value;
      return this;
   }

   public TextStyle3 setLetterSpacing(float value) {
      this.letterSpacing = value;
      return this;
   }

   /**
    * When this style sets no family, name, variant or fallback, the result is 1 for an empty name
    * argument and 0 otherwise. Otherwise each non-empty selector adds its weight on a match (2^30
    * for family, 2 for name, 4 for variant) and a mismatch sets -1, which later matches cannot
    * undo; then 4 is added per fallback family if every one appears in families, and a -1 or an
    * absent fallback gives 0.
    */
   public int matchFont(String family, String name, String[] families, String variant) {
      if (this.fontFamily.isEmpty() && this.fontName.isEmpty() && this.fallbackFamilies.isEmpty() && this.fontVariant.isEmpty()) {
         return name.isEmpty() ? 1 : 0;
      } else {
         // Example: family "a" matches for 1073741824, an empty fontName is skipped, no variant
         // set, and one fallback present adds 4, giving 1073741828; had the variant mismatched,
         // the score would be -1 and the result 0.
         int score = scoreMatch(scoreMatch(scoreMatch(0, this.fontFamily, family, 1073741824), this.fontName, name, 2), this.fontVariant, variant, 4);
         if (score != -1 && Arrays.asList(families).containsAll(this.fallbackFamilies)) {
            score += this.fallbackFamilies.size() * 4;
         } else {
            score = 0;
         }

         return score;
      }
   }

   /**
    * Font color, background color, bold, italic and text from other override this style whenever
    * other has them set, while underline, strikethrough, alignment and font weight only fill
    * values still unset here.
    */
   public void merge(TextStyle3 other) {
      if (other.hasFontColor) {
         this.setFontColor(other.fontColor);
      }

      if (other.bold != -1) {
         this.bold = other.bold;
      }

      if (other.italic != -1) {
         this.italic = other.italic;
      }

      if (other.text != null) {
         this.text = other.text;
      }

      if (this.underline == -1) {
         this.underline = other.underline;
      }

      if (this.strikethrough == -1) {
         this.strikethrough = other.strikethrough;
      }

      if (this.alignment == null) {
         this.alignment = other.alignment;
      }

      // letterSpacing has no unset marker, so it travels with fontWeight and is copied only while
      // this weight is still -1.
      if (this.fontWeight == -1) {
         this.fontWeight = other.fontWeight;
         this.letterSpacing = other.letterSpacing;
      }

      if (other.hasBackgroundColor) {
         this.setBackgroundColor(other.backgroundColor);
      }

   }

   /**
    * Returns every selector and tri-state to its unset value; fontColor, backgroundColor and
    * letterSpacing keep their numbers, but the cleared has-flags hide the two colors.
    */
   public void reset() {
      this.fontFamily = "";
      this.fontName = "";
      this.fallbackFamilies = Collections.emptyList();
      this.fontVariant = "";
      this.text = null;
      this.hasFontColor = false;
      this.hasBackgroundColor = false;
      this.underline = -1;
      this.strikethrough = -1;
      this.bold = -1;
      this.italic = -1;
      this.fontWeight = -1;
      this.alignment = null;
   }

   public TextStyle3 setText(String value) {
      this.text = DataSourceUtil.normalize(value);
      return this;
   }

   public String getText() {
      return this.text;
   }

   public boolean isUnderline() {
      return this.underline == 1;
   }

   public boolean isStrikethrough() {
      return this.strikethrough == 1;
   }

   public Layout.Alignment getAlignment() {
      return this.alignment;
   }

   /**
    * The short argument is widened to int; getFontWeight returns -1 while no weight is set.
    */
   public TextStyle3 setFontWeight(short value) {
      this.fontWeight = value;
      return this;
   }

   public int getFontWeight() {
      return this.fontWeight;
   }

   public float getLetterSpacing() {
      return this.letterSpacing;
   }
}
