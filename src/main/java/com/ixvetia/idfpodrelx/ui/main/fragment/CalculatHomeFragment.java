/*
 * Home fragment that shows three LinearLayout entries, each of which starts its own activity.
 * onCreateView inflates the layout, binds the three layouts, and then calls initViews, which
 * attaches a click listener to each. The fields must be bound before initViews runs, or
 * throwUninitialized is reached. Companion.newInstance is the factory for new instances.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.activity.CeLiangActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.ParseActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.ReLiangActivity;

import java.nio.charset.StandardCharsets;

import unnamed.DefaultConstructorMarker;
import unnamed.Preconditions;

public final class CalculatHomeFragment extends Fragment implements View.OnClickListener {
    @NonNull
    private static final String TAG = decryptText(new byte[]{}, new byte[]{});
    @NonNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private LinearLayout ceLiangLayout;
    private LinearLayout parseLayout;
    private LinearLayout reLiangLayout;

    /**
     * Required by View.OnClickListener but empty; the three entries use their own listeners set in
     * initViews.
     */
    @Override
    public void onClick(@Nullable View view) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Preconditions.checkParameterIsNotNull(inflater, decryptText(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment framework adds the returned root itself.
        View root = inflater.inflate(R.layout.mmMnmmMnnmmmmn, container, false);
        View ceLiangView = root.findViewById(R.id.iiIiIiIiIii111);
        Preconditions.checkExpressionValueIsNotNull(ceLiangView, decryptText(new byte[]{}, new byte[]{}));
        // The cast needs the layout element with this id to be a LinearLayout, or a
        // ClassCastException is thrown.
        this.ceLiangLayout = (LinearLayout) ceLiangView;
        View parseView = root.findViewById(R.id.l1lLlLllLl111lLlL);
        Preconditions.checkExpressionValueIsNotNull(parseView, decryptText(new byte[]{}, new byte[]{}));
        this.parseLayout = (LinearLayout) parseView;
        View reLiangView = root.findViewById(R.id.nnNnnmnNnNnNnNnNmn);
        Preconditions.checkExpressionValueIsNotNull(reLiangView, decryptText(new byte[]{}, new byte[]{}));
        this.reLiangLayout = (LinearLayout) reLiangView;
        // Runs after all three fields are set, so none of the null checks in initViews fires.
        this.initViews();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The return values are discarded, so these calls only run the XOR over empty arrays.
        decryptText(new byte[]{}, new byte[]{});
        decryptText(new byte[]{}, new byte[]{});
    }

    private final void initViews() {
        // Captured so that each listener forwards the fragment to the static open methods.
        final CalculatHomeFragment fragment = this;
        LinearLayout layout = this.ceLiangLayout;
        if (layout == null) {
            // Reached only if onCreateView did not bind this field before initViews ran.
            Preconditions.throwUninitialized(decryptText(new byte[]{}, new byte[]{}));
        }

        layout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                CalculatHomeFragment.openCeLiang(fragment, v);
            }
        });
        layout = this.parseLayout;
        if (layout == null) {
            Preconditions.throwUninitialized(decryptText(new byte[]{}, new byte[]{}));
        }

        layout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                CalculatHomeFragment.openParse(fragment, v);
            }
        });
        layout = this.reLiangLayout;
        if (layout == null) {
            Preconditions.throwUninitialized(decryptText(new byte[]{}, new byte[]{}));
        }
        layout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                CalculatHomeFragment.openReLiang(fragment, v);
            }
        });
    }

    /**
     * The clicked view is unused; the Intent is built from the host activity and CeLiangActivity.
     */
    private static final void openCeLiang(CalculatHomeFragment fragment, View view) {
        Preconditions.checkParameterIsNotNull(fragment, decryptText(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(fragment.getActivity(), CeLiangActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * Same pattern as openCeLiang, but it targets ParseActivity.
     */
    private static final void openParse(CalculatHomeFragment fragment, View view) {
        Preconditions.checkParameterIsNotNull(fragment, decryptText(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(fragment.getActivity(), ParseActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * Same pattern as openCeLiang, but it targets ReLiangActivity.
     */
    private static final void openReLiang(CalculatHomeFragment fragment, View view) {
        Preconditions.checkParameterIsNotNull(fragment, decryptText(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(fragment.getActivity(), ReLiangActivity.class);
        fragment.startActivity(intent);
    }

    public static String decryptText(byte[] encryptedBytes, byte[] key) {
        // The encrypted array is modified by xorBytes before decoding.
        byte[] decryptedBytes = xorBytes(encryptedBytes, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data0, byte[] key) {
        int dataLen = data0.length;
        int keyLen = key.length;

        int i = 0;
        // The name lengths cancel, so j runs from 0 to dataLen - 1. A key of length 3 over 4 bytes
        // uses key indices 0,1,2,0.
        for (int j = 0; j < dataLen + CalculatHomeFragment.class.getName().length() - CalculatHomeFragment.class.getName().length(); ++j) {
            if (i >= keyLen) {
                i = 0;
            }

            data0[j] = (byte) (data0[j] ^ key[i]);
            ++i;
        }

        return data0;
    }

    /**
     * Provides static-style access to newInstance through the Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final CalculatHomeFragment newInstance() {
            return new CalculatHomeFragment();
        }

        /**
         * The marker argument is ignored; it only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
