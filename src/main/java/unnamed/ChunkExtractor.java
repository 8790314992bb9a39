package unnamed;

/** Extracts the samples of a chunk into track outputs. */
public interface ChunkExtractor {
    /** Gives the output for each track found. */
    interface TrackOutputProvider {
        TrackOutputListener createTrackOutput(int id, int type);
    }
}
