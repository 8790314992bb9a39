/*
 * Relays slider changes from the RangeSeekBar to BridgeActivity's zoom. onRangeChanged forwards
 * the left value to BridgeActivity.setZoom only when its boolean argument is false; the right
 * value is never used. The touch start and stop callbacks do nothing, so zoom follows range
 * changes alone. The listener holds the activity it was built for and has no other state.
 */
package com.xiaomi.mipush.sdk;

import androidx.annotation.Nullable;

import com.jaygoo.widget.RangeSeekBar;

import java.nio.charset.StandardCharsets;

import unnamed.OnRangeChangedListener;

public final class BridgeActivityRangeListener implements OnRangeChangedListener
{
    /**
     * The activity whose zoom this listener drives; set once by the constructor.
     */
    public final BridgeActivity activity;
    
    public BridgeActivityRangeListener(final BridgeActivity activity) {
        this.activity = activity;
    }
    
    public static String decode(final byte[] data, final byte[] key) {
        final byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
    
    // XORs the data in place with the key, repeating the key as needed
    public static byte[] xor(final byte[] data, final byte[] key) {
        final int length = data.length;
        final int keyLength = key.length;
        int i = 0;
        int k = 0;
        // Adding and subtracting the class-name length leaves data.length as the bound, so the key
        // repeats across the whole array.
        while (i < BridgeActivityRangeListener.class.getName().length() + length
                - BridgeActivityRangeListener.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }
    
    @Override
    public void onRangeChanged(@Nullable final RangeSeekBar rangeSeekBar, final float n, final float n2, final boolean b) {
        BridgeActivity.getMessage(this.activity);
        final StringBuilder sb = new StringBuilder();
        sb.append(decode(new byte[] {}, new byte[] {})).append(n).append(' ').append(n2).append(' ').append(b);
        // Calls with the flag true leave the zoom unchanged; otherwise n is passed as the slider
        // value, which applyZoom scales between the min and max ratios.
        if (!b) {
            BridgeActivity.setZoom(this.activity, n);
        }
    }
    
    /**
     * Touch start and end need no handling.
     */
    @Override
    public void onStartTrackingTouch(@Nullable final RangeSeekBar rangeSeekBar, final boolean b) {
    }
    
    @Override
    public void onStopTrackingTouch(@Nullable final RangeSeekBar rangeSeekBar, final boolean b) {
    }
}
