package unnamed;

import android.content.res.Resources;

/** Sizes in dp turned into pixels of the screen. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp(float value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }
}
