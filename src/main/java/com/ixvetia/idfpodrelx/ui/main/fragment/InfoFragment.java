/*
 * Shows news channels as tabs: onCreateView finds the tab, pager and icon views, creates a
 * CpuChannelListManager with this fragment as listener and asks it for the channel list.
 * onChannelListLoaded turns a non-empty list into one NewsFragment per channel, carrying the
 * channel id in its arguments, and posts setupPager to fill the ViewPager and tabs; an empty or
 * null list schedules another request after 1.5 seconds. loadingChannel gates every request: set
 * in onCreateView and cleared once a non-empty list arrives, so later retries do nothing. The icon
 * opens a FontSizeDialog.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.google.android.material.tabs.TabLayout;
import com.ixvetia.idfpodrelx.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultConstructorMarker;
import unnamed.FontSizeDialog;
import unnamed.Preconditions;

/**
 * 新闻
 */
public final class InfoFragment extends Fragment implements CpuChannelListManager.CpuChannelListListener {
    /**
     * Shared Companion instance; its newInstance builds a fragment with no arguments.
     */
    @NonNull
    public static final Companion factory = new Companion(null);
    @Nullable
    private TabLayout tabLayout;
    @Nullable
    private ImageView imageView;
    @Nullable
    private ViewPager viewPager;
    @Nullable
    private CpuChannelListManager channelListManager;
    /**
     * Decoded once per instance when the fragment is constructed.
     */
    @NonNull
    private final String TAG = decodeText(new byte[]{},
            new byte[]{});
    /**
     * Stays true until the first non-empty channel list is received; loadChannels sends a request
     * only while it is true.
     */
    private boolean loadingChannel = true;

    /**
     * Static and given the fragment explicitly so the posted lambda can call it. Pages go into the
     * child fragment manager, so the NewsFragments belong to this fragment; each view is
     * null-checked, so a missing pager or tab layout just skips its step.
     */
    private static final void setupPager(InfoFragment fragment, List fragments, List channelNames) {
        Preconditions.checkParameterIsNotNull(fragment,
                decodeText(new byte[]{},
                        new byte[]{}));
        Preconditions.checkParameterIsNotNull(fragments,
                decodeText(new byte[]{},
                        new byte[]{}));
        Preconditions.checkParameterIsNotNull(channelNames,
                decodeText(new byte[]{},
                        new byte[]{}));
        ChannelPagerAdapter adapter = new ChannelPagerAdapter(fragment.getChildFragmentManager(), fragments, channelNames);
        ViewPager pager = fragment.viewPager;
        if (pager != null) {
            pager.setAdapter(adapter);
        }

        TabLayout tab = fragment.tabLayout;
        if (tab != null) {
            // Done after setAdapter so the tabs are built from the adapter's page titles.
            tab.setupWithViewPager(fragment.viewPager);
        }

        ViewPager pager2 = fragment.viewPager;
        if (pager2 != null) {
            pager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

    }

    /**
     * The manager is only created in onCreateView, so calling this earlier fails the null check.
     */
    private final void loadChannels() {
        if (this.loadingChannel) {
            CpuChannelListManager manager = this.channelListManager;
            Preconditions.checkNotNull(manager);
            manager.loadChannelList(decodeText(new byte[]{},
                            new byte[]{}),
                    decodeText(new byte[]{},
                            new byte[]{}));
        }

    }

    /**
     * requireActivity throws if the fragment is not attached, so the dialog is only built for an
     * attached fragment.
     */
    private static final void showDialog(InfoFragment fragment, View view) {
        Preconditions.checkParameterIsNotNull(fragment,
                decodeText(new byte[]{},
                        new byte[]{}));
        FragmentActivity activity = fragment.requireActivity();
        Preconditions.checkExpressionValueIsNotNull(activity,
                decodeText(new byte[]{},
                        new byte[]{}));
        FontSizeDialog dialog = new FontSizeDialog(activity);
        dialog.show();
    }

    /**
     * Goes through loadChannels, so a retry that fires after a list has already arrived sends no
     * request.
     */
    private static final void retryLoad(InfoFragment fragment) {
        Preconditions.checkParameterIsNotNull(fragment, decodeText(new byte[]{}, new byte[]{}));
        fragment.loadChannels();
    }

    public static String decodeText(byte[] arr, byte[] keyBytes) {
        byte[] result = xorBytes(arr, keyBytes);
        return new String(result, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] arr, byte[] keyBytes) {
        int keyLength = keyBytes.length;
        int charLength = arr.length;
        int index = 0;
        int keyIndex = 0;

        for (int limit = charLength + InfoFragment.class.getName().length() - InfoFragment.class.getName().length(); index < limit; ++index) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            arr[index] ^= keyBytes[keyIndex];
            ++keyIndex;
        }

        return arr;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Preconditions.checkParameterIsNotNull(context,
                decodeText(new byte[]{},
                        new byte[]{}));
        super.onAttach(context);
    }

    @Override
    public void onChannelListError(@Nullable String msg, int errCode) {
        // No retry is scheduled on error, unlike the empty-list case below.
        new StringBuilder().append(decodeText(new byte[]{},
                new byte[]{})).append(msg)
                .append(decodeText(new byte[]{},
                        new byte[]{}))
                .append(errCode);
    }

    @Override
    public void onChannelListLoaded(@Nullable List<CpuChannelResponse> cpuChannelResponseList) {
        new StringBuilder()
                .append(decodeText(new byte[]{},
                        new byte[]{}))
                .append(cpuChannelResponseList != null ? Integer.valueOf(cpuChannelResponseList.size()) : null);
        // Example: 3 channels give 3 NewsFragments and 3 titles at indices 0..2, so page positions
        // and titles line up.
        if (cpuChannelResponseList != null && cpuChannelResponseList.size() >= 1) {
            int channelLength = cpuChannelResponseList.size();
            final List channelNameList = new ArrayList();
            final List fragments = new ArrayList();
            if (channelLength > 0) {
                int index = 0;
                // Cleared before the pages are built, so any retry still pending finds the flag
                // false and skips its request.
                this.loadingChannel = false;

                do {
                    CpuChannelResponse response = cpuChannelResponseList.get(index);
                    int channelId = response.getChannelId();
                    String channelName = response.getChannelName();
                    Fragment fragment = new NewsFragment();
                    Bundle bundle = new Bundle();
                    // The channel id goes into the page's arguments under the decoded key.
                    bundle.putInt(decodeText(new byte[]{},
                            new byte[]{}), channelId);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    // A channel with a null name fails this check, so the title list never holds
                    // null.
                    Preconditions.checkExpressionValueIsNotNull(channelName,
                            decodeText(new byte[]{},
                                    new byte[]{}));
                    channelNameList.add(channelName);
                    ++index;
                } while (index < channelLength);
            }
            ViewPager pager = this.viewPager;
            if (pager != null) {
                InfoFragment theInfoFragment = this;
                // View.post runs setupPager on the UI thread once this callback returns; the two
                // lists are captured as final.
                pager.post(() -> setupPager(theInfoFragment, fragments, channelNameList));
            }
        } else {
            // 频道列表为空时稍后重试
            ViewPager pager = this.viewPager;
            if (pager != null) {
                InfoFragment theInfoFragment = this;
                // While lists keep coming back empty, this repeats every 1500 ms with no limit;
                // nothing is scheduled if the pager view was not found.
                pager.postDelayed(() -> retryLoad(theInfoFragment), 1500L);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Preconditions.checkParameterIsNotNull(inflater,
                decodeText(new byte[]{},
                        new byte[]{}));
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View inflatedView = inflater.inflate(R.layout.nmnnnmnmmnNnN, container, false);
        this.tabLayout = inflatedView.findViewById(R.id.mmMnnmMmMnnmMmmMn);
        this.viewPager = inflatedView.findViewById(R.id.mmMmMmMmMmMnmmMmmmM);
        this.imageView = inflatedView.findViewById(R.id.oOOoOOOoOoOoOoOOoOooOo);
        decodeText(new byte[]{},
                new byte[]{});
        Context context = this.requireContext();

        // Built with the application context and this fragment as the listener that receives the
        // load results.
        this.channelListManager = new CpuChannelListManager(context.getApplicationContext(), this);
        ImageView imageView = this.imageView;
        if (imageView != null) {
            InfoFragment theInfoFragment = this;
            imageView.setOnClickListener((v) -> showDialog(theInfoFragment, v));
        }

        // Reset so every newly created view requests the channels again, even after an earlier
        // load succeeded.
        this.loadingChannel = true;
        this.loadChannels();
        return inflatedView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Serves pages and tab titles by position: getCount comes from the fragment list and
     * getPageTitle indexes the title list with the same positions, so both lists must be the same
     * length.
     */
    public static final class ChannelPagerAdapter extends FragmentPagerAdapter {
        @NonNull
        private final List<Fragment> fragments;
        @NonNull
        private final List<String> titles;

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        public ChannelPagerAdapter(@Nullable FragmentManager fm, @NonNull List<? extends Fragment> fragments, @NonNull List<String> titles) {
            // Behaviour 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
            // page on screen reaches the resumed state.
            super(fm, 1);
            Preconditions.checkParameterIsNotNull(fragments,
                    decodeText(new byte[]{},
                            new byte[]{}));
            Preconditions.checkParameterIsNotNull(titles,
                    decodeText(new byte[]{},
                            new byte[]{}));
            Preconditions.checkNotNull(fm);
            // Keeps the lists passed in; onChannelListLoaded builds new ones for each adapter.
            this.fragments = (List<Fragment>) fragments;
            this.titles = titles;
        }

        private static byte[] xorBytes(byte[] arr, byte[] keyBytes) {
            int keyLength = keyBytes.length;
            int charLength = arr.length;
            int index = 0;
            int keyIndex = 0;

            for (int limit = charLength + ChannelPagerAdapter.class.getName().length() - ChannelPagerAdapter.class.getName().length(); index < limit; ++index) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }

                arr[index] ^= keyBytes[keyIndex];
                ++keyIndex;
            }

            return arr;
        }

        public static String decodeText(byte[] arr, byte[] keyBytes) {
            byte[] result = xorBytes(arr, keyBytes);
            return new String(result, StandardCharsets.UTF_8);
        }
    }

    /**
     * The constructor that takes a marker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final InfoFragment newInstance() {
            return new InfoFragment();
        }
    }
}
