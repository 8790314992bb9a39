package unnamed;

/** Turns a cached value into stored form. */
public interface ValueEncoder {
}
