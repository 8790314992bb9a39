/*
 * Stores float values in a private SharedPreferences file, one shared value and one per Activity
 * class, with the file name and keys produced at each call by decodeString. decodeString XORs a
 * data array with a repeating key and reads the result as UTF-8. The load methods return 1.0 when
 * nothing has been saved under the key.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.nio.charset.StandardCharsets;

class PreferenceStore {
   private static final String prefsName = decodeString(new byte[]{}, new byte[]{});
   private static final String defaultKey = decodeString(new byte[]{}, new byte[]{});
   private static final String activityKeySuffix = decodeString(new byte[]{}, new byte[]{});

   public PreferenceStore() {
   }

   /**
    * Mode 0 is Context.MODE_PRIVATE; apply() writes to disk asynchronously but updates the
    * in-memory map at once, so a loadFloat right after sees the new value.
    */
   public static void saveFloat(Context context, float value) {
      context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), 0).edit()
            .putFloat(decodeString(new byte[]{}, new byte[]{}), value).apply();
   }

   // XORs data in place with the key, repeating the key as needed.
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int dataIndex = 0;
      int keyIndex = 0;

      // The two class-name length terms cancel, so the loop covers exactly data.length bytes.
      while (dataIndex < PreferenceStore.class.getName().length() + dataLength - PreferenceStore.class.getName().length()) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }

         // Writes into the caller's array, so decodeString changes its input and builds the string
         // from those changed bytes.
         data[dataIndex] ^= key[keyIndex];
         ++dataIndex;
         ++keyIndex;
      }

      return data;
   }

   public static String decodeString(byte[] data, byte[] key) {
      return new String(xorBytes(data, key), StandardCharsets.UTF_8);
   }

   public static float loadFloat(Context context) {
      return context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), 0)
            .getFloat(decodeString(new byte[]{}, new byte[]{}), 1.0F);
   }

   /**
    * The key is prefixed with the runtime class name of the activity, so each Activity subclass
    * keeps its own value alongside the shared one.
    */
   public static void saveActivityFloat(Activity activity, float value) {
      activity.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), 0).edit()
            .putFloat(activity.getClass().getName() + decodeString(new byte[]{}, new byte[]{}), value).apply();
   }

   public static float loadActivityFloat(Activity activity) {
      return activity.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), 0)
            .getFloat(activity.getClass().getName() + decodeString(new byte[]{}, new byte[]{}), 1.0F);
   }
}
