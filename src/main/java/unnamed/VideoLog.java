/*
 * Logging and toast helpers gated by the static enabled flag, which enable and disable toggle.
 * While the flag is off every method does nothing. While it is on, the log methods only test the
 * message with TextUtils.isEmpty and write no output, except logException, which prints the stack
 * trace, and showToast, which shows a short toast for a non-empty message.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Logging helper
 */

public class VideoLog {
    /*****
     * Log switch
     *****/
    public static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static final String TAG = "GSYVideoPlayer";

    /**
     * Delegates to logWarning with the shared TAG.
     */
    public static void logError(String message) {
        VideoLog.logWarning(TAG, message);
    }


    /**
     * Delegates to logDebug with the shared TAG.
     */
    public static void logInfo(String message) {
        VideoLog.logDebug(TAG, message);
    }

    /**
     * While enabled, e must be non-null, since its stack trace is printed.
     */
    public static void logException(String message, Exception e) {
        if (enabled) {
            TextUtils.isEmpty(message);
            e.printStackTrace();
        }
    }

    /**
     * A null message returns at once, and otherwise the isEmpty result is discarded.
     */
    public static void logDebug(String TAG, String message) {
        if (enabled) {
            if (message == null) {
                return;
            }
            TextUtils.isEmpty(message);
        }
    }

    public static void logWarning(String TAG, String message) {
        if (enabled) {
            if (message == null) {
                return;
            }
            TextUtils.isEmpty(message);
        }
    }

    public static void logTrace(String message) {
        if (enabled) {
            TextUtils.isEmpty(message);
        }
    }

    public static void logVerbose(String TAG, String message) {
        if (enabled) {
            TextUtils.isEmpty(message);
        }
    }

    /*****
     * Display Toast message
     ******/
    public static void showToast(Activity context, String message) {
        // Shows nothing while disabled or for a null or empty message.
        if (enabled && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /*****
     * Turn on log mode
     ******/
    public static void enable() {
        enabled = true;
    }

    /*****
     * Turn off the log mode
     *****/
    public static void disable() {
        enabled = false;
    }

}
