package unnamed;

/** A suspended computation that is resumed with the outcome of what it waited for. */
public interface Continuation<T> {
    void resumeWith(Object result);
}
