package unnamed;

import com.airbnb.lottie.LottieComposition;

/** The drawable a content draws into: its composition, and a redraw request. */
public interface DrawableHost {
    LottieComposition getComposition();

    void invalidateSelf();
}
