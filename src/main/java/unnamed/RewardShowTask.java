/*
 * RewardShowTask is the coroutine body that AdManager launches on GlobalScope when a rewarded
 * video is already ready. invoke creates a fresh copy and runs invokeSuspend on it. In state 0
 * that sets label to 1 and suspends on a one-second delay, and on resumption state 1 falls through
 * to ad.show. It mirrors InterstitialShowTask and likewise ignores AdManager's auto-show flag.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.StandardCharsets;
import kotlin.jvm.functions.Function2;

final class RewardShowTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Resume point: 0 before the first run and 1 after the delay is scheduled; any other value
    * throws IllegalStateException.
    */
   int label;
   final ATRewardVideoAd ad;
   final Activity activity;

   public RewardShowTask(ATRewardVideoAd ad, Activity activity, Continuation<? super RewardShowTask> completion) {
      // Arity 2 matches the scope and continuation arguments of Function2.
      super(2, (Continuation) completion);
      this.ad = ad;
      this.activity = activity;
   }

   // Waits one second, then shows the rewarded video
   @Override
   @Nullable
   public final Object invokeSuspend(@NonNull Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (label) {
         case 0:
            ResultKt.throwOnFailure($result);
            int delayMs = 1000;
            // Set before delay so that resuming this object takes case 1 rather than delaying
            // again.
            label = 1;
            // Returning the suspended marker hands control back until the delay resumes this
            // object; an immediate result breaks out and shows at once.
            if (DelayKt.delay(delayMs, this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            // A failure delivered on resume, such as cancellation, is rethrown, so the video is
            // not shown.
            ResultKt.throwOnFailure($result);
            break;
         default:
            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
      }
      ad.show(activity);
      return Unit.INSTANCE;
   }

   @Override
   @NonNull
   public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
      // Each create returns a new instance whose label starts at 0.
      Continuation<Unit> continuation = (Continuation<Unit>) (Continuation) (new RewardShowTask(ad, activity, (Continuation) completion));
      return continuation;
   }

   @Override
   @Nullable
   public final Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
      return ((RewardShowTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);

   }

   // XORs data in place with the key, repeating the key as needed
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataIndex = 0;
      int keyIndex = 0;
      int dataLength = data.length;
      int keyLength = key.length;
      // The class-name length cancels out in the loop bound below, so all of data is XORed with
      // the cycling key; an empty key with non-empty data throws.
      int className = RewardShowTask.class.getName().length();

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
      // The input array is modified in place, then read as UTF-8.
      byte[] decoded = xorBytes(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }

}
