/*
 * Checks under Robolectric that the news page of MainActivity shows one tab and one pager page for
 * each channel CpuChannelListManager reads from its data file. It also checks that this still
 * holds after the activity is recreated or the fragment's view is rebuilt. A shared helper asserts
 * the tab count, two tab titles, and that selecting a tab shows that channel's story. The tests
 * share the static CpuChannelListManager.dataFile, so the empty-list test depends on the @After
 * method setting it back before the next test runs.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.google.android.material.tabs.TabLayout;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    @After
    public void restoreData() {
        // Runs after every test, so a test that fails before restoring the field cannot leave
        // later tests reading the empty channel file.
        CpuChannelListManager.dataFile = "cpu_channels.json";
    }

    private static void assertChannelTabsWithOnePageEach(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.mmMnnmMmMnnmMmmMn);
        ViewPager pager = activity.findViewById(R.id.mmMmMmMmMmMnmmMmmmM);
        // The normal data file yields three channels, with "Recommended" at index 0 and "Sports"
        // at index 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Recommended", tabs.getTabAt(0).getText().toString());
        assertEquals("Sports", tabs.getTabAt(2).getText().toString());
        assertEquals(3, pager.getAdapter().getCount());
        // the first page shows its own channel's feed
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText searches the whole pager subtree, so exactly one match means the story
        // is bound once; isShown then confirms it sits on the visible page.
        pager.findViewsWithText(found, "Sample story 1 (recommended)", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0) instanceof TextView && found.get(0).isShown());
        // another tab shows its channel
        tabs.getTabAt(2).select();
        // The page change is posted to the main looper, and idling runs it before the search for
        // the sports story.
        ShadowLooper.idleMainLooper();
        found.clear();
        pager.findViewsWithText(found, "Sample story 2 (sports)", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void channelTabsAppearWithOnePageEachAndSurviveRecreation() {
        ActivityController<MainActivity> controller = FontSizeTest.openPage(R.string.tab_info);
        assertChannelTabsWithOnePageEach(controller.get());
        // recreate tears the activity down and builds a new one, and controller.get() afterwards
        // returns the new instance, so the helper checks the rebuilt screen.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertChannelTabsWithOnePageEach(controller.get());
    }

    @Test
    public void channelsLoadAgainWhenThePageViewIsRebuilt() {
        // a host that keeps the page while its view goes, as a pager or back stack does
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        InfoFragment info = new InfoFragment();
        // commitNow runs each transaction at once, so the view exists before the looper is idled
        // to let channel loading finish.
        manager.beginTransaction().add(android.R.id.content, info).commitNow();
        ShadowLooper.idleMainLooper();
        // Detach then attach destroys and recreates the view while the same fragment instance
        // stays, so a count of 3 shows the channels were loaded again for the new view.
        manager.beginTransaction().detach(info).commitNow();
        manager.beginTransaction().attach(info).commitNow();
        ShadowLooper.idleMainLooper();
        ViewPager pager = info.requireView().findViewById(R.id.mmMmMmMmMmMnmmMmmmM);
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void anEmptyChannelListIsRetried() {
        CpuChannelListManager.dataFile = "cpu_channels_empty.json";
        MainActivity activity = FontSizeTest.openPage(R.string.tab_info).get();
        TabLayout tabs = activity.findViewById(R.id.mmMnnmMmMnnmMmmMn);
        assertEquals(0, tabs.getTabCount());
        CpuChannelListManager.dataFile = "cpu_channels.json";
        // Moving the main looper clock by 1.5 seconds runs the delayed retry, which by then reads
        // the normal file and fills three tabs.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertChannelTabsWithOnePageEach(activity);
    }
}
