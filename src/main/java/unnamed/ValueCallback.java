package unnamed;

/** Supplies a value that replaces an animated property. */
public interface ValueCallback<T> {
    T getValue();
}
