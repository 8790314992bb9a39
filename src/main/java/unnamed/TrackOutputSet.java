package unnamed;

/** A simple TrackOutputProvider that has a fixed set of track types. */
public final class TrackOutputSet implements ChunkExtractor.TrackOutputProvider {

  public static final String TAG = "BaseMediaChunkOutput";

  public final int[] trackTypes;
  public final SampleQueue[] trackOutputs;

  /**
   * @param trackTypes The track types of the tracks exposed by this provider.
   * @param trackOutputs The outputs for the tracks.
   */
  public TrackOutputSet(int[] trackTypes, SampleQueue[] trackOutputs) {
    this.trackTypes = trackTypes;
    this.trackOutputs = trackOutputs;
  }

  /**
   * Returns the write index for each of the individual outputs, or 0 where an output is absent.
   */
  public int[] getIndices() {
    int[] result = new int[trackOutputs.length];
    for (int i = 0; i < trackOutputs.length; i++) {
      SampleQueue trackOutput = trackOutputs[i];
      if (trackOutput != null) {
        result[i] = trackOutput.getWriteIndex();
      }
    }
    return result;
  }

  // TrackOutputProvider implementation.

  @Override
  public TrackOutputListener createTrackOutput(int id, int type) {
    for (int i = 0; i < trackTypes.length; i++) {
      if (type == trackTypes[i]) {
        return trackOutputs[i];
      }
    }
    new StringBuilder().append("Unmatched track of type: ").append(type);
    return new DiscardingTrackOutput();
  }

  /** Calls discardTo with {@code positionUs} on all contained outputs. */
  public void seekTo(long positionUs) {
    for (SampleQueue trackOutput : trackOutputs) {
      if (trackOutput != null) {
        trackOutput.discardTo(positionUs);
      }
    }
  }
}
