package unnamed;

/** Turns a cache key into stored form. */
public interface KeyEncoder {
}
