/*
 * Binds PowerSavingBean items into a layout chosen by the caller, writing content and title into
 * two text views. The layout id is kept and exposed through getLayoutRes. decode and xorBytes
 * supply the strings for the null checks.
 */
package com.ixvetia.idfpodrelx.ui.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.PowerSavingBean;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;

public final class MainContentAdapter extends BaseQuickAdapter<PowerSavingBean, BaseViewHolder> {
    private final int layoutRes;

    /**
     * Any layout passed here must contain both view ids that convert writes to.
     */
    public MainContentAdapter(int layoutRes) {
        super(layoutRes);
        this.layoutRes = layoutRes;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
    	return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * XORs data in place with a cycling key. The loop bound works out to data.length.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < MainContentAdapter.class.getName().length() + length - MainContentAdapter.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    public final int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull PowerSavingBean item) {
        Preconditions.checkParameterIsNotNull(holder, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(item, decode(new byte[]{}, new byte[]{}));
        // Content and title are set through chained holder calls.
        holder.setText(R.id.mnnmMmMnmMmnmnmM, item.getContent()).setText(R.id.mmMmmnmMmMmmnmM, item.getTitle());
    }
}
