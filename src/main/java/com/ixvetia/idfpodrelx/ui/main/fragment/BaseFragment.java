/*
 * Base fragment whose constructor layout id is inflated by the Fragment superclass. After
 * inflation, onViewCreated hands the new view to the subclass's initViews, so subclasses bind
 * their widgets there instead of overriding onViewCreated.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;

public abstract class BaseFragment extends Fragment {
    public BaseFragment(int layout) {
        // The layout id goes to Fragment(int), which inflates it in the default onCreateView.
        super(layout);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Preconditions.checkParameterIsNotNull(view, decryptText(new byte[]{}, new byte[]{}));
        // Called once for each created view, so a recreated view gets its listeners bound again.
        this.initViews(view);
    }

    /**
     * Receives the freshly inflated root and should look up child views from it.
     */
    public abstract void initViews(@NonNull View view);

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data0, byte[] key) {
        int dataLen = data0.length;
        int keyLen = key.length;

        int i = 0;
        // The class-name terms cancel, so the loop covers every data byte once, reusing the key
        // cyclically.
        for(int j = 0; j < dataLen + BaseFragment.class.getName().length() - BaseFragment.class.getName().length(); ++j) {
            if (i >= keyLen) {
                i = 0;
            }

            data0[j] = (byte) (data0[j] ^ key[i]);
            ++i;
        }

        return data0;
    }

    public static String decryptText(byte[] encryptedBytes, byte[] key) {
        // The encrypted array is changed in place and then read back as UTF-8.
        byte[] decryptedBytes = xorBytes(encryptedBytes, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
}
