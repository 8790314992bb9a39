/*
 * Detects whether a file entry refers to the same file as one of its ancestors, which marks a
 * cycle during a tree walk. The check uses file keys from basic attributes when both entries have
 * one, and falls back to Files.isSameFile otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;

public final class FileUtils {
    public static final Object readFileKey(Path path, LinkOption[] options) {
        return getFileKey(path, options);
    }

    public static final boolean isRecursive(FileEntry entry) {
        return isAncestorSameFile(entry);
    }

    // Returns null when the attributes cannot be read.
    public static final Object getFileKey(Path path, LinkOption[] options) {
        Object fileKey = null;
        try {
            // The options array is copied before the call; a null options array throws on
            // options.length inside the try, is swallowed, and gives null like any other failure.
            BasicFileAttributes attributes = Files.readAttributes(path, BasicFileAttributes.class, Arrays.copyOf(options, options.length));
            fileKey = attributes.fileKey();
        } catch (Throwable e) {
        }
        return fileKey;
    }

    public static final boolean isAncestorSameFile(FileEntry entry) {
        // Walks parent links upward until null, so an entry with no parent returns false at once.
        for (FileEntry ancestor = entry.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
            if (ancestor.getFileKey() != null && entry.getFileKey() != null) {
                if (Preconditions.areEqual(ancestor.getFileKey(), entry.getFileKey())) {
                    return true;
                }
            } else {
                // When either key is missing the filesystem compares the paths directly; IO or
                // security failures count as not the same file and the walk moves on to the next
                // ancestor.
                try {
                    if (Files.isSameFile(ancestor.getPath(), entry.getPath())) {
                        return true;
                    }
                } catch (IOException | SecurityException e) {
                }
            }
        }

        return false;
    }
}
