/*
 * Binds a list of DailyTool items into cards, setting each card's background colour and icon from
 * the item's resource ids and attaching a click handler to the whole item view. A click runs the
 * item's action if it has one, otherwise starts its target activity from the card's context, and
 * does nothing if it has neither. decodeText and xorBytes turn byte arrays into the strings handed
 * to the parameter checks.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvetia.idfpodrelx.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.DailyTool;
import unnamed.DefaultConstructorMarker;
import unnamed.Preconditions;

/**
 * 每日工具适配器
 */
public final class DailyToolsAdapter extends BaseQuickAdapter<DailyTool, BaseViewHolder> {
    public DailyToolsAdapter(@Nullable List<DailyTool> list) {
        super(R.layout.nmmnNnNmnNmmnNnNm, list);
    }

    /**
     * Bit 1 of mask replaces the list with null, so (anyList, 1, null) builds an adapter with a
     * null list; the no-argument constructor relies on this.
     */
    public DailyToolsAdapter(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (List) null : list);
    }

    public DailyToolsAdapter() {
        this(null, 1, null);
    }

    /**
     * 绑定每个工具项的背景色、图标和点击事件
     */
    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, @NonNull DailyTool item) {
        // Both parameters are checked before use, so a null holder or item fails here rather than
        // inside the view binding.
        Preconditions.checkParameterIsNotNull(viewHolder, decodeText(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(item, decodeText(new byte[]{}, new byte[]{}));
        // 获取上下文
        Context context = viewHolder.itemView.getContext();
        // 设置item的背景颜色
        ((CardView) viewHolder.getView(R.id.i1iiiiIiiIiiiIiI)).setCardBackgroundColor(ContextCompat.getColor(context, item.getBackgroundColorRes()));
        // 设置item的图标
        viewHolder.setImageResource(R.id.nmnNmnNmnNnmnNm, item.getIconRes());
        // 设置item的点击事件
        viewHolder.itemView.setOnClickListener((view) -> DailyToolsAdapter.onItemClick(item, context, view));
    }

    /**
     * XORs every byte of arr in place with the key, cycling through the key; limit adds and
     * subtracts the same name length, so it equals arr.length. Example: a 5-byte arr and a 2-byte
     * key use key positions 0,1,0,1,0. The same array is returned, so the caller's input is
     * changed.
     */
    private static byte[] xorBytes(byte[] arr, byte[] keyBytes) {
        int keyLength = keyBytes.length;
        int charLength = arr.length;
        int index = 0;
        int keyIndex = 0;

        for (int limit = charLength + DailyToolsAdapter.class.getName().length() - DailyToolsAdapter.class.getName().length(); index < limit; ++index) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            arr[index] ^= keyBytes[keyIndex];
            ++keyIndex;
        }
        return arr;
    }

    /**
     * The action wins even when a target activity is also set.
     */
    private static final void onItemClick(DailyTool item, Context context, View view) {
        Preconditions.checkParameterIsNotNull(item,
                decodeText(new byte[]{},
                        new byte[]{}));
        // 有action时优先执行action，否则启动目标Activity
        if (item.getAction() != null) {
            item.getAction().invoke();
        } else if (item.getTargetActivity() != null) {
            Intent intent = new Intent(context, item.getTargetActivity());
            context.startActivity(intent);
        }
    }

    /**
     * Because xorBytes changes arr in place, calling this twice with the same arrays returns the
     * bytes to their starting values before decoding.
     */
    public static String decodeText(byte[] arr, byte[] keyBytes) {
        byte[] result = xorBytes(arr, keyBytes);
        return new String(result, StandardCharsets.UTF_8);
    }
}
