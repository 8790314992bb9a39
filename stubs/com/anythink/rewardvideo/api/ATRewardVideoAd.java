/*
 * Stand-in for AnyThink's ATRewardVideoAd (the ad SDK is not served). It fetches no video: load() fails until
 * ATSDK.init was called, else it marks the placement ready (per placement id, as the SDK's cache does) and
 * reports the load on the main thread; show() of a ready ad reports the play started and, having nothing
 * to play, the ad closed at once with no reward.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAd {
    private static final Set<String> READY = new HashSet<>();
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return READY.contains(placementId);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ATSDK.isInitialized()) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(new AdError("SDK not initialized"));
                }
                return;
            }
            READY.add(placementId);
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!READY.remove(placementId) || listener == null) {
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId);
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
