/* Stand-in for Easemob's EMNotificationIntentReceiver (the SDK is not served): a receiver that does nothing; the app only names its class. */
package com.hyphenate.notification.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EMNotificationIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
