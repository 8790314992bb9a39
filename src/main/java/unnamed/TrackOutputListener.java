package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

/** Receives the format, the bytes and the sample boundaries of one track. */
public interface TrackOutputListener {
    void onFormatChanged(Format format);

    /** Reads up to length bytes of sample data; -1 at the end of input when allowed. */
    int readSample(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException;

    void onTrackData(BitReader data, int length);

    /** Ends a sample of size bytes that ended offset bytes before the last byte written. */
    void onSampleData(long timeUs, int flags, int size, int offset, SampleHolder encryption);

    /** Encryption data of a sample. */
    final class SampleHolder {
    }
}
