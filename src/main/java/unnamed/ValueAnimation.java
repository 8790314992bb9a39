package unnamed;

import java.util.Collections;

/** An animation whose value comes from a callback. */
public class ValueAnimation<T> extends KeyframeAnimation<T, T> {
    public final ValueCallback<T> callback;

    public ValueAnimation(ValueCallback<T> callback) {
        super(Collections.emptyList());
        this.callback = callback;
    }

    @Override
    public T getValue() {
        return callback.getValue();
    }
}
