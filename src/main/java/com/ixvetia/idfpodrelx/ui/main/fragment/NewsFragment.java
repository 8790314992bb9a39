package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.CpuAdView;

import unnamed.NonNull2;
import unnamed.Nullable2;

/** One news channel: the content SDK's feed view for the channel id InfoFragment puts in the arguments. */
public final class NewsFragment extends Fragment {

    @Override
    @Nullable2
    public View onCreateView(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup container, @Nullable2 Bundle savedInstanceState) {
        // the key InfoFragment stores the channel id under
        int channelId = requireArguments().getInt(InfoFragment.decodeText(new byte[]{}, new byte[]{}));
        return new CpuAdView(requireContext(), channelId);
    }
}
