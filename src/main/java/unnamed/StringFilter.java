package unnamed;

/** Accepts or refuses a name. */
public interface StringFilter {
    boolean accepts(String name);
}
