package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An animated value: one value, or keyframes each with its start frame. */
public final class Value<T> {
    public final List<Float> frames = new ArrayList<>();
    public final List<T> values = new ArrayList<>();
    public final boolean multiDimensional;

    public Value(boolean multiDimensional) {
        this.multiDimensional = multiDimensional;
    }

    public boolean isStatic() {
        return values.size() == 1;
    }
}
