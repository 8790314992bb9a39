/*
 * Tracks, in two static flags, whether the app has a started activity and whether the device was
 * interactive at the last activity resume. register attaches a LifecycleCallbacks whose start and
 * stop counting flips the foreground flag and whose resume handler refreshes the interactive flag;
 * callers read both through INSTANCE. Both classes carry a helper that XORs bytes with a repeating
 * key and decodes the result as UTF-8.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.PowerManager;

import java.nio.charset.StandardCharsets;

public final class ForegroundTracker {
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    private ForegroundTracker() {
    }

    /**
     * XORs data in place with the key repeated from its start and returns the same array; the loop
     * bound reduces to data.length. Three data bytes with a two-byte key use key indexes 0, 1, 0.
     * An empty key with non-empty data throws.
     */
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        for (int i = 0; i < ForegroundTracker.class.getName().length() + length - ForegroundTracker.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    public static String xorToString(byte[] data, byte[] key) {
        return new String(xor(data, key), StandardCharsets.UTF_8);
    }

    private static boolean interactive;
    private static boolean foreground;

    public final boolean isForeground() {
        return foreground;
    }

    public final boolean isInteractive() {
        return interactive;
    }

    public static final void setInteractive(boolean value) {
        interactive = value;
    }

    public static final void setForeground(boolean value) {
        foreground = value;
    }

    /**
     * Each call adds a separate callbacks object with its own start count, and both flags stay
     * false until the first start or resume after registering.
     */
    public final void register(Application application) {
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private boolean changingConfig;
        private int startedCount;

        private static byte[] xor(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int keyIndex = 0;
            for (int i = 0; i < LifecycleCallbacks.class.getName().length() + length - LifecycleCallbacks.class.getName().length(); i++) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                keyIndex++;
            }
            return data;
        }

        public static String xorToString(byte[] data, byte[] key) {
            return new String(xor(data, key), StandardCharsets.UTF_8);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The service name is decoded by the XOR helper and the result is cast to
            // PowerManager; the interactive flag changes only here, on each resume.
            Object systemService = activity.getSystemService(xorToString(new byte[]{}, new byte[]{}));
            boolean isInteractive = ((PowerManager) systemService).isInteractive();
            ForegroundTracker.setInteractive(isInteractive);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The flag is kept for the next start as well: when the only activity is recreated for
            // rotation, its stop sees true, so the count reaches 0 without clearing foreground,
            // and the new start returns it to 1 without a change.
            this.changingConfig = activity.isChangingConfigurations();
            int i = this.startedCount - 1;
            this.startedCount = i;
            if (i == 0 && !this.changingConfig) {
                ForegroundTracker.setForeground(false);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            int i = this.startedCount + 1;
            this.startedCount = i;
            if (i == 1 && !this.changingConfig) {
                ForegroundTracker.setForeground(true);
            }
        }
    }
}
