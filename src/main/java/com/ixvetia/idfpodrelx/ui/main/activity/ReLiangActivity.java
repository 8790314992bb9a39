/*
 * Computes a single figure from three whole-number text fields and a radio button, and shows it
 * with a text prefix in a result view. onCreate inflates the layout, styles the system bars and
 * then calls initView, which wires the back and calculate buttons. decode and xorBytes produce the
 * toast and prefix texts. The check-empty, parse, compute, display path runs only in
 * onCalculateClick.
 */
package com.ixvetia.idfpodrelx.ui.main.activity;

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

import unnamed.Preconditions;

public final class ReLiangActivity extends AppCompatActivity {
    /**
     * XORs each byte of data in place with the key, restarting the key from its first byte when it
     * runs out. With a 2-byte key and 5 data bytes, the key indexes used are 0,1,0,1,0. The
     * caller's array is changed and returned. The key must be non-empty whenever data is
     * non-empty.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The class-name terms cancel, so the loop runs exactly data.length times.
        while (index < ReLiangActivity.class.getName().length() + length - ReLiangActivity.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    private final void initView() {
        findViewById(R.id.mmMnnnnmMnmMmnmM)
        .setOnClickListener(view -> {onBackClick(this, view);});
        findViewById(R.id.llL1llLllL11l11)
        .setOnClickListener(view -> {onCalculateClick(this, view);});
    }

    /**
     * The XOR result is read as UTF-8. Empty arrays give an empty string.
     */
    public static String decode(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
    	return new String(result, StandardCharsets.UTF_8);
    }

    private static final void onBackClick(ReLiangActivity activity, View it) {
        Preconditions.checkParameterIsNotNull(activity, decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    /**
     * Each of the three fields must be non-empty before any parsing. The first empty one shows a
     * short toast and stops the calculation.
     */
    private static final void onCalculateClick(ReLiangActivity activity, View it) {
        Preconditions.checkParameterIsNotNull(activity, decode(new byte[]{}, new byte[]{}));
        CharSequence text = ((EditText) activity.findViewById(R.id.iiI1iIiiiI1iIi1)).getText();
        Preconditions.checkExpressionValueIsNotNull(text, decode(new byte[]{}, new byte[]{}));
        if (text.length() == 0) {
            Toast.makeText(activity, decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        CharSequence text2 = ((EditText) activity.findViewById(R.id.oOOoOooOOOOoOOooO)).getText();
        Preconditions.checkExpressionValueIsNotNull(text2, decode(new byte[]{}, new byte[]{}));
        if (text2.length() == 0) {
            Toast.makeText(activity, decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        CharSequence text3 = ((EditText) activity.findViewById(R.id.oOOOoOoOoOoOOoooOoOoOo)).getText();
        Preconditions.checkExpressionValueIsNotNull(text3, decode(new byte[]{}, new byte[]{}));
        if (text3.length() == 0) {
            Toast.makeText(activity, decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        // Text that is non-empty but not an integer makes parseInt throw NumberFormatException.
        // This method does not catch it.
        int height = Integer.parseInt(((EditText) activity.findViewById(R.id.iiI1iIiiiI1iIi1)).getText().toString());
        int area = Integer.parseInt(((EditText) activity.findViewById(R.id.oOOoOooOOOOoOOooO)).getText().toString());
        int age = Integer.parseInt(((EditText) activity.findViewById(R.id.oOOOoOoOoOoOOoooOoOoOo)).getText().toString());
        // basal metabolic rate (Harris-Benedict)
        double base;
        double ageFactor;
        // With height 170, area 70 and age 30, the checked branch gives 66+966+850−204 = 1678.0.
        // The other branch gives 655+672+306−141 = 1492.0.
        if (((RadioButton) activity.findViewById(R.id.nmmmmmnnNmnn)).isChecked()) {
            base = 66 + area * 13.8 + height * 5.0;
            ageFactor = 6.8;
        } else {
            base = 655 + area * 9.6 + height * 1.8;
            ageFactor = 4.7;
        }
        double result = base - age * ageFactor;
        ((TextView) activity.findViewById(R.id.nnNnNnmmmnNnmnnN)).setText(decode(new byte[]{}, new byte[]{}) + result);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because findViewById needs it.
        setContentView(R.layout.i1iiiI11iiiIiIiiI);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();
        initView();
    }
}
