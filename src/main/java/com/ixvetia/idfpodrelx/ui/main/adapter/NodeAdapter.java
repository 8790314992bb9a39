/*
 * Binds NoteItem entries into a fixed row layout. Each row shows the note content and its time
 * formatted by TimeUtil, and hides one view. decode and xorBytes supply the strings for the null
 * checks.
 */
package com.ixvetia.idfpodrelx.ui.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.NoteItem;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;
import unnamed.TimeUtil;

public final class NodeAdapter extends BaseQuickAdapter<NoteItem,BaseViewHolder> {
    public NodeAdapter() {
        super(R.layout.oOOOooOoOoOOooOoOOo);
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
    	return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * XORs data in place, wrapping the key index to 0 at the key's end. The bound reduces to
     * data.length.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < NodeAdapter.class.getName().length() + length - NodeAdapter.class.getName().length()) {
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
    public void convert(@NonNull BaseViewHolder holder, @NonNull NoteItem item) {
        Preconditions.checkParameterIsNotNull(holder, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(item, decode(new byte[]{}, new byte[]{}));
        // setGone(…, true) runs on every bind, so that view is hidden in every row whatever the
        // item holds.
        holder.setText(R.id.mnnmMmMnmMmnmnmM, item.getContent()).setGone(R.id.i1ii1iI1iIi1iii, true).setText(R.id.oOOoOOooOoOOOOooOoOo, TimeUtil.format(item.getTime()));
    }
}
