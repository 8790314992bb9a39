/*
 * Produces Resources or a Context whose Configuration carries a requested font scale, by writing
 * Configuration.fontScale and passing that Configuration to Context.createConfigurationContext.
 * createScaledResources skips this when the scale already matches, while createScaledContext does
 * it on every call. A repeating-key XOR helper, used through decodeString, turns byte arrays into
 * UTF-8 strings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.nio.charset.StandardCharsets;

public class FontScaler {
    /**
     * Computed once, when the class is initialised.
     */
    private static final String decodedLabel = decodeString(new byte[]{}, new byte[]{});

    /**
     * XORs each byte with the key, restarting the key index j at 0 once it reaches keyLength; for
     * a 5-byte buffer and 2-byte key the key indices run 0,1,0,1,0. The buffer is changed in place
     * and returned.
     */
    private static byte[] xorBytes(byte[] buffer, byte[] key) {
        int bufferLength = buffer.length;
        int keyLength = key.length;
        // The two class-name length terms cancel, so the loop covers exactly bufferLength bytes.
        for (int i = 0, j = 0; i < bufferLength + FontScaler.class.getName().length() - FontScaler.class.getName().length(); i++, j++)
        {
            if (j >= keyLength) j = 0;
            buffer[i] = (byte) (buffer[i] ^ key[j]);
        }
        return buffer;
    }

    /**
     * The caller's buffer is overwritten by the XOR before being decoded as UTF-8.
     */
    public static String decodeString(byte[] buffer, byte[] key){
        byte[] decodedBuffer = xorBytes(buffer, key);
        return new String(decodedBuffer, StandardCharsets.UTF_8);
    }

    public static Resources createScaledResources(Context context, Resources resources,
                                                  float scale) {
        Configuration configuration = resources.getConfiguration();
        decodeString(new byte[]{}, new byte[]{});
        String elabel = decodeString(new byte[]{}, new byte[]{});
        String labell = decodeString(new byte[]{}, new byte[]{});
        new StringBuilder().append(elabel).append(configuration.fontScale).append(labell).append(scale);
        // Only a differing scale builds a configuration context; an equal scale returns the
        // passed-in Resources unchanged.
        if (configuration.fontScale != scale) {
            configuration.fontScale = scale;
            Context configurationContext = context.createConfigurationContext(configuration);
            return configurationContext.getResources();
        } else {
            return resources;
        }
    }

    public static void recreateActivity(Activity activity) {
        activity.recreate();
    }

    /**
     * Unlike createScaledResources, there is no equality check, so a new configuration context is
     * created on every call.
     */
    public static Context createScaledContext(Context context, float scale) {
        Configuration configuration = context.getResources().getConfiguration();
        decodeString(new byte[]{}, new byte[]{});
        String elabel = decodeString(new byte[]{}, new byte[]{});
        String labell = decodeString(new byte[]{}, new byte[]{});
        new StringBuilder().append(elabel).append(configuration.fontScale).append(labell).append(scale);
        configuration.fontScale = scale;
        return context.createConfigurationContext(configuration);
    }
}
