/*
 * Sets up a LottieAnimationView when the shared INSTANCE is invoked as a Kotlin Function1: invoke
 * casts the argument to the view type and calls configure. That method sets an animation and an
 * image assets folder from decoded names, loops playback indefinitely and resets scale to 1.
 * decode XORs its data in place with the cycling key before reading UTF-8.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import java.nio.charset.StandardCharsets;
import kotlin.jvm.functions.Function1;

final class LottieScaleOneFolderInit extends Lambda implements Function1 {
    public static final LottieScaleOneFolderInit INSTANCE = new LottieScaleOneFolderInit();

    public LottieScaleOneFolderInit() {
        super(1);
    }

    // XORs data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int j = 0;
        // The loop limit is data.length, since the class-name length is added and then subtracted
        // again.
        while (i < dataLength + LottieScaleOneFolderInit.class.getName().length() - LottieScaleOneFolderInit.class.getName().length()) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
            i++;
            j++;
        }
        return data;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public final void configure(@NonNull LottieAnimationView view) {
        Preconditions.checkParameterIsNotNull(view, decode(new byte[]{}, new byte[]{}));

        view.setAnimation(decode(new byte[]{}, new byte[]{}));

        // The assets folder tells the view where to find images that the animation refers to.
        view.setImageAssetsFolder(decode(new byte[]{}, new byte[]{}));

        view.setRepeatMode(1);
        view.setRepeatCount(-1);

        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    @Override
    public Object invoke(Object value) {
        // A non-LottieAnimationView argument raises ClassCastException; Unit.INSTANCE satisfies
        // the Function1 return type.
        configure((LottieAnimationView) value);
        return Unit.INSTANCE;
    }
}
