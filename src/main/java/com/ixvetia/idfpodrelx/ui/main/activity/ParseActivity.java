/*
 * Shows a static parse page. onCreate inflates the layout, makes the status bar transparent with
 * dark status-bar font and dark navigation icons without fitting system windows, and wires one
 * image view to close the screen. decode and xor give the class its own in-place XOR, with a
 * wrapping key, for turning byte arrays into UTF-8 strings.
 */
package com.ixvetia.idfpodrelx.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ixvetia.idfpodrelx.R;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;

/**
 * 解析页面
 */
public final class ParseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oOOOooOooOoOoOOOOO);

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
                .navigationBarDarkIcon(true).fitsSystemWindows(false).init();

        initView();
    }

    private void initView() {
        ImageView imageView = findViewById(R.id.mmMnnnnmMnmMmnmM);
        imageView.setOnClickListener((View v) -> {
            navigateBack(this, v);
        });
    }
    /**
     * 返回
     * @param v 返回按钮控件
     */
    private static final void navigateBack(ParseActivity activity, View v) {
        Preconditions.checkParameterIsNotNull(activity, decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    /**
     * Same loop as NoteMainActivity.xor: the bound reduces to data.length and the key index wraps,
     * so a 3-byte key over 7 bytes uses key bytes 0, 1, 2, 0, 1, 2, 0.
     */
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < ParseActivity.class.getName().length() + length - ParseActivity.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
