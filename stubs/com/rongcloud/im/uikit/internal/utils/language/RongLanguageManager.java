/* Stand-in for Rong IM's RongLanguageManager.SystemConfigurationChangedReceiver (the SDK is not served): its receiver does nothing; the app only names the class. */
package com.rongcloud.im.uikit.internal.utils.language;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RongLanguageManager {
    public static class SystemConfigurationChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
