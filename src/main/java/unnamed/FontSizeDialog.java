/*
 * Dialog that lets the user pick a font size on a range seek bar and saves it. onCreate loads the
 * saved scale from the default MMKV store and sets the left thumb to 0, 50 or 100. The listener
 * records the left value in progressValue. The confirm button maps that value to a small, normal
 * or big scale, writes it under the font scale key and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaygoo.widget.RangeSeekBar;
import com.tencent.mmkv.MMKV;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.SpConstants;

import java.nio.charset.StandardCharsets;

/**
 * 功能描述：文字大小设置
 */
public final class FontSizeDialog extends Dialog {

    /**
     * -1 means the bar has not reported a value, so confirming leaves the stored scale unchanged.
     */
    private float progressValue = -1;

    public FontSizeDialog(@NonNull Context context) {
        super(context);
        Preconditions.checkParameterIsNotNull(context, xorDecodeToString(new byte[]{},
        new byte[]{}));
    }

    /**
     * Exact float comparisons: a left value of 0 gives small and 100 gives big; any other value,
     * e.g. 50 or 37.5, gives normal.
     */
    private static final void onConfirmClick(FontSizeDialog fontSizeDialog, View view) {
        Preconditions.checkParameterIsNotNull(fontSizeDialog, xorDecodeToString(new byte[]{}, new byte[]{}));
        if (!(fontSizeDialog.progressValue == -1f)) {
            float fontScale = SpConstants.INSTANCE.getFONT_SCALE_NORMAL();
            if (fontSizeDialog.progressValue == 0f) {
                fontScale = SpConstants.INSTANCE.getFONT_SCALE_SMALL();
            } else if (fontSizeDialog.progressValue == 100f) {
                fontScale = SpConstants.INSTANCE.getFONT_SCALE_BIG();
            }
            MMKV.defaultMMKV().putFloat(SpConstants.INSTANCE.getFONT_SCALE(), fontScale);
        }
        // The dialog closes on confirm whether or not a value was stored.
        fontSizeDialog.dismiss();
    }

    /**
     * XORs the bytes with the cycled key, then reads the result as UTF-8.
     */
    public static String xorDecodeToString(byte[] encoded, byte[] key) {
        byte[] decoded = xorBytes(encoded, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int encodedLength = data.length;
        int keyLength = key.length;
        // The class-name length is added here and subtracted in the loop bound, so the loop runs
        // exactly data.length times.
        int totalLength = encodedLength + FontSizeDialog.class.getName().length();
        for (int i = 0, k = 0; i < totalLength - FontSizeDialog.class.getName().length(); i++, k++) {
            // The key repeats cyclically; a non-empty key is required whenever data is non-empty,
            // since key[0] is read.
            if (k >= keyLength) {
                k = 0;
            }
            // Works in place: the caller's array is changed and returned.
            data[i] ^= key[k];
        }
        return data;
    }

    public final void setProgressValue(float f) {
        this.progressValue = f;
    }

    public final float getProgressValue() {
        return this.progressValue;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oOoOOooOoOOOoOooOO);
        RangeSeekBar rangeSeekBar = findViewById(R.id.l11l11llLllL11);
        // The default is the normal scale; a stored value matching none of the three constants
        // leaves the bar at its layout position.
        float aFloat = MMKV.defaultMMKV().getFloat(SpConstants.INSTANCE.getFONT_SCALE(), SpConstants.INSTANCE.getFONT_SCALE_NORMAL());
        if (aFloat == SpConstants.INSTANCE.getFONT_SCALE_SMALL()) {
            rangeSeekBar.setProgress(0, 0);
        } else if (aFloat == SpConstants.INSTANCE.getFONT_SCALE_NORMAL()) {
            rangeSeekBar.setProgress(50, 50);
        } else if (aFloat == SpConstants.INSTANCE.getFONT_SCALE_BIG()) {
            rangeSeekBar.setProgress(100, 100);
        }

        findViewById(R.id.oOOOoOoOooOOoOOOoOO).setOnClickListener(view -> onConfirmClick(FontSizeDialog.this, view));
        // Only the left thumb value is recorded; rightValue and the touch callbacks are ignored.
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

            // The same in-place XOR helpers as the outer class, declared inside the listener.
            public static String xorDecodeToString(byte[] encoded, byte[] key) {
                byte[] decoded = xorBytes(encoded, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }

            private static byte[] xorBytes(byte[] data, byte[] key) {
                int encodedLength = data.length;
                int keyLength = key.length;
                int totalLength = encodedLength + FontSizeDialog.class.getName().length();
                for (int i = 0, k = 0; i < totalLength - FontSizeDialog.class.getName().length(); i++, k++) {
                    if (k >= keyLength) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                }
                return data;
            }

            @Override
            public void onRangeChanged(@Nullable RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                xorDecodeToString(new byte[]{}, new byte[]{});
                new StringBuilder(xorDecodeToString(new byte[]{}, new byte[]{})).append(leftValue);
                FontSizeDialog.this.setProgressValue(leftValue);
            }

            @Override
            public void onStartTrackingTouch(@Nullable RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(@Nullable RangeSeekBar view, boolean isLeft) {

            }
        });
    }

}
