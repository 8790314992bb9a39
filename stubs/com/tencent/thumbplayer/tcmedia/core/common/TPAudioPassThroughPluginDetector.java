/* Stand-in for Tencent player's TPAudioPassThroughPluginDetector.HdmiAudioPlugBroadcastReceiver (the SDK is not served): its receiver does nothing; the app only names the class. */
package com.tencent.thumbplayer.tcmedia.core.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TPAudioPassThroughPluginDetector {
    public static class HdmiAudioPlugBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
