/* Stand-in for Xiaomi push's PushMessageReceiver (the SDK is not served): a receiver that does nothing; the app only names its class. */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
