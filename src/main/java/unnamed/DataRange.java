package unnamed;

/** A byte range of a source: from position, length bytes (-1: to the end). */
public final class DataRange {
    public final long position;
    public final long length;

    public DataRange(long position, long length) {
        this.position = position;
        this.length = length;
    }

    public DataRange subrange(long offset) {
        return new DataRange(position + offset, length == -1 ? -1 : length - offset);
    }
}
