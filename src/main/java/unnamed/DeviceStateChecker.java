/*
 * Reads device state through one shared instance: two content-provider settings and whether the
 * screen is interactive, with column and service names produced by xorToString.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.amap3dmodeltile.AMap3DModelTileProvider;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;

public final class DeviceStateChecker {

    @NonNull
    public static final DeviceStateChecker instance = new DeviceStateChecker();

    private DeviceStateChecker() {
    }

    /**
     * XORs each data byte with the key bytes, cycling the key from index 0, so data {1,2,3} with
     * key {1,1} becomes {0,3,2}; data is changed in place and returned, and an empty key with
     * non-empty data throws ArrayIndexOutOfBoundsException.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyIndex = 0;

        // The bound reduces to data.length, because the class-name length is added and then
        // subtracted.
        for(int i = 0; i < (data.length + DeviceStateChecker.class.getName().length()) - DeviceStateChecker.class.getName().length(); ++i) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }

            data[i] ^= key[keyIndex++];
        }

        return data;
    }

    public static String xorToString(byte[] data, byte[] key) {
        byte[] process = xorBytes(data, key);

        return new String(process, StandardCharsets.UTF_8);
    }

    /**
     * True only if the first row of the setting-A query has the decoded column with a value above
     * zero; a null or empty cursor, or a missing column, gives false.
     */
    public final boolean isFeatureEnabled(@NonNull Context context) {
        Uri uri = AMap3DModelTileProvider.Companion.getSettingAUri();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        boolean result;
        if (cursor != null) {
            Closeable closeable = cursor;
            Throwable thrown = null;

            try {
                Cursor cursor2 = (Cursor) closeable;
                result = false;
                if (cursor2.moveToFirst()) {
                    int index = cursor2.getColumnIndex(xorToString(new byte[]{}, new byte[]{}));
                    if (index != -1 && cursor2.getInt(index) > 0) {
                        result = true;
                    }
                }
            } catch (Throwable e) {
                thrown = e;
                throw e;
            } finally {
                // Runs on both normal and exceptional exit, passing along any exception that was
                // caught.
                CloseableUtils.closeFinally(closeable, thrown);
            }

            return result;
        } else {
            result = false;
            return result;
        }
    }

    public final boolean isScreenOn(@NonNull Context context) {
        Object service = context.getSystemService(xorToString(new byte[]{}, new byte[]{}));

        // Throws ClassCastException if the decoded name yields a service other than PowerManager.
        PowerManager powerManager = (PowerManager) service;
        return powerManager.isInteractive();
    }

    public final boolean isEnabledInProvider(@NonNull Context context) {
        Cursor cursor = context.getContentResolver().query(AMap3DModelTileProvider.Companion.getSettingBUri(), null, null, null, null);
        int index = -1;
        if (cursor != null && cursor.moveToFirst()) {
            index = cursor.getColumnIndex(xorToString(new byte[]{}, new byte[]{}));
        }

        // Unlike isFeatureEnabled, only the exact value 1 counts; index stays -1 for a null or
        // empty cursor, so the short-circuit keeps getInt off it.
        boolean result = index != -1 && cursor.getInt(index) == 1;
        if (cursor != null) {
            cursor.close();
        }

        return result;
    }
}
