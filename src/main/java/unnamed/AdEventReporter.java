package unnamed;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

/** Records an ad event (request, load, show, click, failure) of a placement in the log. */
public final class AdEventReporter {
    private AdEventReporter() {
    }

    public static void report(ATAdInfo info, String placementId, String event, String detail) {
        Log.i("AdEventReporter", placementId + " " + event + " " + detail + (info != null ? " " + info.getPlacementId() : ""));
    }
}
