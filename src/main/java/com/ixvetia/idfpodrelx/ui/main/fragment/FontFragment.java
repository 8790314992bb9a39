/*
 * Lets the user pick a font scale from five fixed steps, previews it on six text views, and writes
 * it to the system font-scale setting. On each load and resume, the stored system value is read,
 * snapped to the nearest step, and pushed to both the seek bar and the preview. Moving the seek
 * bar updates the shared scale field and the preview only; nothing is saved until the button is
 * pressed. That press saves at once if write-settings permission is held; otherwise a dialog leads
 * to the system permission screen, and onActivityResult retries the save on return.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixvetia.idfpodrelx.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.TextSizeHelper;

/**
 * 字体大小调整页面
 */
public final class FontFragment extends BaseFragment {

    /**
     * Current scale, shared by the seek-bar listener, the loader and the save path; it only ever
     * holds a value taken from scaleOptions.
     */
    private float scale = 1.0f;

    private TextView previewTextLarge;
    private TextView previewTextMedium;
    private TextView previewTextSmall;
    private TextView previewTextBody;
    private TextView titleText;
    private TextView captionText;
    private SeekBar scaleSeekBar;
    private Button resetButton;

    private static final int REQUEST_CODE_WRITE_SETTINGS = 1001;

    /**
     * Seek-bar progress is used directly as an index here, so the bar's range must stay within
     * 0..4 or get() throws.
     */
    private final @NonNull List<Float> scaleOptions = ArrayUtils.listOf(new Float[]{
            0.85f, 1.0f, 1.15f, 1.3f, 1.45f
    });

    public FontFragment() {
        super(R.layout.nmnNnnnNmmmmnN);
    }

    @Override
    public void initViews(@NonNull View view) {
        bindViews(view);
        setupScaleSeekBar();
        setupResetButton();

        loadSystemScale();     // 读取系统字体
        applyScaleToTexts();  // 更新预览文字大小
    }

    private void bindViews(View view) {
        scaleSeekBar = view.findViewById(R.id.nnNnNnmnNnmmmnNnN);
        resetButton = view.findViewById(R.id.nnNmnNmmnNmmnnN);
        previewTextLarge = view.findViewById(R.id.i1iIiI1iIiiIiI1iI1);
        previewTextMedium = view.findViewById(R.id.l1lLlLlLlLlL1lLll1);
        previewTextSmall = view.findViewById(R.id.nmnnmnNnNmmmnmm);
        previewTextBody = view.findViewById(R.id.l1111lLl11lLl);
        titleText = view.findViewById(R.id.mmMmmnmMmMmmnmM);
        captionText = view.findViewById(R.id.nmnnmmnnmmmmn);
    }

    private void setupScaleSeekBar() {
        scaleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags are handled, so the setProgress call in loadSystemScale does
                    // not feed back into this listener.
                    setScale(FontFragment.this, ((Number) getScaleOptions(FontFragment.this).get(progress)).floatValue());
                    refreshPreview(FontFragment.this); // 刷新所有文字大小
                }
            }

            @Override
            public void onStartTrackingTouch(@Nullable SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(@Nullable SeekBar seekBar) {}
        });
    }

    private void setupResetButton() {
        resetButton.setOnClickListener((View it) -> {
            // Despite its name, the button saves the current scale rather than resetting it.
            if (canWriteSettings()) {
                applyScaleChange();
            } else {
                showScaleDialog();
            }
        });
    }

    private void showScaleDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.nnNmnNmnNnnNnNmnNm, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .setCancelable(true)
                .create();
        Button btnCancel = dialogView.findViewById(R.id.l1111lL11llLl);
        Button btnGrant = dialogView.findViewById(R.id.l11l11lLlllL);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        // The dialog is dismissed before leaving for the settings screen, so it is not still
        // showing when the user comes back.
        btnGrant.setOnClickListener(v -> {
            dialog.dismiss();
            requestWriteSettings();
        });
        dialog.show();
    }

    private void loadSystemScale() {
        float systemScale;
        try {
            // The default of 1.0 covers a setting that has no value yet; the catch gives the same
            // fallback if the read throws.
            systemScale = Settings.System.getFloat(
                    requireContext().getContentResolver(),
                    decodeString(new byte[]{}, new byte[]{}),
                    1.0f
            );
        } catch (Exception e) {
            systemScale = 1.0f;
        }
        scale = systemScale;
        int nearest = findNearestScaleIndex(systemScale);
        scaleSeekBar.setProgress(nearest);
        // The scale is snapped to the chosen step, so the preview and any later save use the exact
        // value the seek bar shows, e.g. a system value of 1.2 becomes 1.15.
        scale = scaleOptions.get(nearest);
        updateScaleText();
    }

    private void updateScaleText() {
        String scaleLabel = getScaleLabel(findNearestScaleIndex(scale));
        decodeString(new byte[]{}, new byte[]{});
        new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(scaleLabel);
    }

    private boolean saveSystemScale(float value) {
        boolean result = false;
        try {
            // Exceptions such as a missing permission are caught and reported as a false result,
            // which sends the caller to the failure dialog.
            result = Settings.System.putFloat(
                    requireContext().getContentResolver(),
                    decodeString(new byte[]{}, new byte[]{}),
                    value
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void applyTextSizes() {
        storeDefaultTextSize(previewTextLarge, 16f);
        storeDefaultTextSize(previewTextMedium, 16f);
        storeDefaultTextSize(previewTextSmall, 16f);
        storeDefaultTextSize(previewTextBody, 16f);
        storeDefaultTextSize(titleText, 24f);
        storeDefaultTextSize(captionText, 14f);
    }

    private void storeDefaultTextSize(TextView textView, float defaultSp) {
        // Only the first call sets the tag, so repeated refreshes keep the original base size
        // instead of overwriting it.
        if (textView.getTag(R.id.i1iI1iIiIii1i1i) == null) {
            textView.setTag(R.id.i1iI1iIiIii1i1i, defaultSp); // 存下“原始字体大小”
        }
    }


    private boolean canWriteSettings() {
        return Settings.System.canWrite(requireContext());
    }

    private void requestWriteSettings() {
        Intent intent = new Intent(decodeString(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(decodeString(new byte[]{}, new byte[]{}) + requireContext().getPackageName()));
        // The request code ties the result back to the check in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission is checked directly instead of relying on resultCode, so the save runs
        // only if write access was really granted.
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS && canWriteSettings()) {
            applyScaleChange();
        }
    }

    private void applyScaleChange() {
        // A true result from putFloat shows the first dialog; a false result or a caught exception
        // shows the second.
        if (saveSystemScale(scale)) {
            showPermissionDialog();
        } else {
            showRequestDialog();
        }
    }

    private void showPermissionDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(decodeString(new byte[]{}, new byte[]{}))
                .setMessage(decodeString(new byte[]{}, new byte[]{}))
                .setPositiveButton(decodeString(new byte[]{}, new byte[]{}), (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void showRequestDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(decodeString(new byte[]{}, new byte[]{}))
                .setMessage(decodeString(new byte[]{}, new byte[]{}))
                .setPositiveButton(decodeString(new byte[]{}, new byte[]{}), (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void applyScaleToTexts() {
        // Base-size tags are set first, so every view already carries one before the helper is
        // given the current scale.
        applyTextSizes();
        TextSizeHelper.Helper helper = TextSizeHelper.INSTANCE;
        helper.storeDefaultTextSize(previewTextLarge, scale);
        helper.storeDefaultTextSize(previewTextMedium, scale);
        helper.storeDefaultTextSize(previewTextSmall, scale);
        helper.storeDefaultTextSize(previewTextBody, scale);
        helper.storeDefaultTextSize(titleText, scale);
        helper.storeDefaultTextSize(captionText, scale);
    }

    private int findNearestScaleIndex(float scale) {
        // The search starts from index 1 and uses a strict comparison, so an exact tie with 1.0
        // keeps index 1. Example for 1.2: the diffs are 0.35, 0.2, 0.05, 0.1 and 0.25, so index 2
        // is returned. The result is always in 0..4.
        float minDiff = Math.abs(scaleOptions.get(1) - scale);
        int nearestIndex = 1;
        int scaleOptionsLength = scaleOptions.size();
        for (int i = 0; i < scaleOptionsLength; i++) {
            float scaleOption = scaleOptions.get(i);
            float diff = Math.abs(scaleOption - scale);
            if (diff < minDiff) {
                minDiff = diff;
                nearestIndex = i;
            }
        }
        return nearestIndex;
    }

    private String getScaleLabel(int index) {
        String scaleLabel;
        switch (index) {
            case 0:
                // Each case appends the option's value and a closing parenthesis, e.g. index 2
                // ends in "1.15)"; the default branch is not reached from findNearestScaleIndex,
                // whose results all fall within 0..4.
                scaleLabel = new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(scaleOptions.get(0).floatValue()).append(')').toString();
                break;
            case 1:
                scaleLabel = new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(scaleOptions.get(1).floatValue()).append(')').toString();
                break;
            case 2:
                scaleLabel = new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(scaleOptions.get(2).floatValue()).append(')').toString();
                break;
            case 3:
                scaleLabel = new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(scaleOptions.get(3).floatValue()).append(')').toString();
                break;
            case 4:
                scaleLabel = new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(scaleOptions.get(4).floatValue()).append(')').toString();
                break;
            default:
                scaleLabel = decodeString(new byte[]{}, new byte[]{});
                break;
        }
        return scaleLabel;
    }

    /**
     * These static accessors give the anonymous listener access to fragment state; getScaleOptions
     * returns the field itself as a raw List, hence the Number cast at the call site.
     */
    public static final void refreshPreview(FontFragment fragment) {
        fragment.applyScaleToTexts();
    }

    public static final void setScale(FontFragment fragment, float scale) {
        fragment.scale = scale;
    }

    public static final List getScaleOptions(FontFragment fragment) {
        return fragment.scaleOptions;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading again on resume picks up a system value changed while the fragment was paused,
        // for example after coming back from the settings screen.
        loadSystemScale();      // 读取系统字体
        applyScaleToTexts();   // 更新预览文字大小
    }

    /**
     * 用密钥循环异或数据，结果写回数据数组
     *
     * @param data 待解码的数据
     * @param key  密钥
     * @return 解码后的数据
     */
    private static byte[] xorWithKey(byte[] data, byte[] key) {

        int len = data.length;
        int keyLength = key.length;

        int i = 0;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the loop runs exactly data.length
        // times.
        while (i < FontFragment.class.getName().length() + len - FontFragment.class.getName().length()) {

            // The key index wraps around, so for 5 data bytes and a 2-byte key it goes 0, 1, 0, 1,
            // 0; a non-empty data array needs a non-empty key, or key[0] throws.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            // The data array is changed in place, and the returned array is the same object that
            // was passed in.
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }

        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        // Byte sequences that are not valid UTF-8 are replaced with the replacement character
        // instead of throwing.
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * 构造实例对象
     */
    public static final class Factory {
        /**
         * Each call returns a new, separate fragment.
         */
        public @NonNull FontFragment newInstance() {
            return new FontFragment();
        }

        private Factory() {
            // Ensure only the companion factory can construct instances
        }
    }
    /**
     * The private constructor makes this shared instance the only Factory.
     */
    @NonNull public static final Factory Companion = new Factory();

}
