package unnamed;

/** A future whose completion listeners run on a given executor (Guava's interface under the name the app calls). */
public interface ListenableFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
