package unnamed;

/** The player kind JTransitActivity registers with ComponentRegistry. */
public final class FeatureType {
    private FeatureType() {
    }
}
