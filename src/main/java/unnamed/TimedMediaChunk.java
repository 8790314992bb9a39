/*
 * Base of a media chunk that covers startTimeUs to endTimeUs of one track format and is read from
 * dataSource over the range dataSpec. The caller sets the outputs with init before load;
 * subclasses implement loading, cancelling, completion and load position. All other fields are
 * fixed at construction.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

/** A chunk of media between two times, loaded from a data source into track outputs. */
public abstract class TimedMediaChunk {
    public final DataSourceHost dataSource;
    public final DataRange dataSpec;
    public final Format trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long clippedEndTimeUs;
    public final long chunkIndex;
    /**
     * Null until init is called; getTrackOutputs returns it as it is.
     */
    private TrackOutputSet trackOutputs;

    public TimedMediaChunk(DataSourceHost dataSource, DataRange dataSpec, Format trackFormat, int trackSelectionReason,
            Object trackSelectionData, long startTimeUs, long endTimeUs, long clippedEndTimeUs, long chunkIndex) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.clippedEndTimeUs = clippedEndTimeUs;
        this.chunkIndex = chunkIndex;
    }

    /** Sets the outputs the chunk loads into; called before {@link #load()}. */
    public void init(TrackOutputSet trackOutputs) {
        this.trackOutputs = trackOutputs;
    }

    public final TrackOutputSet getTrackOutputs() {
        return trackOutputs;
    }

    public abstract boolean isLoadCompleted();

    public abstract void cancelLoad();

    /**
     * Blocks the calling thread and may throw IOException or InterruptedException.
     */
    public abstract void load() throws IOException, InterruptedException;

    public abstract long getLoadPosition();
}
