/*
 * Shows a full-screen dialog that keeps the device torch on while its view exists. onCreateView
 * makes the dialog window centered and full-size with no padding, then inflates the layout.
 * onViewCreated wires the close control, gets the CameraManager, picks a camera with a flash unit,
 * and calls setTorch(true). onDestroyView calls setTorch(false). The cameraManager and cameraId
 * fields are set in onViewCreated and read by setTorch, which does nothing while cameraId is null.
 */
package com.ixvetia.idfpodrelx.ui.main.dialog;

import android.app.Dialog;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvetia.idfpodrelx.R;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;

public final class FlashLightDialog extends DialogFragment {
    /**
     * Set to the value passed to setTorch, but only after setTorchMode returns without throwing.
     */
    private boolean torchOn;
    /**
     * Stays null when no camera reports a flash or the camera list cannot be read, which makes
     * setTorch a no-op.
     */
    @Nullable
    private String cameraId;
    private CameraManager cameraManager;

    /**
     * The view argument is unused; dismissing ends with onDestroyView, which switches the torch
     * off.
     */
    private static final void onCloseClick(FlashLightDialog dialog, View view) {
        Preconditions.checkParameterIsNotNull(dialog, decryptText(new byte[]{}, new byte[]{}));
        dialog.dismiss();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WindowManager.LayoutParams params;
        Preconditions.checkParameterIsNotNull(inflater, decryptText(new byte[]{}, new byte[]{}));
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Each window step checks for null separately, because getDialog() or getWindow() can
            // be null and the dialog is then shown unstyled.
            window.setBackgroundDrawableResource(R.color.nnNmnmnnNnNnnn);
        }

        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        if (window != null) {
            params = window.getAttributes();
        } else {
            params = null;
        }

        if (params != null) {
            // 17 equals Gravity.CENTER, and the -1 values below equal MATCH_PARENT, so the dialog
            // fills the screen.
            params.gravity = 17;
        }

        if (params != null) {
            params.width = -1;
        }

        if (params != null) {
            params.height = -1;
        }

        return inflater.inflate(R.layout.i1iiiiiIi1i1iiI, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, whether from the close button or any other dismissal, so
        // the torch is not left on.
        this.setTorch(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Preconditions.checkParameterIsNotNull(view, decryptText(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        View closeView = view.findViewById(R.id.nmmmnNnNmnnNnmm);
        final FlashLightDialog dialog = this;
        closeView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                FlashLightDialog.onCloseClick(dialog, v);
            }
        });
        // The cast below needs this name to resolve to the camera service; any other service would
        // throw ClassCastException.
        Object service = this.requireContext().getSystemService(decryptText(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(service, decryptText(new byte[]{}, new byte[]{}));
        this.cameraManager = (CameraManager)service;

        try {
            CameraManager manager = this.cameraManager;
            if (manager == null) {
                Preconditions.throwUninitialized(decryptText(new byte[]{}, new byte[]{}));
            }

            String[] cameraIds = manager.getCameraIdList();
            Preconditions.checkExpressionValueIsNotNull(cameraIds, decryptText(new byte[]{}, new byte[]{}));
            int count = cameraIds.length;
            int index = 0;

            // Pick the first camera that has a flash unit
            while(true) {
                // Running past the last id means no camera has a flash. For example, with ids "0"
                // and "1" where only "1" reports a flash, index 0 fails the check and index 1 sets
                // cameraId to "1".
                if (index >= count) {
                    this.cameraId = null;
                    break;
                }

                String id = cameraIds[index];
                manager = this.cameraManager;
                if (manager == null) {
                    Preconditions.throwUninitialized(decryptText(new byte[]{}, new byte[]{}));
                }

                CameraCharacteristics it = manager.getCameraCharacteristics(id);
                if (Preconditions.areEqual(it.get(CameraCharacteristics.FLASH_INFO_AVAILABLE), Boolean.TRUE)) {
                    this.cameraId = id;
                    break;
                }

                ++index;
            }
        } catch (CameraAccessException e) {
        }

        // Called even when no flash camera was found; setTorch then returns without doing
        // anything.
        this.setTorch(true);
    }

    private final void setTorch(boolean enable) {
        try {
            if (this.cameraId != null) {
                CameraManager manager = this.cameraManager;
                if (manager == null) {
                    Preconditions.throwUninitialized(decryptText(new byte[]{}, new byte[]{}));
                }

                // A CameraAccessException skips the torchOn update below and is swallowed, so
                // torchOn keeps its previous value.
                manager.setTorchMode(this.cameraId, enable);
                this.torchOn = enable;
            }
        } catch (CameraAccessException e) {
        }

    }

    /**
     * The input array is overwritten in place by xorBytes before UTF-8 decoding.
     */
    public static String decryptText(byte[] encryptedBytes, byte[] key) {
        byte[] decryptedBytes = xorBytes(encryptedBytes, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data0, byte[] key) {
        int dataLen = data0.length;
        int keyLen = key.length;

        int i = 0;
        // The two class-name lengths cancel, so the loop runs dataLen times. The key index wraps,
        // so data of length 5 with a key of length 2 uses key bytes 0,1,0,1,0. A non-empty data
        // array needs a non-empty key.
        for(int j = 0; j < dataLen + FlashLightDialog.class.getName().length() - FlashLightDialog.class.getName().length(); ++j) {
            if (i >= keyLen) {
                i = 0;
            }

            data0[j] = (byte) (data0[j] ^ key[i]);
            ++i;
        }

        return data0;
    }
}
