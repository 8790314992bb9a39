/*
 * Hosts three swipeable pages under a tab strip. initViews finds the tab layout and the
 * ViewPager2, gives the pager an adapter that builds each page from its position, and then hands
 * both views to ViewPager2Delegate to link them.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.view.ViewPager2Delegate;

import java.nio.charset.StandardCharsets;

import unnamed.DefaultConstructorMarker;
import unnamed.Preconditions;

public final class MainDanceFragment extends BaseFragment {

    @NonNull
    public static final Companion companion = new Companion(null);

    public MainDanceFragment() {
        super(R.layout.fragment_main_dance);
    }

    /**
     * Same decoding as in the other fragment: the data array is XORed in place with the repeating
     * key and then read as UTF-8.
     */
    public static String decodeXorString(byte[] bs, byte[] bs1) {
        byte[] bs2 = xorBytes(bs, bs1);
        return new String(bs2, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] bs, byte[] bs1) {
        int length = bs.length;
        int length1 = bs1.length;
        int i = 0;
        int i1 = 0;
        // The class-name lengths cancel, so the loop covers each data byte once, and the key index
        // wraps to 0 at the key's end.
        while (i < MainDanceFragment.class.getName().length() + length - MainDanceFragment.class.getName().length()) {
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
    public void initViews(@NonNull View view) {
        Preconditions.checkParameterIsNotNull(view, decodeXorString(new byte[]{}, new byte[]{}));
        DslTabLayout tabLayout = view.findViewById(R.id.tab_layout);
        ViewPager2 viewPager2 = view.findViewById(R.id.view_pager);
        // Passing this fragment keeps the page fragments in its child fragment manager and
        // lifecycle, and the adapter creates and releases them as pages come and go.
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @NonNull
            public Fragment createFragment(int position) {
                return DanceFragment.Companion.newInstance(position);
            }

            public int getItemCount() {
                // Fixed at three, so createFragment is only asked for positions 0, 1 and 2.
                return 3;
            }
        };
        viewPager2.setAdapter(adapter);
        // Links the tab strip and the pager after the adapter is set.
        ViewPager2Delegate.COMPANION.bind(viewPager2, tabLayout);
    }

    public static final class Companion {
        public @NonNull MainDanceFragment newInstance() {
            return new MainDanceFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
