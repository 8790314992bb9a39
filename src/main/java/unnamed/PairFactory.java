/*
 * Wraps two values in an immutable map entry, whose setValue throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;

/** Makes a key-value pair. */
public final class PairFactory {
    private PairFactory() {
    }

    public static <K, V> Map.Entry<K, V> pairOf(K first, V second) {
        return new AbstractMap.SimpleImmutableEntry<>(first, second);
    }
}
