package unnamed;

import java.io.File;

/** Writes data of one type into a file. */
public interface DataEncoder<T> {
    boolean encode(T data, File file, EncodeOptions options);
}
