/*
 * Stand-in for the Baidu content SDK (com.baidu.mobads.sdk.api), a network content service that can't be had: plain;
 * the channel list, and each channel's feed (CpuAdView), come from its own data file cpu_channels.json beside it.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CpuChannelListManager {
    /** The data file, as a class-path resource beside this class (tests may point it at another). */
    public static String dataFile = "cpu_channels.json";

    private final CpuChannelListListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CpuChannelListManager(Context context, CpuChannelListListener listener) {
        this.listener = listener;
    }

    public void loadChannelList(String appsid, String subChannelId) {
        try {
            JSONArray channels = readChannels();
            List<CpuChannelResponse> list = new ArrayList<>();
            for (int i = 0; i < channels.length(); i++) {
                JSONObject channel = channels.getJSONObject(i);
                list.add(new CpuChannelResponse(channel.getInt("id"), channel.getString("name")));
            }
            handler.post(() -> listener.onChannelListLoaded(list));
        } catch (Exception e) {
            handler.post(() -> listener.onChannelListError(String.valueOf(e.getMessage()), -1));
        }
    }

    static JSONArray readChannels() throws Exception {
        try (InputStream in = CpuChannelListManager.class.getResourceAsStream(dataFile)) {
            if (in == null) {
                throw new IllegalStateException("no data file " + dataFile);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("channels");
        }
    }

    public interface CpuChannelListListener {
        void onChannelListLoaded(List<CpuChannelResponse> channels);

        void onChannelListError(String msg, int errorCode);
    }
}
