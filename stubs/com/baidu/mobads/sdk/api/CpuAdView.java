/* Stand-in for the Baidu content SDK's feed view (see CpuChannelListManager): plain; lists one channel's headlines from the data file. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unlike the Baidu SDK, which loads its feed from the network, this shows as text rows the
 * headlines of every data-file channel whose id matches; no data file gives none.
 */
public class CpuAdView extends ScrollView {

    public CpuAdView(Context context, int channelId) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        try {
            JSONArray channels = CpuChannelListManager.readChannels();
            for (int i = 0; i < channels.length(); i++) {
                JSONObject channel = channels.getJSONObject(i);
                if (channel.getInt("id") != channelId) {
                    continue;
                }
                JSONArray feed = channel.getJSONArray("feed");
                for (int j = 0; j < feed.length(); j++) {
                    TextView item = new TextView(context);
                    item.setText(feed.getString(j));
                    item.setTextColor(Color.rgb(0x21, 0x21, 0x21));
                    item.setPadding(padding, padding, padding, padding);
                    list.addView(item);
                }
            }
        } catch (Exception ignored) {
            // no data file: an empty feed
        }
        addView(list);
    }
}
