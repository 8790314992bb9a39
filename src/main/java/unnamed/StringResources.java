/*
 * Holds two string arrays loaded from resources and picks entries from them by a count. One array
 * cycles through ten slots and the other through twelve, and formatEntry joins one entry of each
 * through a decoded format string. init must run before any lookup, since the arrays stay null
 * until then.
 */
package unnamed;

import android.content.Context;

import com.ixvetia.idfpodrelx.R;

import java.nio.charset.StandardCharsets;

public final class StringResources{

    public static String[] mainStrings;
    public static String[] secondaryStrings;

    public static void init(Context context){
        // Only mainStrings is checked, so later calls keep the arrays loaded first, even when
        // given another context.
        if(mainStrings != null){
            return;
        }

        mainStrings = context.getResources().getStringArray(R.array.l1111lL11llLl);
        secondaryStrings = context.getResources().getStringArray(R.array.mmMmMnnmmMmMmmMmmM);
    }

    /**
     * Maps 1..10 to 0..9 and wraps, so 10 gives 9 and 11 gives 0; the main array needs at least
     * ten entries.
     */
    public static int prevDigitIndex(int slotNumber){
        return slotNumber % 10 == 0 ? 9 : slotNumber % 10 - 1;
    }

    /**
     * Same wrap with twelve slots: 12 gives 11 and 13 gives 0.
     */
    public static int prevMonthIndex(int slotNumber){
        return slotNumber % 12 == 0 ? 11 : slotNumber % 12 - 1;
    }

    public static String getLabel(int loadCount){
        return mainStrings[prevDigitIndex(loadCount)];
    }

    public static String getSecondaryLabel(int loadCount){
        return secondaryStrings[prevMonthIndex(loadCount)];
    }

    public static byte[] xorBytes(byte[] input, byte[] key) {
        int j = 0;

        for (int i = 0; i < input.length + StringResources.class.getName().length() - StringResources.class.getName().length(); i++) {
            if (j >= key.length) j = 0;
            input[i] = (byte) (input[i] ^ key[j]);
            j++;
        }

        return input;
    }

    public static String decode(byte[] input, byte[] key) {
        return new String(xorBytes(input, key), StandardCharsets.UTF_8);
    }

    public static String formatEntry(int loadCount) {
        return String.format(
                StringResources.decode(new byte[]{}, new byte[]{}),
                StringResources.getLabel(loadCount),
                StringResources.getSecondaryLabel(loadCount)
        );
    }
}
