package unnamed;

import android.view.ViewGroup;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/** Defines how an ad is loaded into a container */
public interface BannerAdCallback {
  void loadAd(AdRequest request, BannerAdListener listener, ViewGroup adContainer);

  /** Listener for ad loading states */
  interface BannerAdListener {
    void onAdRequested(AdSource.AdFormat adFormat, DataSpec dataSpec);

    void onAdOpened(AdResponse response);

    void onAdClosed();

    void onAdClicked();
  }

  void onAdImpression(int... resourceIds);

  void onAdLoaded();

  void onAdFailed(int errorCode, int errorMessageResId, IOException ex);

  void release();
}
