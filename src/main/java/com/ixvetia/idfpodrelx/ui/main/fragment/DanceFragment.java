/*
 * Shows a vertical list of DanceBean items in a RecyclerView and opens JTransitActivity with the
 * tapped item. Companion.newInstance stores an int mode in the fragment's argument Bundle, and
 * initViews reads it back through loadDances to pick which list to show. Bundle keys and check
 * messages come from decodeString, which XORs a byte array with a repeating key and reads the
 * result as UTF-8.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.melvono.service.JTransitActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.DanceBean;
import com.ixvetia.idfpodrelx.ui.main.adapter.DanceAdapter;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import unnamed.DefaultConstructorMarker;
import unnamed.CollectionUtils;
import unnamed.ArrayUtils;
import unnamed.Preconditions;

public final class DanceFragment extends BaseFragment {

    /**
     * 列表类型常量
     */
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_FIRST = 1;
    private static final int MODE_SECOND = 2;

    /**
     * Single shared Companion instance; callers reach newInstance and the mode getters through it.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);

    public DanceFragment() {
        super(R.layout.fragment_dance);
    }

    public static final int accessModeDefault() {
        return MODE_DEFAULT;
    }

    public static final int accessModeFirst() {
        return MODE_FIRST;
    }

    public static final int accessModeSecond() {
        return MODE_SECOND;
    }

    @Override
    public void initViews(@NonNull View view) {
        Preconditions.checkParameterIsNotNull(view, decodeString(new byte[]{}, new byte[]{}));

        // 初始化 RecyclerView
        RecyclerView rvQlist = view.findViewById(R.id.rv_list);
        // A LinearLayoutManager built from only a context lays items out vertically, one per row.
        rvQlist.setLayoutManager(new LinearLayoutManager(getContext()));

        // 创建 Adapter 并设置
        final DanceAdapter danceAdapter = new DanceAdapter();
        rvQlist.setAdapter(danceAdapter);

        // 加载数据并设置
        List<DanceBean> dances = loadDances();
        Preconditions.checkNotNull(dances, decodeString(new byte[]{}, new byte[]{}));
        danceAdapter.setList(CollectionUtils.toMutableList(dances));

        // 设置点击事件
        danceAdapter.setOnItemClickListener((baseQuickAdapter, view1, position) ->
                handleItemClick(this, danceAdapter, baseQuickAdapter, view1, position)
        );
    }

    /**
     * 加载舞蹈列表数据。
     *
     * @return 舞蹈数据列表。
     */
    private List<DanceBean> loadDances() {
        Bundle arguments = getArguments();
        // With no arguments, mode stays null, matches none of the checks below and yields the
        // empty list; with arguments but no stored key, Bundle.getInt returns 0, which matches
        // MODE_DEFAULT.
        Integer mode = (arguments != null) ? arguments.getInt(decodeString(new byte[]{}, new byte[]{}))
                : null;

        // 根据不同模式返回对应的数据列表
        if (Objects.equals(mode, MODE_DEFAULT)) {
            return ArrayUtils.asList(new DanceBean[]{});
        } else if (Objects.equals(mode, MODE_FIRST)) {
            return ArrayUtils.asList(new DanceBean[]{});
        } else if (Objects.equals(mode, MODE_SECOND)) {
            return ArrayUtils.asList(new DanceBean[]{});
        }

        return ArrayUtils.emptyList();
    }

    /**
     * Static, so the click lambda passes the fragment in explicitly. requireActivity throws
     * IllegalStateException if the fragment is no longer attached, so a tap after detach fails at
     * that call.
     */
    private static void handleItemClick(
            DanceFragment danceFragment,
            DanceAdapter danceAdapter,
            com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter,
            android.view.View view,
            int position
    ) {
        Preconditions.checkParameterIsNotNull(danceFragment, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(danceAdapter, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(baseQuickAdapter, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(view, decodeString(new byte[]{}, new byte[]{}));

        JTransitActivity.Companion companion = JTransitActivity.companion;
        FragmentActivity activity = danceFragment.requireActivity();
        Preconditions.checkExpressionValueIsNotNull(activity, decodeString(new byte[]{}, new byte[]{}));

        // The position comes from the adapter's click callback, so getItem returns the bean of the
        // tapped row.
        companion.launch(activity, danceAdapter.getItem(position));
    }

    /**
     * Each call site builds fresh arrays, so the in-place XOR below changes nothing shared between
     * calls.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decodedBytes = xorBytes8(data, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    // 按密钥循环异或，原地修改 data
    private static byte[] xorBytes8(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class name length is added and subtracted, so the bound is just dataLength and every
        // data byte is XORed once. With 5 data bytes and a 2-byte key, keyIndex runs 0,1,0,1,0. A
        // non-empty data array with an empty key fails with ArrayIndexOutOfBoundsException at
        // key[0].
        while (i < DanceFragment.class.getName().length() + dataLength - DanceFragment.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        // Returns the same array it was given, now changed.
        return data;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument takes no part.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getModeDefault() {
            return DanceFragment.accessModeDefault();
        }

        public final int getModeFirst() {
            return DanceFragment.accessModeFirst();
        }

        public final int getModeSecond() {
            return DanceFragment.accessModeSecond();
        }

        @NonNull
        public final DanceFragment newInstance(int mode) {
            DanceFragment fragment = new DanceFragment();
            Bundle args = new Bundle();
            // This key must decode to the same text as the one read in loadDances, or loadDances
            // finds no entry and gets 0 from getInt.
            args.putInt(decodeString(new byte[]{}, new byte[]{}), mode);
            fragment.setArguments(args);
            return fragment;
        }

        // 按密钥循环异或，原地修改 data
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int i = 0;
            int keyIndex = 0;
            // Same loop as xorBytes8: the bound reduces to dataLength.
            while (i < Companion.class.getName().length() + dataLength - Companion.class.getName().length()) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                i++;
                keyIndex++;
            }
            return data;
        }

        /**
         * Inside Companion, an unqualified decodeString call resolves to this method rather than
         * the outer one; both return the same string for the same input.
         */
        public static String decodeString(byte[] data, byte[] key) {
            byte[] decodedBytes = xorBytes(data, key);
            return new String(decodedBytes, StandardCharsets.UTF_8);
        }
    }
}
