package unnamed;

import java.nio.file.Path;

/** A file met on a walk of a file tree: its path, its file key (null if unknown) and the entry of its folder. */
public final class FileEntry {
    private final Path path;
    private final Object fileKey;
    private final FileEntry parent;

    public FileEntry(Path path, Object fileKey, FileEntry parent) {
        this.path = path;
        this.fileKey = fileKey;
        this.parent = parent;
    }

    public Path getPath() {
        return path;
    }

    public Object getFileKey() {
        return fileKey;
    }

    public FileEntry getParent() {
        return parent;
    }
}
