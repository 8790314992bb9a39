package unnamed;

/** Where a stream can be sought. */
public interface SeekMap {
}
