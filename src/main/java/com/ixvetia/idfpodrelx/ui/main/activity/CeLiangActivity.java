package com.ixvetia.idfpodrelx.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ixvetia.idfpodrelx.R;

import java.nio.charset.StandardCharsets;

import unnamed.AppInfo;
import unnamed.Preconditions;

public final class CeLiangActivity extends AppCompatActivity {

    private static final void close(com.ixvetia.idfpodrelx.ui.main.activity.CeLiangActivity ceLiangActivity, View view) {
        Preconditions.checkParameterIsNotNull(ceLiangActivity, decodeString(new byte[]{}, new byte[]{}));
        ceLiangActivity.finish();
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
        for (int i = 0; i < com.ixvetia.idfpodrelx.ui.main.activity.CeLiangActivity.class.getName().length() + length - com.ixvetia.idfpodrelx.ui.main.activity.CeLiangActivity.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return bytes;
    }

    private static final void openParse(com.ixvetia.idfpodrelx.ui.main.activity.CeLiangActivity ceLiangActivity, View view) {
        Preconditions.checkParameterIsNotNull(ceLiangActivity, decodeString(new byte[]{}, new byte[]{}));
        ceLiangActivity.startActivity(new Intent(ceLiangActivity, com.ixvetia.idfpodrelx.ui.main.activity.ParseActivity.class));
    }

    private static final void calculate(com.ixvetia.idfpodrelx.ui.main.activity.CeLiangActivity ceLiangActivity, View view) {
        Preconditions.checkParameterIsNotNull(ceLiangActivity, decodeString(new byte[]{}, new byte[]{}));
        CharSequence text = ((EditText) ceLiangActivity.findViewById(R.id.iiI1iIiiiI1iIi1)).getText();
        Preconditions.checkExpressionValueIsNotNull(text, decodeString(new byte[]{}, new byte[]{}));
        if (text.length() == 0) {
            Toast.makeText(ceLiangActivity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        CharSequence text2 = ((EditText) ceLiangActivity.findViewById(R.id.oOOoOooOOOOoOOooO)).getText();
        Preconditions.checkExpressionValueIsNotNull(text2, decodeString(new byte[]{}, new byte[]{}));
        if (text2.length() == 0) {
            Toast.makeText(ceLiangActivity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        CharSequence text3 = ((EditText) ceLiangActivity.findViewById(R.id.oOOOoOoOoOoOOoooOoOoOo)).getText();
        Preconditions.checkExpressionValueIsNotNull(text3, decodeString(new byte[]{}, new byte[]{}));
        if (text3.length() == 0) {
            Toast.makeText(ceLiangActivity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        // Height is entered in centimetres and converted to metres
        float height = ((float) Integer.parseInt(((EditText) ceLiangActivity.findViewById(R.id.iiI1iIiiiI1iIi1)).getText().toString())) / 100f;
        int weight = Integer.parseInt(((EditText) ceLiangActivity.findViewById(R.id.oOOoOooOOOOoOOooO)).getText().toString());
        int age = Integer.parseInt(((EditText) ceLiangActivity.findViewById(R.id.oOOOoOoOoOoOOoooOoOoOo)).getText().toString());
        float f = ((float) weight) / (height * height);
        double d = (1.2d * f) + (0.23d * age) - 5.4d;
        double bodyFat = d - (((double) (((RadioButton) ceLiangActivity.findViewById(R.id.nmmmmmnnNmnn)).isChecked() ? 1 : 0)) * 10.8d);
        AppInfo appInfo = AppInfo.INSTANCE;
        String bmiFormat = decodeString(new byte[]{}, new byte[]{});
        String bmiText = String.format(bmiFormat, f);
        Preconditions.checkExpressionValueIsNotNull(bmiText, decodeString(new byte[]{}, new byte[]{}));
        String bodyFatFormat = decodeString(new byte[]{}, new byte[]{});
        String bodyFatText = String.format(bodyFatFormat, bodyFat);
        Preconditions.checkExpressionValueIsNotNull(bodyFatText, decodeString(new byte[]{}, new byte[]{}));
        ((TextView) ceLiangActivity.findViewById(R.id.nnNnNnmmmnNnmnnN)).setText(decodeString(new byte[]{}, new byte[]{}) + bmiText + decodeString(new byte[]{}, new byte[]{}) + bodyFatText + decodeString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.llL1lLlLlllL1lll);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();
        initView();
    }

    private final void initView() {
        findViewById(R.id.mmMnnnnmMnmMmnmM).setOnClickListener(view -> close(this, view));
        findViewById(R.id.nmnnmnNmnNmmnNnNn).setOnClickListener(view -> openParse(this, view));
        findViewById(R.id.llL1llLllL11l11).setOnClickListener(view -> calculate(this, view));
    }
}
