/*
 * InterstitialShowTask is a coroutine body, written as a SuspendLambda state machine, that
 * AdManager launches on GlobalScope when an interstitial is already ready. invoke builds a fresh
 * copy through create and runs invokeSuspend on it. In state 0 that sets label to 1 and suspends
 * on the delay, and on resumption state 1 falls through to the show. It does not read AdManager's
 * auto-show flag.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.interstitial.api.ATInterstitial;

import java.nio.charset.StandardCharsets;
import kotlin.jvm.functions.Function2;

final class InterstitialShowTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Resume point: 0 before the first run and 1 once the delay has been scheduled; any other value
    * makes invokeSuspend throw IllegalStateException.
    */
   int label;
   final ATInterstitial interstitial;
   final Activity activity;

   public InterstitialShowTask(ATInterstitial interstitial, Activity activity,
                               @Nullable Continuation<? super InterstitialShowTask> completion) {
      // Arity 2 matches the two Function2 arguments, the scope and the continuation.
      super(2, (Continuation) completion);
      this.interstitial = interstitial;
      this.activity = activity;
   }

   // Waits one second, then shows the interstitial
   @Override
   @Nullable
   public final Object invokeSuspend(@NonNull Object $result) {
      Object suspended;
      suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

      switch (label) {
         case 0:
            ResultKt.throwOnFailure($result);
            int delayMs = 1000;
            // Set before delay so that when the delay resumes this same object, the switch takes
            // case 1 instead of scheduling another delay.
            label = 1;
            // The suspended marker tells the caller to wait, and invokeSuspend runs again later.
            // If delay finishes without suspending, break falls through to the show at once.
            if (DelayKt.delay(delayMs, this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            // A failure delivered on resume, such as cancellation, is rethrown here, so the ad is
            // not shown.
            ResultKt.throwOnFailure($result);
            break;
         default:
            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
      }

      interstitial.show(activity);
      return Unit.INSTANCE;
   }

   @Override
   @NonNull
   public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
      // A new instance per create gives each launch its own label starting at 0.
      Continuation<Unit> continuation = (Continuation<Unit>) (Continuation) (new InterstitialShowTask(interstitial, activity, (Continuation) completion));
      return continuation;
   }

   @Override
   @Nullable
   public final Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
      // Unit is the initial result passed to state 0.
      return ((InterstitialShowTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // XORs data in place with the key, repeating the key as needed
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataIndex = 0;
      int keyIndex = 0;
      int dataLength = data.length;
      int keyLength = key.length;
      // The class-name length cancels out in the loop bound below, so every data byte is XORed
      // with the cycling key; an empty key with non-empty data throws.
      int className = InterstitialShowTask.class.getName().length();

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
      // The input array is changed in place before UTF-8 decoding.
      byte[] decoded = xorBytes(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }
}
