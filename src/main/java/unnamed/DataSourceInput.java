/*
 * Wraps an opened DataSourceHost as an ExtractorInput and tracks how far into it reading has got.
 */
package unnamed;

import java.io.IOException;

/** An {@link ExtractorInput} over an opened data source, counting the position. */
public final class DataSourceInput implements ExtractorInput {
    public final DataSourceHost dataSource;
    public final long length;
    /**
     * Starts at the offset the source was opened at and grows by each successful read.
     */
    public long position;

    public DataSourceInput(DataSourceHost dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int read = dataSource.read(target, offset, length);
        // Only a positive count moves the position, so the -1 returned at the end leaves it
        // unchanged.
        if (read > 0) {
            position += read;
        }
        return read;
    }
}
