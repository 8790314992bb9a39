package unnamed;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/** Starts the ad SDK once, with the application's context, before the first ad is loaded. */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static synchronized void init(Context context) {
        if (!ATSDK.isInitialized()) {
            ATSDK.init(context.getApplicationContext());
        }
    }
}
