/* Stand-in for Easemob's EMMonitorReceiver (the SDK is not served): a receiver that does nothing; the app only names its class. */
package com.hyphenate.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EMMonitorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
