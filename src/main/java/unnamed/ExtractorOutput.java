package unnamed;

/** Takes the tracks an extractor finds. */
public interface ExtractorOutput {
    TrackOutputListener track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
