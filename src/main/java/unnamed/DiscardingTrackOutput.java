/*
 * Takes track data and throws it away, while still pulling the bytes through the input so that
 * reading moves forward.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

/** A track output that reads past and drops everything. */
public final class DiscardingTrackOutput implements TrackOutputListener {
    /**
     * One buffer reused for every read, which caps a single read at 4096 bytes: a 10000-byte
     * sample returns 4096 on the first call.
     */
    private final byte[] scratch = new byte[4096];

    @Override
    public void onFormatChanged(Format format) {
    }

    @Override
    public int readSample(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        int read = input.read(scratch, 0, Math.min(scratch.length, length));
        // An end of input is an error only when the caller has not allowed it; otherwise the -1 is
        // passed back.
        if (read == -1 && !allowEndOfInput) {
            throw new java.io.EOFException();
        }
        return read;
    }

    @Override
    public void onTrackData(BitReader data, int length) {
        // Skips the data by moving the reader's position past it.
        data.position += length;
    }

    @Override
    public void onSampleData(long timeUs, int flags, int size, int offset, SampleHolder encryption) {
    }
}
