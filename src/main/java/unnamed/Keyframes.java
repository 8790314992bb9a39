package unnamed;

import java.util.Arrays;
import java.util.List;

/** The keyframe values of one property, from which an animation is made. */
public final class Keyframes<T> {
    public final List<T> values;

    @SafeVarargs
    public Keyframes(T... values) {
        this.values = Arrays.asList(values);
    }

    public KeyframeAnimation<T, T> createAnimation() {
        return new KeyframeAnimation<>(values);
    }
}
