package unnamed;

/** Where a requested image comes from. */
public interface ImageSource {
}
