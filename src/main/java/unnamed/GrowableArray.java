package unnamed;

/**
 * Collects primitive values into an array of the subclass's type (int[], float[]): size() counts the
 * values added so far, ensureCapacity(n) claims the slots up to n, copyInto copies them out in order.
 */
public abstract class GrowableArray<T> {
    private int size;

    protected GrowableArray(int maxSize) {
    }

    public abstract int arrayLength(T array);

    public final int size() {
        return size;
    }

    public final void ensureCapacity(int count) {
        size = count;
    }

    public final int capacity() {
        return size;
    }

    public final T copyInto(T values, T result) {
        System.arraycopy(values, 0, result, 0, size);
        return result;
    }
}
