package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.markers.KMutableSet;

import java.util.AbstractSet;
import java.util.Set;

/**
 * Set whose size is supplied by subclasses.
 */
@SinceKotlin(version = "1.1")
public abstract class CountedSet<E> extends AbstractSet<E> implements Set<E>,
        KMutableSet {
    @Override
    public abstract boolean add(E e);

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
