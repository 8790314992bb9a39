/*
 * Shows DanceBean items as rows with a title and a thumbnail loaded by Glide. The image options
 * object is built once in the constructor and shared by every row. It can be swapped through
 * setTransform. decode and xorBytes supply the strings for the null checks.
 */
package com.ixvetia.idfpodrelx.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import unnamed.Preconditions;

public final class HomeVideoAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {
    @NonNull
    private RequestOptions transform;

    public HomeVideoAdapter() {
        super(R.layout.oOoOOOOOooOOo);
        // Rounded corners of radius 20 with margin 0, wrapped in a MultiTransformation. The cast
        // below narrows the library's base options type back to RequestOptions.
        BaseRequestOptions<?> transformBase = new RequestOptions().transform(new MultiTransformation<>(new RoundedCornersTransformation(20, 0)));
        Preconditions.checkExpressionValueIsNotNull(transformBase, decode(new byte[]{}, new byte[]{}));
        this.transform = (RequestOptions) transformBase;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
    	return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * XORs data in place with the key repeated cyclically. The class-name terms cancel, so the
     * loop runs data.length times.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < HomeVideoAdapter.class.getName().length() + length - HomeVideoAdapter.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    @NonNull
    public final RequestOptions getTransform() {
        return this.transform;
    }

    /**
     * convert reads the field on every bind, so new options affect only rows bound after this
     * call.
     */
    public final void setTransform(@NonNull RequestOptions imageOptions) {
        Preconditions.checkParameterIsNotNull(imageOptions, decode(new byte[]{}, new byte[]{}));
        this.transform = imageOptions;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull DanceBean item) {
        Preconditions.checkParameterIsNotNull(holder, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(item, decode(new byte[]{}, new byte[]{}));
        ImageView imageView = (ImageView) holder.getView(R.id.llLlLlLlLllL1lL);
        ((TextView) holder.getView(R.id.llLl1lL1lLllLlLll)).setText(item.getTitle());
        ((RequestBuilder) Glide.with(getContext()).load(item.getThumb()).apply(this.transform).placeholder(R.color.llLl11llLlL1l1)).into(imageView);
    }
}
