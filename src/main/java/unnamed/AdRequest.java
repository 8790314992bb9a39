package unnamed;

/** The request an ad is loaded for. */
public final class AdRequest {
}
