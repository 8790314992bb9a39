package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.CpuAdView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** One news channel: the content SDK's feed view for the channel id InfoFragment puts in the arguments. */
public final class NewsFragment extends Fragment {

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // the key InfoFragment stores the channel id under
        int channelId = requireArguments().getInt(InfoFragment.decodeText(new byte[]{}, new byte[]{}));
        return new CpuAdView(requireContext(), channelId);
    }
}
