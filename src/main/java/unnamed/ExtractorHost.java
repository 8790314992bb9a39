package unnamed;

/** An extractor: it is told where to write and where to seek. */
public interface ExtractorHost {
    void init(ExtractorOutput output);

    void seek(long position, long timeUs);
}
