/*
 * Acts as the ExtractorOutput of a host extractor and fans its tracks out to a replaceable
 * TrackOutputProvider. The host calls track() to register tracks, seekMap() to publish seeking
 * data and endTracks() to freeze the format list. startOutput initialises the host on its first
 * call. Later calls seek the host and rebind every existing TrackOutputProxy to the new provider.
 * Each proxy forwards samples and formats to its current delegate, or to a discarding output when
 * no provider is set.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;

/**
 * Wraps an extractor and routes its tracks to the outputs supplied by a {@link TrackOutputProvider}.
 */
public final class TrackOutputCollection implements ExtractorOutput {

    public final ExtractorHost host;

    /**
     * Compared with the type argument of track(); the track whose type equals it gets trackFormat
     * as its default format.
     */
    public final int trackId;

    public final Format trackFormat;

    /**
     * Ensures host.init runs only on the first startOutput call.
     */
    public boolean initialized;

    /**
     * Null until endTracks runs; after that track() rejects new ids.
     */
    public Format[] formats;

    public SeekMap seekMap;

    public TrackOutputProvider outputProvider;

    /**
     * Proxies keyed by track id, reused when the host asks for the same id again.
     */
    public final SparseArray<TrackOutputProxy> trackOutputs;

    public TrackOutputCollection(ExtractorHost extractorOutput, int trackId, Format trackFormat) {
        this.host = extractorOutput;
        this.trackId = trackId;
        this.trackFormat = trackFormat;
        this.trackOutputs = new SparseArray<>();
    }

    @Override
    public void endTracks() {
        // Formats come out in SparseArray index order, which is ascending key order, e.g. ids 3
        // then 1 give [format of 1, format of 3]; an entry is null if that proxy never received a
        // format.
        Format[] tracks = new Format[this.trackOutputs.size()];
        for (int i = 0; i < this.trackOutputs.size(); i++) {
            tracks[i] = (this.trackOutputs.valueAt(i)).format;
        }
        this.formats = tracks;
    }

    public Format[] getFormats() {
        return this.formats;
    }

    @Override
    public TrackOutputListener track(int id, int type) {
        TrackOutputProxy trackOutput = this.trackOutputs.get(id);
        if (trackOutput == null) {
            // Registering a new id after endTracks fails with an IllegalStateException.
            Assertions.checkState(this.formats == null);
            trackOutput = new TrackOutputProxy(id, type, type == this.trackId ? this.trackFormat : null);
            // Before the first startOutput the provider is null, so new proxies start with a
            // discarding output.
            trackOutput.bindProvider(this.outputProvider);
            this.trackOutputs.put(id, trackOutput);
        }
        return trackOutput;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    public void startOutput(TrackOutputProvider provider, long positionConsumed) {
        this.outputProvider = provider;
        if (!initialized) {
            this.host.init(this);
            // On the first call the host seeks only when a position is given.
            if (positionConsumed != C.TIME_UNSET) {
                this.host.seek(0, positionConsumed);
            }
            this.initialized = true;
            return;
        }
        // Later calls always seek, passing 0 in place of C.TIME_UNSET.
        this.host.seek(0, positionConsumed == C.TIME_UNSET ? 0 : positionConsumed);
        // Rebinding lets each proxy obtain a fresh delegate and replay its last format to it.
        for (int i = 0; i < this.trackOutputs.size(); i++) {
            this.trackOutputs.valueAt(i).bindProvider(provider);
        }
    }

    public SeekMap getSeekMap() {
        return this.seekMap;
    }

    public static final class TrackOutputProxy implements TrackOutputListener {

        public final int trackId;

        /**
         * Non-null only for the track whose type matched trackId.
         */
        public final Format defaultFormat;

        public final int trackType;

        /**
         * Null until bindProvider; track() binds each proxy as soon as it is created, so the
         * forwarding methods have a target.
         */
        public TrackOutputListener delegate;

        /**
         * Last format after merging, kept so it can be replayed after rebinding.
         */
        public Format format;

        public TrackOutputProxy(int trackId, int trackType, Format defaultFormat) {
            this.trackId = trackId;
            this.trackType = trackType;
            this.defaultFormat = defaultFormat;
        }

        /**
         * The sample and read calls pass straight through to the current delegate.
         */
        @Override
        public void onSampleData(long timeUs, int streamType, int size, int offset, TrackOutputListener.SampleHolder sampleHolder) {
            this.delegate.onSampleData(timeUs, streamType, size, offset, sampleHolder);
        }

        @Override
        public void onTrackData(BitReader bitReader, int count) {
            this.delegate.onTrackData(bitReader, count);
        }

        @Override
        public int readSample(ExtractorInput extractorInput, int count, boolean allowEndOfStream) throws IOException, InterruptedException {
            return this.delegate.readSample(extractorInput, count, allowEndOfStream);
        }


        public void bindProvider(TrackOutputProvider provider) {
            if (provider == null) {
                // A null provider swaps in a discarding output, and the format is not replayed to
                // it.
                this.delegate = new DiscardingTrackOutput();
                return;
            }
            this.delegate = provider.createTrackOutput(this.trackId, this.trackType);
            // Replays the known format so a newly created delegate starts with it.
            if (this.format != null) {
                this.delegate.onFormatChanged(format);
            }
        }

        @Override
        public void onFormatChanged(Format format) {
            // The incoming format is merged with defaultFormat when one exists, and the merged
            // result is both stored and forwarded.
            this.format = this.defaultFormat != null ? format.withManifestFormatInfo(this.defaultFormat) : format;
            this.delegate.onFormatChanged(this.format);
        }

    }

    /**
     * A provider for the {@link TrackOutputListener}s.
     */
    public interface TrackOutputProvider {

        /**
         * Returns a {@link TrackOutputListener} for the specified track.
         *
         * @param id   A track identifier.
         * @param type The type of the track.
         * @return TrackOutputListener for the specified track.
         */
        TrackOutputListener createTrackOutput(int id, int type);

    }
}
