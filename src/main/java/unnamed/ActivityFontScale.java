/*
 * Keeps the font scale one activity should use and supplies resources to match. The scale starts
 * as the base context's current fontScale. scaleResources returns the given resources unchanged
 * when their scale already matches, and otherwise builds and caches scaled ones through
 * FontScaler. setScale stores a new value, drops the cache, tells the listener and recreates the
 * activity. refresh, which onResume also calls, recreates the activity only when its resources
 * differ from the stored scale.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

/** Keeps one activity's resources at the app's font scale; a new scale recreates the activity. */
public final class ActivityFontScale {
    private final Activity activity;
    private final ScaleListener listener;
    private float scale;
    private Resources scaledResources;

    public ActivityFontScale(Activity activity) {
        this(activity, null);
    }

    public ActivityFontScale(Activity activity, ScaleListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.scale = activity.getBaseContext().getResources().getConfiguration().fontScale;
    }

    public Resources scaleResources(Resources resources) {
        // An exact float comparison: any difference, however small, counts as a mismatch.
        if (resources.getConfiguration().fontScale == scale) {
            return resources;
        }
        // The cache is rebuilt only when it is empty or was built for another scale, so repeated
        // calls reuse one Resources object.
        if (scaledResources == null || scaledResources.getConfiguration().fontScale != scale) {
            scaledResources = FontScaler.createScaledResources(activity.getBaseContext(), resources, scale);
        }
        return scaledResources;
    }

    public void setScale(float newScale) {
        if (newScale == scale) {
            // Setting the same scale again does nothing, so it does not recreate the activity.
            return;
        }
        scale = newScale;
        // Cleared before recreation so that the next scaleResources call builds resources for the
        // new scale.
        scaledResources = null;
        if (listener != null) {
            listener.onScaleChanged(activity, newScale);
        }
        FontScaler.recreateActivity(activity);
    }

    public void refresh() {
        // Compares with the activity's own resources: a stored 1.15 against resources at 1.0
        // recreates the activity, and equal values do nothing.
        if (activity.getResources().getConfiguration().fontScale != scale) {
            FontScaler.recreateActivity(activity);
        }
    }

    public void onResume() {
        refresh();
    }

    public interface ScaleListener {
        void onScaleChanged(Activity activity, float scale);
    }
}
