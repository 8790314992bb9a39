/*
 * Stores in memory what an extractor writes to one track: the latest Format, all sample bytes back
 * to back in one stream, and one record per finished sample. readSample and onTrackData append
 * bytes, and onSampleData then marks where a sample ends. Records are held as {timeUs, flags,
 * size}.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Keeps the samples written to one track: their bytes, times and flags. */
public class SampleQueue implements TrackOutputListener {
    public Format format;
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public final List<long[]> samples = new ArrayList<>();

    /**
     * The index the next sample record will take, equal to the number held now.
     */
    public int getWriteIndex() {
        return samples.size();
    }

    /** Drops the samples that start before timeUs. */
    public void discardTo(long timeUs) {
        // Only the records are removed; the bytes already written stay in the stream.
        samples.removeIf(sample -> sample[0] < timeUs);
    }

    @Override
    public void onFormatChanged(Format format) {
        this.format = format;
    }

    @Override
    public int readSample(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        // A call copies at most 4096 bytes, so the caller loops until it has length bytes and gets
        // back the count actually read.
        byte[] buffer = new byte[Math.min(length, 4096)];
        int read = input.read(buffer, 0, buffer.length);
        if (read == -1) {
            // At end of input it returns -1 only when allowed; otherwise EOFException.
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        bytes.write(buffer, 0, read);
        return read;
    }

    @Override
    public void onTrackData(BitReader data, int length) {
        byte[] buffer = new byte[length];
        data.readBytes(buffer, 0, length);
        bytes.write(buffer, 0, length);
    }

    @Override
    public void onSampleData(long timeUs, int flags, int size, int offset, SampleHolder encryption) {
        // offset and encryption are not stored.
        samples.add(new long[]{timeUs, flags, size});
    }
}
