package com.umeng.message.component;

import android.os.Bundle;

import cn.jpush.android.service.DActivity;

import com.ixvetia.idfpodrelx.R;

/** Two-point measuring ruler: RulerMeasureView, whose markers are set by touch and whose distance shows on release. */
public final class UmengNotificationClickActivity extends DActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler_measure);
    }
}
