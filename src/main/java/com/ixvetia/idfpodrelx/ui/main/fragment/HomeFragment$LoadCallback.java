package com.ixvetia.idfpodrelx.ui.main.fragment;

import com.ixvetia.idfpodrelx.entity.DanceBean;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.Counters;
import androidx.annotation.NonNull;
import unnamed.Repository;

public final class HomeFragment$LoadCallback implements Repository.Callback2<List<DanceBean>> {
    final List<DanceBean> danceList;
    final Counters.Counter counter;
    final List<String> keywords;
    final HomeFragment fragment;
    
    public HomeFragment$LoadCallback(List<DanceBean> danceList, Counters.Counter counter, List<String> keywords, HomeFragment fragment) {
        super();
        this.danceList = danceList;
        this.counter = counter;
        this.keywords = keywords;
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(@NonNull
    List<DanceBean> currentList, int currentPage) {
        synchronized (danceList) {
            danceList.addAll(currentList);
            // The last keyword to answer hands the collected list to the fragment
            if (++counter.count == keywords.size()) {
                HomeFragment.callOnDataLoaded(fragment, danceList);
            }
        }
    }
    
    @Override
    public void onError(@NonNull
    Exception e) {
        synchronized (danceList) {
            if (++counter.count == keywords.size()) {
                if (danceList.isEmpty()) {
                    HomeFragment.getMainHandler(fragment).post(() -> resetFragment(fragment));
                } else {
                    HomeFragment.callOnDataLoaded(fragment, danceList);
                }
            }
        }
    }
    
    @Override
    public void onFinish() {
    }
    
    private static final void resetFragment(HomeFragment fragment) {
        HomeFragment.callResetList(fragment);
    }
    
    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
    
    // XORs the data in place with the repeating key
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        while (i < HomeFragment$LoadCallback.class.getName().length() + length
                - HomeFragment$LoadCallback.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }
}
