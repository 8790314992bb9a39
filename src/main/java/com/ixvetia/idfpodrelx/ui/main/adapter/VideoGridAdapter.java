/*
 * Fills a grid of DanceBean items through BaseQuickAdapter, which inflates the item layout given
 * to its constructor and calls convert for each item it binds. convert loads the thumbnail with
 * Glide, showing a colour placeholder until the image arrives, and sets the title text. The XOR
 * helper pair decodes the labels passed to the Preconditions calls.
 */
package com.ixvetia.idfpodrelx.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;

/**
 * 舞蹈视频网格适配器
 */
public final class VideoGridAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {

    public VideoGridAdapter() {
        // The null second argument starts the adapter with no data; items are supplied later
        // through the base class.
        super(R.layout.mmMmnnmmMmMnmMmn, null);
    }

    public static String decodeGridString(byte[] bs, byte[] bs1) {
        byte[] bs2 = xorGridBytes(bs, bs1);
        return new String(bs2, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorGridBytes(byte[] bs, byte[] bs1) {
        int length = bs.length;
        int length1 = bs1.length;
        int i = 0;
        int i1 = 0;
        // The name-length terms cancel, so each byte of bs is XORed once; an empty bs returns at
        // once, while a non-empty bs needs a non-empty key.
        while (i < VideoGridAdapter.class.getName().length() + length - VideoGridAdapter.class.getName().length()) {
            if (i1 >= length1) {
                i1 = 0;
            }
            bs[i] ^= bs1[i1];
            i++;
            i1++;
        }
        return bs;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull DanceBean item) {
        Preconditions.checkParameterIsNotNull(holder, decodeGridString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(item, decodeGridString(new byte[]{}, new byte[]{}));
        
        ImageView ivThumb = holder.getView(R.id.l1lllLlll);
        TextView tvTitle = holder.getView(R.id.llLl1lL1lLllLlLll);

        // 加载缩略图
        Glide.with(getContext())
                .load(item.getThumb())
                .placeholder(R.color.llLl11llLlL1l1) // 占位图
                .into(ivThumb);

        // 设置标题
        tvTitle.setText(item.getTitle());
    }
}
