package unnamed;

import java.nio.charset.StandardCharsets;

public class StringTable {
    public static class XorStrings {
        public static final String encodedValue1 = decode(new byte[]{}, new byte[]{});
        public static final String encodedValue2 = decode(new byte[]{}, new byte[]{});
        public static final String encodedValue3 = decode(new byte[]{}, new byte[]{});
        public static final String encodedValue4 = decode(new byte[]{}, new byte[]{});
        public static final String encodedValue5 = decode(new byte[]{}, new byte[]{});

        // XORs the encoded bytes in place with the repeating key
        private static byte[] xorBytes(byte[] encoded, byte[] key) {
            int encodedLength = encoded.length;
            int keyLength = key.length;
            int keyIndex = 0;

            for (int i = 0; i < XorStrings.class.getName().length() + encodedLength - XorStrings.class.getName().length(); i++) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
                keyIndex++;
            }

            return encoded;
        }


        public static String decode(byte[] encoded, byte[] key) {
            byte[] xorBytes = xorBytes(encoded, key);

            return new String(xorBytes, StandardCharsets.UTF_8);
        }
    }
}
