/*
 * Loads one media sample from a data source into a single track output. load opens the range from
 * the current loadPosition and feeds bytes through readSample until end of input. It then records
 * one key-frame sample covering all bytes counted, stamped with the chunk start time. Progress and
 * completion live in volatile fields, so other threads can poll them while load runs. cancelLoad
 * does nothing, so a load ends only by finishing or throwing.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

/**
 * A chunk which contains a single sample.
 */
public final class SingleSampleChunk extends TimedMediaChunk {

  public volatile boolean loadCompleted;
  public volatile int loadPosition;
  public final int trackIndex;
  public final Format sampleFormat;

  public SingleSampleChunk(DataSourceHost dataSource, DataRange dataSpec,  Format trackFormat,
       int trackSelectionReason,  Object trackSelectionData, long startTimeUs, long endTimeUs,
      long chunkIndex, int trackType, Format sampleFormat) {
    // The clipped end time passed up is Long.MIN_VALUE + 1.
    super(
        dataSource,
        dataSpec,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        startTimeUs,
        endTimeUs,
        /* clippedEndTimeUs= */ -9223372036854775807L,
        chunkIndex);
    // The trackType argument is stored here and later passed as the second argument to
    // createTrackOutput, with id 0.
    this.trackIndex = trackType;
    this.sampleFormat = sampleFormat;
  }

  @Override
  public boolean isLoadCompleted() {
    return loadCompleted;
  }

  @Override
  public void cancelLoad() {
    // Do nothing.
  }

  @Override
  public void load() throws IOException, InterruptedException {
    // Starting at loadPosition means a repeated call skips bytes already counted by an earlier
    // attempt.
    DataRange loadDataSpec = dataSpec.subrange(loadPosition);
    try {
      long length = dataSource.open(loadDataSpec);
      // -1 means the length is unknown
      if (length != -1L) {
        // Converts the remaining length to an absolute end. If open reports 500 bytes from
        // position 200, the input is told the data ends at 700.
        length += loadPosition;
      }
      DataSourceInput extractorInput = new DataSourceInput(dataSource, loadPosition, length);
      TrackOutputSet trackOutput = getTrackOutputs();
      trackOutput.seekTo(0L);
      TrackOutputListener output = trackOutput.createTrackOutput(0, trackIndex);
      // The sample format is sent before any bytes, so the output knows the format when data
      // arrives.
      output.onFormatChanged(sampleFormat);
      int bytesRead = 0;
      // -1 marks the end of input
      while (bytesRead != -1) {
        // The count is added before the next read, so the final -1 is never added. Reads of 300,
        // 200 and then -1 leave loadPosition at 500.
        loadPosition += bytesRead;
        bytesRead = output.readSample(extractorInput, Integer.MAX_VALUE, true);
      }
      // flag 1: key frame
      output.onSampleData(startTimeUs, 1, loadPosition, 0, null);
    } finally {
      // Closing in finally releases the source even when open or a read throws.
      DataSourceUtil.closeQuietly(dataSource);
    }
    // Reached only when nothing was thrown, so a failed load leaves this false with loadPosition
    // at the bytes counted so far.
    loadCompleted = true;
  }

  @Override
  public long getLoadPosition() {
    return loadPosition;
  }

}
