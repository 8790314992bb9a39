/*
 * Keeps an app-wide font scale. init records the display's starting scaled density, loads a saved
 * scale and registers lifecycle callbacks that attach an ActivityFontScale to each created
 * activity. setFontScale checks a new scale, rewrites the given context's configuration and
 * metrics, pushes the value to every tracked activity and saves it through PreferenceStore. init
 * must run before setFontScale, because the base density and the callbacks are only set there.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class FontScaler2 {

    /**
     * Holds the scaled density read at init; it stays 0 until then, and setFontScale treats 0 as
     * not initialised.
     */
    private static float baseScaledDensity;
    /**
     * Holds the current scale, loaded from PreferenceStore in init and replaced by each accepted
     * setFontScale call.
     */
    public static float fontScale;
    private static FontScaleCallbacks callbacks;

    public static void setFontScale(Context context, float scale) {
        // Accepts scales from 0.1 to 8 inclusive; anything outside that range throws before any
        // state changes.
        if (scale < 0.1 || scale > 8) {
            throw new IllegalArgumentException(xorToString(new byte[]{}, new byte[]{}) + scale);
        }
        if (baseScaledDensity == 0) {
            throw new IllegalStateException(xorToString(new byte[]{}, new byte[]{}));
        }
        // An unchanged scale returns early, so nothing is reapplied, broadcast or saved again.
        if (fontScale == scale) {
            return;
        }
        xorToString(new byte[]{}, new byte[]{});
        new StringBuilder().append(xorToString(new byte[]{}, new byte[]{})).append(scale);
        fontScale = scale;
        applyFontScale(context, scale);
        // The field and resources change first, then live activities are updated, then the value
        // is saved.
        callbacks.applyScale(scale);
        PreferenceStore.saveFloat(context, scale);
    }

    // XORs text in place with the repeating key.
    private static byte[] xorBytes(byte[] text, byte[] key) {
        int msgLen = text.length;
        int keyLen = key.length;
        // The loop covers every byte of text, with j wrapping back to the key's start whenever it
        // passes the end.
        for (int i = 0, j = 0; i < msgLen + FontScaler2.class.getName().length() - FontScaler2.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            text[i] ^= key[j];
        }
        return text;
    }

    public static String xorToString(byte[] text, byte[] key) {
        byte[] decoded = xorBytes(text, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private static void applyFontScale(Context context, float scale) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = scale;
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Scaled density comes from the base density, not the current one, so repeated calls don't
        // compound: a scale of 1.5 with a base of 2.0 gives 3.0.
        metrics.scaledDensity = scale * baseScaledDensity;
        res.updateConfiguration(config, metrics);
    }

    public static void init(Application app) {
        // Passes no listener on to the per-activity scalers.
        init(app, null);
    }

    public static void init(Application app, ActivityFontScale.ScaleListener listener) {
        callbacks = new FontScaleCallbacks(listener);
        app.registerActivityLifecycleCallbacks(callbacks);
        baseScaledDensity = app.getResources().getDisplayMetrics().scaledDensity;
        fontScale = PreferenceStore.loadFloat(app);
        if (Math.abs(fontScale - baseScaledDensity) > 0.01) {
            applyFontScale(app, fontScale);
        }
    }

    public static class FontScaleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Holds one scaler per live activity; entries are added on create and dropped on destroy,
         * so finished activities aren't kept.
         */
        private final Map<Activity, ActivityFontScale> activityScalers = new HashMap<>();
        private final ActivityFontScale.ScaleListener listener;

        private FontScaleCallbacks(ActivityFontScale.ScaleListener listener) {
            this.listener = listener;
        }

        public void applyScale(float scale) {
            for (ActivityFontScale scaler : activityScalers.values()) {
                scaler.setScale(scale);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Keeps an existing scaler if the same activity reports creation twice.
            if (!activityScalers.containsKey(activity)) {
                ActivityFontScale scaler = new ActivityFontScale(activity, listener);
                activityScalers.put(activity, scaler);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Activities created before init have no entry and are skipped.
            ActivityFontScale scaler = activityScalers.get(activity);
            if (scaler != null) {
                scaler.onResume();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityScalers.remove(activity);
        }
    }
}
