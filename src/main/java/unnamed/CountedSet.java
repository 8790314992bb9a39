package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * Set whose size is supplied by subclasses.
 */
@SinceVersion(version = "1.1")
public abstract class CountedSet<E> extends AbstractSet<E> implements Set<E>,
        MutableSetMarker {
    @Override
    public abstract boolean add(E e);

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
