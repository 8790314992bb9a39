package unnamed;

import java.io.IOException;

/** Bytes read from a source in order. */
public interface ExtractorInput {
    /** Reads up to length bytes; -1 at the end of input. */
    int read(byte[] target, int offset, int length) throws IOException, InterruptedException;
}
