package unnamed;

/** The animated properties a value callback can replace, compared by identity. */
public final class PropertyKeys {
    /** The colors of a gradient. */
    public static final Integer[] GRADIENT_COLOR = new Integer[0];

    private PropertyKeys() {
    }
}
