/*
 * Shows one ElectricityBean per row in a fixed layout, writing province, price and index into
 * three text views. decode and xorBytes supply the strings for the null checks.
 */
package com.ixvetia.idfpodrelx.ui.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.ElectricityBean;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;

public final class ElectricityAdapter extends BaseQuickAdapter<ElectricityBean,BaseViewHolder> {
    public ElectricityAdapter() {
        super(R.layout.l11llLlL11lllL1);
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
    	return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * XORs each data byte in place with a cycling key. The loop bound equals data.length.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < ElectricityAdapter.class.getName().length() + length - ElectricityAdapter.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull ElectricityBean item) {
        Preconditions.checkParameterIsNotNull(holder, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(item, decode(new byte[]{}, new byte[]{}));
        // setText returns the holder, so the three writes chain. String.valueOf turns the index
        // into text so that its value is displayed.
        holder.setText(R.id.l1lLllllLlL11, item.getProvince()).setText(R.id.iiIiI111iI1iI11i, item.getPrice()).setText(R.id.i1iiiI1iI111iI11, String.valueOf(item.getIndex()));
    }
}
