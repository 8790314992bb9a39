/*
 * Stand-in for AnyThink's ATSDK (the ad SDK is not served): remembers that the app started the SDK;
 * the stand-in ads load only after that, as the real ones do.
 */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static Context context;

    private ATSDK() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
