package com.mbridge.msdk.activity;

import android.os.Bundle;

import cn.jpush.android.service.DActivity;

import com.ixvetia.idfpodrelx.R;

/** On-screen ruler: RulerView with its two draggable indicators. */
public final class MBCommonActivity extends DActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler);
    }
}
