/*
 * Stand-in for AnyThink's ATInterstitial (the ad SDK is not served). It fetches no ad: load() fails until
 * ATSDK.init was called, else it marks the placement ready (readiness is kept per placement id, as the SDK's
 * cache does) and reports the load on the main thread; show() of a ready ad reports it shown and, having
 * nothing to display, closed at once.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATInterstitial {
    private static final Set<String> READY = new HashSet<>();
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return READY.contains(placementId);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ATSDK.isInitialized()) {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(new AdError("SDK not initialized"));
                }
                return;
            }
            READY.add(placementId);
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!READY.remove(placementId) || listener == null) {
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId);
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
