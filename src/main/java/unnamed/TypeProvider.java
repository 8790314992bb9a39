package unnamed;

/** Something that names types. */
public interface TypeProvider {
}
