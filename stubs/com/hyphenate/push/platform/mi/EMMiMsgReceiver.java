/* Stand-in for Easemob's Xiaomi-push EMMiMsgReceiver (the SDK is not served): a receiver that does nothing; the app only names its class. */
package com.hyphenate.push.platform.mi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EMMiMsgReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
