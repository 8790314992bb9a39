package unnamed;

import java.io.IOException;

/** A source of bytes opened for one range. */
public interface DataSourceHost {
    /** Opens the range and returns its length, or -1 when unknown. */
    long open(DataRange range) throws IOException;

    /** Reads up to length bytes; -1 at the end of the range. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
