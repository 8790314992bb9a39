/*
 * Binds DanceBean items into one fixed item layout. convert writes the title and loads the
 * thumbnail through Glide into each recycled row. decode and xorBytes supply the text passed to
 * the null checks.
 */
package com.ixvetia.idfpodrelx.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import unnamed.DensityUtil;
import unnamed.Preconditions;

public final class DanceAdapter extends BaseQuickAdapter<DanceBean,BaseViewHolder> {
    public DanceAdapter() {
        super(R.layout.nmnnmnNmnNmmnNnNn);
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
    	return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * XORs data in place with the key repeated from the start. The class-name terms in the bound
     * cancel to data.length.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < DanceAdapter.class.getName().length() + length - DanceAdapter.class.getName().length()) {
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
    public void convert(@NonNull BaseViewHolder holder, @NonNull DanceBean item) {
        Preconditions.checkParameterIsNotNull(holder, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(item, decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.mmMmmnmMmMmmnmM, item.getTitle());
        ((RequestBuilder) Glide.with(getContext()).load(item.getThumb()).transform(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dp(16.0f), 0))).into((ImageView) holder.getView(R.id.nnNnnnNmmmmnmn));
    }
}
