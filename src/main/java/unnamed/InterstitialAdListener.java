/*
 * InterstitialAdListener turns the ad SDK's callbacks for one interstitial, created by
 * AdManager.loadInterstitial, into reports, automatic display and calls on the caller's
 * AdStateCallback. When loading finishes, it shows the ad only if AdManager's interstitial
 * auto-show flag is still set. When the ad is displayed, it clears that flag and loadEnabled,
 * calls AdLoader, VolumeController and AdActivityHelper, and then onShow. Both a failed load and a
 * closed ad end in callback.onClose, so the caller receives onClose whether or not anything was
 * displayed.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.nio.charset.StandardCharsets;

public final class InterstitialAdListener implements ATInterstitialListener {
   /**
    * The same object this listener is registered on, kept so onInterstitialAdLoaded can show it.
    */
   final ATInterstitial interstitial;
   final Activity activity;
   final String placementId;
   final AdStateCallback callback;

   public InterstitialAdListener(ATInterstitial interstitial, Activity activity, String placementId, AdStateCallback callback) {
      this.interstitial = interstitial;
      this.activity = activity;
      this.placementId = placementId;
      this.callback = callback;
   }

   @Override
   public void onInterstitialAdClicked(@NonNull ATAdInfo entity) {
      Preconditions.checkParameterIsNotNull(entity, decodeString(new byte[]{}, new byte[]{}));
      
      try {
         // Takes the placement id from the ad info rather than from the stored field; a reporting
         // failure is printed and does not escape the SDK callback.
         AdEventReporter.report(entity, entity.getPlacementId(), 
            decodeString(new byte[]{}, new byte[]{}), 
            decodeString(new byte[]{}, new byte[]{}));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onInterstitialAdClose(@NonNull ATAdInfo entity) {
      Preconditions.checkParameterIsNotNull(entity, decodeString(new byte[]{}, new byte[]{}));
      // Closing a displayed ad ends in the same onClose that a failed load produces.
      callback.onClose();
   }

   @Override
   public void onInterstitialAdLoadFail(@NonNull AdError error) {
      Preconditions.checkParameterIsNotNull(error, decodeString(new byte[]{}, new byte[]{}));
      // A load failure carries no ATAdInfo, so the stored placementId is reported; onClose follows
      // because the callback has no separate failure method.
      AdEventReporter.report(null, placementId, 
         decodeString(new byte[]{}, new byte[]{}), 
         decodeString(new byte[]{}, new byte[]{}));
      callback.onClose();
   }

   @Override
   public void onInterstitialAdLoaded() {
      // The flag is read when loading completes, not when the load started, so an ad displayed in
      // between suppresses this one.
      if (AdManager.getInterstitialAutoShow()) {
         interstitial.show(activity);
         AdEventReporter.report(null, placementId, 
            decodeString(new byte[]{}, new byte[]{}), 
            decodeString(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onInterstitialAdShow(@NonNull ATAdInfo entity) {
      Preconditions.checkParameterIsNotNull(entity, decodeString(new byte[]{}, new byte[]{}));
      AdManager manager = AdManager.instance;
      // Both flags are cleared before the try block, so they stay cleared even if a later step
      // throws.
      AdManager.setInterstitialAutoShow(false);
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

   /**
    * This and the two video callbacks below only run the null check and otherwise ignore the
    * event.
    */
   @Override
   public void onInterstitialAdVideoEnd(@NonNull ATAdInfo entity) {
      Preconditions.checkParameterIsNotNull(entity, decodeString(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onInterstitialAdVideoError(@NonNull AdError error) {
      Preconditions.checkParameterIsNotNull(error, decodeString(new byte[]{}, new byte[]{}));
   }

   @Override
   public void onInterstitialAdVideoStart(@NonNull ATAdInfo entity) {
      Preconditions.checkParameterIsNotNull(entity, decodeString(new byte[]{}, new byte[]{}));
   }

   // XORs data in place with the key, repeating the key as needed
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataIndex = 0;
      int keyIndex = 0;
      int dataLength = data.length;
      int keyLength = key.length;
      // The class-name length cancels out in the loop bound below, so all of data is XORed with
      // the key cycling; an empty key with non-empty data throws.
      int className = InterstitialAdListener.class.getName().length();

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
