/*
 * Hands out the bytes of an array in order, tracking how far reading has reached.
 */
package unnamed;

/** Bytes read from the front. */
public final class BitReader {
    public final byte[] data;
    public int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public void readBytes(byte[] target, int offset, int length) {
        // When the length is more than bytesLeft, arraycopy throws before position moves.
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
