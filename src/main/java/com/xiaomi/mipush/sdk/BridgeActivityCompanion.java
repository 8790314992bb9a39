/*
 * Launches BridgeActivity from a Context through start, which checks that the context is non-null
 * and then sends an explicit Intent for the activity. It carries its own copy of the byte helpers
 * used to build that check's message.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;

import unnamed.DefaultConstructorMarker;
import unnamed.Preconditions;

public final class BridgeActivityCompanion
{
    private BridgeActivityCompanion() {
    }
    
    /**
     * Ignores its marker argument and delegates to the private constructor; BridgeActivity passes
     * null here.
     */
    public BridgeActivityCompanion(final DefaultConstructorMarker marker) {
        this();
    }
    
    // XORs the data in place with the key, repeating the key as needed
    public static byte[] xor(final byte[] data, final byte[] key) {
        final int length = data.length;
        final int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The class-name length cancels out, so each byte of data is mixed with the key exactly
        // once.
        while (i < BridgeActivityCompanion.class.getName().length() + length
                - BridgeActivityCompanion.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }
    
    public static String decode(final byte[] data, final byte[] key) {
        final byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
    
    public final void start(@NonNull final Context context) {
        Preconditions.checkParameterIsNotNull(context, decode(new byte[] {}, new byte[] {}));
        // The Intent names BridgeActivity directly, so the system needs no intent filter to
        // resolve it.
        context.startActivity(new Intent(context, BridgeActivity.class));
    }
}
