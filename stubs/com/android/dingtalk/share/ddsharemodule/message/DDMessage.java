/* Stand-in for DingTalk share's DDMessage.Receiver (the SDK is not served): its receiver does nothing; the app only names the class. */
package com.android.dingtalk.share.ddsharemodule.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DDMessage {
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
