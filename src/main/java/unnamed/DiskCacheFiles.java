/*
 * Holds a cache directory together with the file-name generator, key and value encoders and parser
 * used for it, and maps a cache key to a file under that directory by passing the key through the
 * file-name generator.
 */
package unnamed;

import java.io.File;

public class DiskCacheFiles {
    public final File directory;
    public final FileNameGenerator fileNameGenerator;
    public final KeyEncoder keyEncoder;
    public final ValueEncoder valueEncoder;
    public final ParamParser transformer;

    public DiskCacheFiles(File directory, FileNameGenerator fileNameGenerator, KeyEncoder keyEncoder, ValueEncoder valueEncoder, ParamParser transformer) {
        this.directory = directory;
        this.fileNameGenerator = fileNameGenerator;
        this.keyEncoder = keyEncoder;
        this.valueEncoder = valueEncoder;
        this.transformer = transformer;
    }

    /**
     * No file is created or checked for existence here; new File only builds the path from the
     * directory and the generated name.
     */
    public File getFile(String key) {
        String fileName = this.fileNameGenerator.generate(key);
        return new File(this.directory, fileName);
    }
}
