/*
 * Adapts a DataEncoder to the FileCache.CacheWriter interface by holding the data and options, so
 * the cache can write them into a file it chooses.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public class DataFileEncoder<DataType> implements FileCache.CacheWriter {
    public final DataType data;
    public final DataEncoder<DataType> encoder;
    public final EncodeOptions options;

    public DataFileEncoder(DataEncoder<DataType> encoder, DataType data, EncodeOptions options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean encode(@NonNull File file) {
        // The encoder's success flag is returned unchanged as the writer's result.
        return encoder.encode(data, file, options);
    }
}
