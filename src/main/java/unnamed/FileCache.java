package unnamed;

import java.io.File;

/** A cache of files on disk. */
public interface FileCache {
    /** Writes one cache entry into the given file. */
    interface CacheWriter {
        boolean encode(File file);
    }
}
