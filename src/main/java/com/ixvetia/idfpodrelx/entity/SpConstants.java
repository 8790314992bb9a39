package com.ixvetia.idfpodrelx.entity;

import java.nio.charset.StandardCharsets;

import androidx.annotation.NonNull;

public final class SpConstants {

    @NonNull
    public static final SpConstants INSTANCE = new SpConstants();

    @NonNull
    private static final String FONT_SCALE = decodeString(new byte[]{}, new byte[]{});

    private static final float FONT_SCALE_SMALL = 0.7f;
    private static final float FONT_SCALE_NORMAL = 1.0f;
    private static final float FONT_SCALE_BIG = 1.5f;
    private SpConstants() {
    }

    public static String decodeString(byte[] bytes, byte[] key) {
        byte[] xorBytes = xorBytes(bytes, key);
        return new String(xorBytes, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] bytes, byte[] key) {
        int length = bytes.length;
        int keyLength = key.length;
        int keyIndex = 0;
        for (int i = 0; i < com.ixvetia.idfpodrelx.entity.SpConstants.class.getName().length() + length - com.ixvetia.idfpodrelx.entity.SpConstants.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return bytes;
    }

    @NonNull
    public final String getFONT_SCALE() {
        return FONT_SCALE;
    }

    public final float getFONT_SCALE_NORMAL() {
        return FONT_SCALE_NORMAL;
    }

    public final float getFONT_SCALE_SMALL() {
        return FONT_SCALE_SMALL;
    }

    public final float getFONT_SCALE_BIG() {
        return FONT_SCALE_BIG;
    }
}
