/* Stand-in for JPush's AlarmReceiver (the SDK is not served): a receiver that does nothing; the app only names its class. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
