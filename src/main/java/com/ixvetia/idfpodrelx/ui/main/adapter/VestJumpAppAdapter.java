/*
 * Shows a list of VestJumpApp entries in a RecyclerView, one row per entry, and reports row taps
 * to a callback supplied by the caller. onCreateViewHolder inflates the row layout and wraps it in
 * a VestJumpAppViewHolder, which looks up the icon and name views once. onBindViewHolder then
 * fills those views from the entry at the given position and attaches a click listener. The
 * adapter and the holder each carry a small XOR helper pair whose decoded strings are passed as
 * labels to the Preconditions calls.
 */
package com.ixvetia.idfpodrelx.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.VestJumpApp;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.Preconditions;
import unnamed.Unit;

/**
 * 马甲包跳转APP适配器
 */
public final class VestJumpAppAdapter extends RecyclerView.Adapter<VestJumpAppAdapter.VestJumpAppViewHolder> {
    
    /**
     * Read on every bind and count and not copied, so changes made by the owner show only after
     * the adapter is notified of them.
     */
    @NonNull
    private final List<VestJumpApp> appList;
    @NonNull
    private final Function1<VestJumpApp, Unit> onAppClick;
    
    public VestJumpAppAdapter(@NonNull List<VestJumpApp> appList, @NonNull Function1<? super VestJumpApp, Unit> onAppClick) {
        this.appList = appList;
        // The cast narrows the wildcard type so invoke can take a VestJumpApp; it is unchecked,
        // but the callback only ever receives entries from appList.
        this.onAppClick = (Function1<VestJumpApp, Unit>) onAppClick;
    }

    /**
     * Runs xorWithKey on bs and reads the result as UTF-8; bs itself is changed in place, so each
     * call needs its own fresh array.
     */
    public static String decodeString(byte[] bs, byte[] bs1) {
        byte[] bs2 = xorWithKey(bs, bs1);
        return new String(bs2, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorWithKey(byte[] bs, byte[] bs1) {
        int length = bs.length;
        int length1 = bs1.length;
        int i = 0;
        int i1 = 0;
        // The class-name length is added and then subtracted, so the loop runs exactly bs.length
        // times; with bs of length 5 and a key of length 2 the key indexes go 0,1,0,1,0. A
        // non-empty bs needs a non-empty key, or bs1[0] is out of bounds.
        while (i < VestJumpAppAdapter.class.getName().length() + length - VestJumpAppAdapter.class.getName().length()) {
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
    @NonNull
    public VestJumpAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Preconditions.checkParameterIsNotNull(parent, decodeString(new byte[]{}, new byte[]{}));
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the row layout apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.l1lL1llL11lL1lLl, parent, false);
        Preconditions.checkExpressionValueIsNotNull(view, decodeString(new byte[]{}, new byte[]{}));
        return new VestJumpAppViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull VestJumpAppViewHolder holder, int position) {
        Preconditions.checkParameterIsNotNull(holder, decodeString(new byte[]{}, new byte[]{}));
        // The lambda captures this entry, and each rebind replaces the listener, so a recycled row
        // always reports the entry it currently shows.
        VestJumpApp app = appList.get(position);
        holder.bindApp(app);
        holder.itemView.setOnClickListener(view -> onAppClick.invoke(app));
    }
    
    @Override
    public int getItemCount() {
        return appList.size();
    }
    
    /**
     * ViewHolder
     */
    public final class VestJumpAppViewHolder extends RecyclerView.ViewHolder {
        
        @NonNull
        private final ImageView iconView;
        @NonNull
        private final TextView nameView;
        
        /**
         * Looks up the icon and name views once per row so that binding needs no lookups; the
         * casts assume the row layout holds an ImageView and a TextView under these ids.
         */
        public VestJumpAppViewHolder(@NonNull View itemView) {
            super(itemView);
            Preconditions.checkParameterIsNotNull(itemView, decodeHolderString(new byte[]{}, new byte[]{}));
            View icon = itemView.findViewById(R.id.nmnnmmmnNnnmm);
            Preconditions.checkExpressionValueIsNotNull(icon, decodeHolderString(new byte[]{}, new byte[]{}));
            this.iconView = (ImageView) icon;
            View name = itemView.findViewById(R.id.llLllLl1l11lLllL);
            Preconditions.checkExpressionValueIsNotNull(name, decodeHolderString(new byte[]{}, new byte[]{}));
            this.nameView = (TextView) name;
        }

        // XORs the data in place with the key, repeating the key as needed
        private static byte[] xorHolderBytes(byte[] bs, byte[] bs1) {
            int length = bs.length;
            int length1 = bs1.length;
            int i = 0;
            int i1 = 0;
            // Same loop as the adapter's helper: the name-length terms cancel, giving one pass per
            // byte of bs.
            while (i < VestJumpAppViewHolder.class.getName().length() + length
                    - VestJumpAppViewHolder.class.getName().length()) {
                if (i1 >= length1) {
                    i1 = 0;
                }
                bs[i] ^= bs1[i1];
                i++;
                i1++;
            }
            return bs;
        }

        public static String decodeHolderString(byte[] bs, byte[] bs1) {
            byte[] bs2 = xorHolderBytes(bs, bs1);
            return new String(bs2, StandardCharsets.UTF_8);
        }
        
        /**
         * Called on every bind, so a row recycled from another entry has both its icon and its
         * name overwritten.
         */
        public final void bindApp(@NonNull VestJumpApp app) {
            Preconditions.checkParameterIsNotNull(app, decodeHolderString(new byte[]{}, new byte[]{}));
            // 设置图标
            iconView.setImageResource(app.getIcon());
            // 设置名称
            nameView.setText(app.getName());
        }
    }
}
