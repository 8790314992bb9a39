/*
 * Closes a Closeable and ignores an IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closes a stream and ignores the failure. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        // A null closeable is a no-op.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
