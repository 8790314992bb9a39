package unnamed;

/** Where an ad comes from. */
public final class AdSource {
    /** The kind of ad a source serves. */
    public static final class AdFormat {
    }
}
