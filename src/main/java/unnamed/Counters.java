package unnamed;

/** Mutable counters shared by lambdas and callbacks. */
public final class Counters {
    private Counters() {
    }

    public static final class Counter {
        public int count;
    }
}
