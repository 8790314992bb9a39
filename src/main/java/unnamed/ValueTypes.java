package unnamed;

import com.airbnb.lottie.utils.Utils;

/** The scales values of an animation file are read with. */
public final class ValueTypes {
    private ValueTypes() {
    }

    /** Screen density: file units are dp. */
    public static float floatType() {
        return Utils.dpScale();
    }
}
