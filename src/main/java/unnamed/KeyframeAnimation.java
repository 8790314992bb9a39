package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that changes with the animation's progress (0..1): the keyframes are spread evenly and
 * each holds until the next.
 */
public class KeyframeAnimation<K, A> {
    public final List<A> keyframes;
    public final List<UpdateListener> listeners = new ArrayList<>();
    public float progress;

    public KeyframeAnimation(List<A> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(UpdateListener listener) {
        listeners.add(listener);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        for (UpdateListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public A getValue() {
        int index = Math.min(keyframes.size() - 1, (int) (progress * keyframes.size()));
        return keyframes.get(Math.max(index, 0));
    }

    /** Told when the value changes. */
    public interface UpdateListener {
        void onValueChanged();
    }
}
