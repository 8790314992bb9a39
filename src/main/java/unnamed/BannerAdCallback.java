/*
 * Declares the callbacks for putting an ad into a ViewGroup. loadAd takes an ExoPlayer, a
 * container and the nested listener, which hears request, open, close and click events, while the
 * outer methods report impression, load, failure and release.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/** Defines how an ad is loaded into a container */
public interface BannerAdCallback {
  void loadAd(ExoPlayer request, BannerAdListener listener, ViewGroup adContainer);

  /** Listener for ad loading states */
  interface BannerAdListener {
    void onAdRequested(AdsMediaSource.AdLoadException adFormat, DataSpec dataSpec);

    void onAdOpened(AdPlaybackState response);

    void onAdClosed();

    void onAdClicked();
  }

  void onAdImpression(int... resourceIds);

  void onAdLoaded();

  void onAdFailed(int errorCode, int errorMessageResId, IOException ex);

  void release();
}
