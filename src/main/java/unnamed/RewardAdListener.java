/*
 * RewardAdListener turns the ad SDK's callbacks for one rewarded video, created by
 * AdManager.loadRewardVideo, into reports, automatic display and calls on the caller's
 * AdStateCallback. When loading finishes, it shows the video only if AdManager's reward auto-show
 * flag is still set. When playback starts, it clears that flag and loadEnabled, calls AdLoader,
 * VolumeController and AdActivityHelper, and then onShow. A failed load and a closed video both
 * end in callback.onClose; the reward, play-end and play-failed events only run their null checks.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.nio.charset.StandardCharsets;

public final class RewardAdListener implements ATRewardVideoListener {
   /**
    * The same object this listener is registered on, kept so onRewardedVideoAdLoaded can show it.
    */
   final ATRewardVideoAd ad;
   final Activity activity;
   final String placementId;
   final AdStateCallback callback;

   public RewardAdListener(ATRewardVideoAd ad, Activity activity, String placementId, AdStateCallback callback) {
      this.ad = ad;
      this.activity = activity;
      this.placementId = placementId;
      this.callback = callback;
   }

   @Override
   public void onReward(@NonNull ATAdInfo entity) {
      Preconditions.checkParameterIsNotNull(entity, decodeString(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onRewardedVideoAdClosed(@NonNull ATAdInfo entity) {
      Preconditions.checkParameterIsNotNull(entity, decodeString(new byte[]{}, new byte[]{}));
      // Closing a played video ends in the same onClose that a failed load produces.
      callback.onClose();
   }

   @Override
   public void onRewardedVideoAdFailed(@NonNull AdError error) {
      Preconditions.checkParameterIsNotNull(error, decodeString(new byte[]{}, new byte[]{}));
      // A load failure carries no ATAdInfo, so the stored placementId is reported; onClose follows
      // because the callback has no separate failure method.
      AdEventReporter.report(null, placementId, 
         decodeString(new byte[]{}, new byte[]{}), 
         decodeString(new byte[]{}, new byte[]{}));
      callback.onClose();
   }

   @Override
   public void onRewardedVideoAdLoaded() {
      // The flag is read when loading completes, so a video that started playing in the meantime
      // suppresses this show.
      if (AdManager.getRewardAutoShow()) {
         ad.show(activity);
         AdEventReporter.report(null, placementId, 
            decodeString(new byte[]{}, new byte[]{}), 
            decodeString(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onRewardedVideoAdPlayClicked(@NonNull ATAdInfo entity) {
      Preconditions.checkParameterIsNotNull(entity, decodeString(new byte[]{}, new byte[]{}));
      
      try {
         // Takes the placement id from the ad info; a reporting failure is printed and does not
         // escape the SDK callback.
         AdEventReporter.report(entity, entity.getPlacementId(), 
            decodeString(new byte[]{}, new byte[]{}), 
            decodeString(new byte[]{}, new byte[]{}));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onRewardedVideoAdPlayEnd(@NonNull ATAdInfo entity) {
      Preconditions.checkParameterIsNotNull(entity, decodeString(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onRewardedVideoAdPlayFailed(@Nullable AdError error, @NonNull ATAdInfo entity) {
      // Only entity is checked, because error is declared nullable for this event.
      Preconditions.checkParameterIsNotNull(entity, decodeString(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onRewardedVideoAdPlayStart(@NonNull ATAdInfo entity) {
      Preconditions.checkParameterIsNotNull(entity, decodeString(new byte[]{}, new byte[]{}));
      AdManager manager = AdManager.instance;
      // Playback start, not the loaded callback, counts as display here. Both flags are cleared
      // before the try block, so they stay cleared if a later step throws.
      AdManager.setRewardAutoShow(false);
      AdManager.setLoadEnabled(false);
      
      try {
         // The steps run in this order: preload, volume, report, usage count, onShow. An exception
         // at any step skips the rest, including callback.onShow.
         AdLoader.INSTANCE.preloadAds();
         VolumeController.INSTANCE.resetVolume();
         AdEventReporter.report(entity, entity.getPlacementId(), 
            decodeString(new byte[]{}, new byte[]{}), 
            decodeString(new byte[]{}, new byte[]{}));
         AdActivityHelper.INSTANCE.incrementUsageCount(activity);
         callback.onShow();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   // XORs data in place with the key, repeating the key as needed
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataIndex = 0;
      int keyIndex = 0;
      int dataLength = data.length;
      int keyLength = key.length;
      // The class-name length cancels out in the loop bound below, so every data byte is XORed
      // with the cycling key; an empty key with non-empty data throws.
      int className = RewardAdListener.class.getName().length();

      while (dataIndex < dataLength + className - className) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }
         data[dataIndex] = (byte) (data[dataIndex] ^ key[keyIndex]);
         dataIndex++;
         keyIndex++;
      }
      return data;
   }

   @NonNull
   public static String decodeString(byte[] data, byte[] key) {
      // The input array is modified in place before it is read as UTF-8.
      byte[] decoded = xorBytes(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }
}
