package com.ixvetia.idfpodrelx.init;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/** The application: sets up the stores and utilities the screens rely on before any of them starts. */
public final class App extends Application {
    public static final Companion Companion = new Companion();
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        MMKV.initialize(this);
        Utils.init(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Context getAppContext() {
            return appContext;
        }
    }
}
