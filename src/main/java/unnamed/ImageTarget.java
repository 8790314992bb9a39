package unnamed;

/** Where a requested image is shown. */
public interface ImageTarget {
}
