package com.ixvetia.idfpodrelx;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app and shows one of its pages the way a user does: by tapping the tab with its title. */
public final class MainPages {
    private MainPages() {
    }

    public static MainActivity open(int titleRes) {
        return show(Robolectric.buildActivity(MainActivity.class).setup().get(), titleRes);
    }

    public static MainActivity show(MainActivity main, int titleRes) {
        ViewGroup tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (main.getString(titleRes).contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        return main;
    }
}
