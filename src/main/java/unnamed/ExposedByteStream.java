/*
 * A ByteArrayOutputStream that exposes its backing array without the copy toByteArray makes.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

public final class ExposedByteStream extends ByteArrayOutputStream {
    public ExposedByteStream(int size) {
        super(size);
    }

    @NonNull
    public final byte[] getBuffer$app_release() {
        // The array's length is the capacity, not size(): with capacity 16 and 5 bytes written,
        // only indexes 0 to 4 hold data.
        byte[] buf = this.buf;
        Preconditions.checkNotNullExpressionValue(buf, "buf");
        return buf;
    }
}
