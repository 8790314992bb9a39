package com.ixvetia.idfpodrelx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsOnePagePerTabAndTabsSwitchPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.main_pager);
        DslTabLayout tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(pager.getAdapter().getItemCount(), tabs.getChildCount());
        if (tabs.getChildCount() > 1) {
            tabs.getChildAt(1).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(1, pager.getCurrentItem());
            assertTrue(tabs.getChildAt(1).isSelected());
        }
    }
}
