/*
 * Finds the ZIP end-of-central-directory record and reads the 24 bytes just before the central
 * directory as a signing-block footer. It then walks the block's id-value pairs to the channel
 * entry and parses that entry as JSON. A malformed size, a missing record, an I/O error or bad
 * JSON each ends in null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel that a packaging tool wrote into an APK's signing block (a JSON value under
 * the id 0x71777777 with the key "channel"); null when there is none.
 */
public final class ApkChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    /**
     * These are the two halves of the 16-byte magic that closes a signing block, compared as
     * little-endian longs.
     */
    private static final long SIGNING_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIGNING_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private ApkChannelReader() {
    }

    public static ApkChannelInfo readApkChannel(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirectoryOffset(file);
            // The footer needs 24 bytes and the block's leading size field 8 more, and the -1 for
            // a missing record also lands here.
            if (centralDirOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != SIGNING_BLOCK_MAGIC_LO || footer.getLong(16) != SIGNING_BLOCK_MAGIC_HI
                    || blockSize < 24 || blockSize > centralDirOffset - 8) {
                return null;
            }
            // The pairs start just past the leading size field and end where the footer begins:
            // with the directory at 1000 and a size of 100, 76 bytes are read from 900.
            ByteBuffer pairs = read(file, centralDirOffset - blockSize - 8 + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                // Each pair is an 8-byte length covering the 4-byte id and the value, and one bad
                // length abandons the whole read.
                if (length < 4 || length - 4 > pairs.remaining()) {
                    return null;
                }
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    String json = new String(value, StandardCharsets.UTF_8);
                    // The first pair with the id wins, and JSON without the key still yields an
                    // info object whose channel is null.
                    return new ApkChannelInfo(new JSONObject(json).optString("channel", null));
                }
            }
            return null;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static long findCentralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        // The record is 22 bytes plus a comment of at most 0xffff bytes, so it lies within this
        // tail.
        int window = (int) Math.min(length, 22 + 0xffff);
        ByteBuffer tail = read(file, length - window, window);
        // Scanning backwards takes the match nearest the end, and a file under 22 bytes skips the
        // loop and returns -1.
        for (int i = window - 22; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50) {
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        // The ZIP and signing-block fields are little-endian, and readFully past the end throws,
        // which the caller turns into null.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
