/*
 * Keeps a usage count in a content-provider row and uses it to choose between two fixed string
 * tables. incrementUsageCount reads the count from the first row at the provider's database URI
 * and writes it back plus one. lookupTileValue reads the same column and, once the count reaches
 * USAGE_THRESHOLD, answers from highCountMap instead of lowCountMap. Both methods are synchronized
 * on the single INSTANCE, so callers in one process never interleave a read with another's write.
 * Most of the class's strings are produced by decodeString, either during class initialization or
 * at call time.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.amap3dmodeltile.AMap3DModelTileProvider;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AdActivityHelper {
    
    /**
     * Counts of 10 or more switch lookups to highCountMap: a stored count of 9 uses lowCountMap,
     * and 10 uses highCountMap.
     */
    private static final int USAGE_THRESHOLD = 10;
    @NonNull
    private static final String INTERNAL_TEXT = decodeString(new byte[]{}, new byte[]{});
    /**
     * Public text values, each decoded once during class initialization. Every call passes its own
     * new arrays, which matters because xorWithKey overwrites the data array in place.
     */
    @NonNull
    public static final String TEXT_01 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_02 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_03 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_04 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_05 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_06 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_07 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_08 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_09 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_10 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_11 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_12 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_13 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_14 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_15 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_16 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_17 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_18 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_19 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_20 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_21 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_22 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_23 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_24 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_25 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_26 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_27 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_28 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_29 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_30 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_31 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_32 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_33 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_34 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_35 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_36 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_37 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_38 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_39 = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TEXT_40 = decodeString(new byte[]{}, new byte[]{});

    /**
     * The constructor is private, so this is the only instance and the lock that both synchronized
     * methods share.
     */
    @NonNull
    public static final AdActivityHelper INSTANCE = new AdActivityHelper();

    // Used while the stored count is below USAGE_THRESHOLD
    @NonNull
    private static final Map<String, String> lowCountMap;
    // Used once the stored count has reached USAGE_THRESHOLD
    @NonNull
    private static final Map<String, String> highCountMap;

    private AdActivityHelper() {}

    static {
        // The static block runs after the field initializers above, and each table holds seven
        // pairs built by decodeString.
        lowCountMap = MapFactory.mapOf(
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), ""),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), ""),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), "")
        );

        highCountMap = MapFactory.mapOf(
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), ""),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), ""),
                PairFactory.pairOf(decodeString(new byte[]{}, new byte[]{}), "")
        );
    }

    // XORs data in place with the repeating key
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;

        int index = 0;
        // result aliases data, so the caller's array is overwritten and returned rather than
        // copied.
        byte[] result = data;
        // The two name-length terms cancel, so the loop runs exactly data.length times, and an
        // empty data array gives an empty result.
        for (int i = 0; i < dataLength + AdActivityHelper.class.getName().length() - AdActivityHelper.class.getName().length(); i++) {
            // Wraps the key index so the key repeats: with a 3-byte key and 5 data bytes, the key
            // positions used are 0, 1, 2, 0, 1.
            if (index >= keyLength) {
                index = 0;
            }
            result[i] = (byte) (data[i] ^ key[index]);
            index++;
        }
        return result;
    }

    public static String decodeString(byte[] data, byte[] key) {
        // The XORed bytes are read as UTF-8.
        byte[] decodedData = xorWithKey(data, key);
        return new String(decodedData, StandardCharsets.UTF_8);
    }

    // Increments the counter stored by the provider; any failure is ignored
    public final synchronized void incrementUsageCount(@NonNull Context context) {
        Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        try {
            AMap3DModelTileProvider.Companion companion = AMap3DModelTileProvider.Companion;
            // The query uses an empty projection and no selection, and only the first row of the
            // result is used below.
            Cursor cursor = context.getContentResolver().query(companion.getDatabaseUri(), new String[0], null, null, null);
            // A null cursor means there is nothing to read, so the method returns without writing.
            if (cursor == null) return;
            Closeable closeable = cursor;
            try {
                Cursor c = (Cursor) closeable;
                // An empty cursor skips the write, so this method only advances an existing count
                // and never creates one.
                if (c.moveToFirst()) {
                    int currentUsage = c.getInt(c.getColumnIndexOrThrow(decodeString(new byte[]{}, new byte[]{}))) + 1;
                    ContentValues cv = new ContentValues();
                    cv.put(decodeString(new byte[]{}, new byte[]{}), currentUsage);
                    // The update has no where clause, so it applies to whatever rows the provider
                    // matches for the URI, not only the row that was read. The read and the write
                    // are two separate provider calls.
                    context.getContentResolver().update(companion.getDatabaseUri(), cv, null, null);
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable error) {
                // Hands the cursor and the failure to CloseableUtils.closeFinally, then rethrows
                // so the outer catch receives it.
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableUtils.closeFinally(closeable, error);
                    throw rethrown;
                }
            }
            // On the success path, the cursor is closed with no pending error.
            CloseableUtils.closeFinally(closeable, null);
        } catch (Exception ignored) {
        }
    }

    // Picks the value for key from one of the two tables depending on the stored count;
    // a missing row, missing key or any failure yields the default value
    @NonNull
    public final synchronized String lookupTileValue(@NonNull Context context, @NonNull String key) {
        Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(key, decodeString(new byte[]{}, new byte[]{}));
        try {
            // Reads the same provider row that incrementUsageCount updates.
            Cursor cursor = context.getContentResolver().query(AMap3DModelTileProvider.Companion.getDatabaseUri(), new String[0], null, null, null);
            if (cursor != null) {
                Closeable closeable = cursor;
                String value;

                try {
                    Cursor c = (Cursor) closeable;
                    if (c.moveToFirst()) {
                        // getColumnIndexOrThrow throws if the column is absent, and that path ends
                        // in the default return.
                        int usageCount = c.getInt(c.getColumnIndexOrThrow(decodeString(new byte[]{}, new byte[]{})));
                        // The table choice turns on this comparison alone; the key is then looked
                        // up only in the chosen table.
                        if (usageCount >= USAGE_THRESHOLD) {
                            String highValue = highCountMap.get(key);
                            if (highValue == null) {
                                // A key missing from the chosen table throws. The cursor is closed
                                // on the way out, and the outer catch turns the throw into the
                                // default return.
                                throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}));
                            }
                            value = highValue;
                        } else {
                            String lowValue = lowCountMap.get(key);
                            if (lowValue == null) {
                                throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}));
                            }
                            value = lowValue;
                        }
                    } else {
                        // When there is no row, value stays null, so the check after closing falls
                        // through to the throw below.
                        value = null;
                        Unit unit = Unit.INSTANCE;
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        CloseableUtils.closeFinally(closeable, error);
                        throw rethrown;
                    }
                }
                CloseableUtils.closeFinally(closeable, null);
                // Only a found, non-null value returns here; a null cursor or an empty one reaches
                // the throw.
                if (value != null) {
                    return value;
                }
            }
            // The thrown exception is caught just below, so this path, like every other failure,
            // ends in the same default result.
            throw new IllegalStateException(decodeString(new byte[]{40, -58, -20, 51, 107, 10, -121, -15, 48, 46, 9, -62,
                    -15, 127, 111, 10, -121, -26, 48, 123, 0, -45}, new byte[]{}));
        } catch (Exception ignored) {
        }
        // This is the default result for a missing cursor, an empty cursor, an unknown key or any
        // Exception, and it is decoded fresh on each call.
        return decodeString(new byte[]{}, new byte[]{});
    }
}
