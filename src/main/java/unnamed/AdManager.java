/*
 * AdManager loads interstitial and rewarded-video ads for a placement given by the caller, and
 * hands each ad to a listener that drives what happens next. Each load call runs SdkInitializer,
 * reports the request and records the placement id in a static field. If the ad is already ready,
 * it launches a delayed show on GlobalScope; otherwise it starts a load and the listener handles
 * the result. The listeners read the two auto-show flags when an ad finishes loading, and clear
 * them and loadEnabled once an ad is displayed.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.StandardCharsets;
import kotlin.jvm.functions.Function2;

public final class AdManager {
   @NonNull
   public static final AdManager instance = new AdManager();
   @Nullable
   private static String interstitialPlacementId;
   @Nullable
   private static String rewardPlacementId;
   /**
    * Read by InterstitialAdListener when an interstitial finishes loading; starts true and is set
    * false by onInterstitialAdShow.
    */
   private static boolean interstitialAutoShow = true;
   /**
    * Read by RewardAdListener when a rewarded video finishes loading; starts true and is set false
    * by onRewardedVideoAdPlayStart.
    */
   private static boolean rewardAutoShow = true;
   /**
    * Starts true; both listeners set it false when their ad is displayed.
    */
   private static boolean loadEnabled = true;

   /**
    * Private, so instance is the only AdManager.
    */
   private AdManager() {
   }

   public static final void setRewardAutoShow(boolean rewardAutoShow) {
      AdManager.rewardAutoShow = rewardAutoShow;
   }

   public static final boolean getRewardAutoShow() {
      return rewardAutoShow;
   }

   public static final void setInterstitialAutoShow(boolean interstitialAutoShow) {
      AdManager.interstitialAutoShow = interstitialAutoShow;
   }

   public static final boolean getInterstitialAutoShow() {
      return interstitialAutoShow;
   }

   public static final void setLoadEnabled(boolean loadEnabled) {
      AdManager.loadEnabled = loadEnabled;
   }

   /**
    * Only checks the activity argument; SDK setup happens in each load method instead.
    */
   public final void initialize(@NonNull Activity activity) {
      Preconditions.checkParameterIsNotNull(activity, decodeString(new byte[]{}, new byte[]{}));
   }

   /**
    * 加载插屏广告
    */
   public final void loadInterstitial(@NonNull Activity activity, @NonNull String placementId, @NonNull AdStateCallback callback) {
      // The null checks sit outside the try block, so anything they throw reaches the caller
      // instead of being caught below.
      Preconditions.checkParameterIsNotNull(activity, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkParameterIsNotNull(placementId, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkParameterIsNotNull(callback, decodeString(new byte[]{}, new byte[]{}));
      
      try {
         // Runs on every load call, before the ad object is built.
         SdkInitializer.init(activity);
         AdEventReporter.report(null, placementId, decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
         // Stored first because the next line builds the ad from this static field rather than
         // from the parameter.
         interstitialPlacementId = placementId;
         
         var ad = new ATInterstitial(activity, interstitialPlacementId);
         // Attaching the listener before load means the load outcome reaches it along with the
         // same placement id and callback.
         ad.setAdListener(new InterstitialAdListener(ad, activity, placementId, callback));
         
         // A ready ad goes to InterstitialShowTask on GlobalScope, and this path does not consult
         // interstitialAutoShow.
         if (ad.isAdReady()) {
            BuildersKt.launch(
               GlobalScope.INSTANCE,
               (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>)(new InterstitialShowTask(ad, activity, null))
            );
         } else {
            // onInterstitialAdLoaded later shows the ad only if interstitialAutoShow is still true
            // at that moment.
            ad.load();
         }
      } catch (Exception exception) {
         // A failure here is printed and swallowed, so in that case the callback gets neither
         // onShow nor onClose from this method.
         exception.printStackTrace();
      }
   }

   /**
    * 加载激励视频广告
    */
   public final void loadRewardVideo(@NonNull Activity activity, @NonNull String placementId, @NonNull AdStateCallback callback) {
      Preconditions.checkParameterIsNotNull(activity, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkParameterIsNotNull(placementId, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkParameterIsNotNull(callback, decodeString(new byte[]{}, new byte[]{}));
      
      try {
         SdkInitializer.init(activity);
         AdEventReporter.report(null, placementId, decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
         // Recorded for reference only; the ad below is built from the parameter.
         rewardPlacementId = placementId;
         
         var ad = new ATRewardVideoAd(activity, placementId);
         ad.setAdListener(new RewardAdListener(ad, activity, placementId, callback));
         
         if (ad.isAdReady()) {
            BuildersKt.launch(
               GlobalScope.INSTANCE,
               (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>)(new RewardShowTask(ad, activity, null))
            );
         } else {
            // onRewardedVideoAdLoaded later shows the ad only if rewardAutoShow is still true.
            ad.load();
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }
   }

   // XORs data in place with the key, repeating the key as needed
   private static byte[] xorBytes(byte[] data, byte[] key) {
      // Example: data {1, 2, 3} with key {1, 3} gives 1^1, 2^3, then keyIndex wraps to 0 and gives
      // 3^1, producing {0, 1, 2}.
      int dataIndex = 0;
      int keyIndex = 0;
      int dataLength = data.length;
      int keyLength = key.length;
      int className = AdManager.class.getName().length();

      // The class-name length is added and subtracted, so the bound equals dataLength and every
      // byte is visited; non-empty data with an empty key throws ArrayIndexOutOfBoundsException at
      // key[0].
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
      byte[] decoded = xorBytes(data, key);
      // The caller's array has already been changed in place, so decoding the same array twice
      // XORs it back; the result is read as UTF-8.
      return new String(decoded, StandardCharsets.UTF_8);
   }
}
