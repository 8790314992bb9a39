/*
 * Turns a byte count into a short, readable size. format divides the value by 1024 at most five
 * times while it stays above 900, picking a unit symbol at each step, then prints it with a
 * precision chosen by its magnitude. The symbols and number patterns come from decode, which XORs
 * a byte array against a repeating key.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.math.MathKt;

public final class FileSizeFormatter {
  @NonNull
  public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

  /**
   * Overwrites input in place, cycling through key; the loop runs input.length times, so key must
   * be non-empty whenever input is.
   */
  private static byte[] xorBytes(byte[] input, byte[] key) {
    int j = 0;

    for (int i = 0; i < input.length + FileSizeFormatter.class.getName().length() - FileSizeFormatter.class.getName().length(); i++) {
      if (j >= key.length) j = 0;
      input[i] = (byte) (input[i] ^ key[j]);
      j++;
    }

    return input;
  }

  public static String decode(byte[] input, byte[] key) {
    return new String(xorBytes(input, key), StandardCharsets.UTF_8);
  }

  @NonNull
  public final String format(long size, boolean useShortSymbol) {
    String symbol = FileSizeFormatter.decode(new byte[]{}, new byte[]{});
    // For example, 2,000,000 bytes becomes 1953.125 after one step and about 1.91 after the
    // second, so it takes the second step's symbol and the under-10 pattern.
    float f = (float) size;
    // Step up one unit for every scale above 900
    if (f > 900) {
      symbol = FileSizeFormatter.decode(new byte[]{}, new byte[]{});
      f /= 1024;
    }
    if (f > 900) {
      symbol = FileSizeFormatter.decode(new byte[]{}, new byte[]{});
      f /= 1024;
    }
    if (f > 900) {
      symbol = FileSizeFormatter.decode(new byte[]{}, new byte[]{});
      f /= 1024;
    }
    if (f > 900) {
      symbol = FileSizeFormatter.decode(new byte[]{}, new byte[]{});
      f /= 1024;
    }
    if (f > 900) {
      symbol = FileSizeFormatter.decode(new byte[]{}, new byte[]{});
      f /= 1024;
    }
    String number;
    // Zero and negative sizes skip the patterns and take a fixed string.
    if (f <= 0) {
      number = FileSizeFormatter.decode(new byte[]{}, new byte[]{});
    } else if (f < 10) {
      // English symbols keep the decimal separator a dot in any locale, and HALF_UP rounds halves
      // away from zero.
      DecimalFormat decimalFormat = new DecimalFormat(
              FileSizeFormatter.decode(new byte[]{}, new byte[]{}),
              new DecimalFormatSymbols(Locale.ENGLISH)
      );
      decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
      number = decimalFormat.format(f);
    } else if (f < 100) {
      DecimalFormat decimalFormat = new DecimalFormat(
              FileSizeFormatter.decode(new byte[]{}, new byte[]{}),
              new DecimalFormatSymbols(Locale.ENGLISH)
      );
      decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
      number = decimalFormat.format(f);
    } else {
      number = String.valueOf(MathKt.roundToInt(f));
    }
    return (useShortSymbol ? (number + ' ') : number) + symbol;
  }

  /**
   * Kotlin default-argument bridge: bit 2 of mask means the caller left out useShortSymbol, which
   * then defaults to true; marker is ignored.
   */
  public static String format$default(FileSizeFormatter formatter, long size, boolean useShortSymbol, int mask, Object marker) {
    if ((mask & 2) != 0) {
      useShortSymbol = true;
    }

    return formatter.format(size, useShortSymbol);
  }

  private FileSizeFormatter() {
  }
}
