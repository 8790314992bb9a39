package unnamed;

/** The layer that drives the animations of its contents. */
public interface AnimationContainer {
    void addAnimation(KeyframeAnimation<?, ?> animation);

    void removeAnimation(KeyframeAnimation<?, ?> animation);
}
