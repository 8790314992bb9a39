package com.ixvetia.idfpodrelx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.melvono.service.JTransitActivity;

import com.angcyo.tablayout.DslTabLayout;
import com.ixvetia.idfpodrelx.entity.DanceBean;
import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;
import com.ixvetia.idfpodrelx.ui.main.adapter.DanceAdapter;
import com.ixvetia.idfpodrelx.ui.main.adapter.HomeVideoAdapter;
import com.ixvetia.idfpodrelx.ui.main.fragment.HomeFragment;
import com.ixvetia.idfpodrelx.ui.main.fragment.MainDanceFragment;
import com.umeng.message.inapp.UmengSplashMessageActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Counters;

@RunWith(RobolectricTestRunner.class)
public class HomeDanceTest {
    @Test
    public void homeEntryOpensTheWebPageScreenWithItsTitleAndPage() {
        MainActivity activity = openPage(R.string.tab_home);
        activity.findViewById(R.id.oOoOOoOOooOoOooOoO).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UmengSplashMessageActivity.class.getName(), intent.getComponent().getClassName());

        UmengSplashMessageActivity.Companion.start(activity, "Guide", "http://127.0.0.1:1/guide.html");
        UmengSplashMessageActivity page = Robolectric.buildActivity(UmengSplashMessageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Guide", ((TextView) page.findViewById(R.id.web_title)).getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_view)).getChildAt(0);
        assertEquals("http://127.0.0.1:1/guide.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void keywordCallbacksHandOnAtMost15DistinctVideosOrEmptyTheList() {
        MainActivity activity = openPage(R.string.tab_home);
        HomeFragment home = fragment(activity.getSupportFragmentManager().getFragments(), HomeFragment.class);
        RecyclerView list = activity.findViewById(R.id.l1l1lL1l1lL1llL);
        HomeVideoAdapter adapter = (HomeVideoAdapter) list.getAdapter();
        List<DanceBean> page = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            page.add(new DanceBean("Video " + i, "", "http://127.0.0.1:1/video/" + i + ".mp4"));
        }
        List<String> keywords = Arrays.asList("a", "b", "c");
        List<DanceBean> collected = new ArrayList<>();
        Counters.Counter counter = new Counters.Counter();
        new HomeFragment.LoadCallback(collected, counter, keywords, home).onSuccess(page, 20);
        new HomeFragment.LoadCallback(collected, counter, keywords, home).onSuccess(page.subList(0, 5), 5);
        idle();
        assertEquals(0, adapter.getItemCount()); // one keyword has not answered yet
        new HomeFragment.LoadCallback(collected, counter, keywords, home).onError(new IOException("down"));
        idle();
        Set<String> urls = new HashSet<>();
        for (DanceBean bean : adapter.getData()) {
            urls.add(bean.getUrl());
        }
        assertEquals(15, adapter.getItemCount());
        assertEquals(15, urls.size());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(JTransitActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(adapter.getItem(0), player.getSerializableExtra(""));

        Counters.Counter failures = new Counters.Counter();
        for (String keyword : keywords) {
            new HomeFragment.LoadCallback(new ArrayList<>(), failures, keywords, home).onError(new IOException(keyword));
        }
        idle();
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void danceTabsSwitchPagesAndATappedDanceReachesThePlayer() {
        MainActivity activity = openPage(R.string.tab_dance);
        MainDanceFragment dance = fragment(activity.getSupportFragmentManager().getFragments(), MainDanceFragment.class);
        DslTabLayout tabs = dance.requireView().findViewById(R.id.tab_layout);
        ViewPager2 pager = dance.requireView().findViewById(R.id.view_pager);
        tabs.getChildAt(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());

        Fragment shown = dance.getChildFragmentManager().findFragmentByTag("f2");
        RecyclerView list = shown.requireView().findViewById(R.id.rv_list);
        DanceAdapter adapter = (DanceAdapter) list.getAdapter();
        assertEquals(0, adapter.getItemCount()); // the code's dance lists are empty (stripped data)
        DanceBean bean = new DanceBean("Fan dance", "", "http://127.0.0.1:1/video/3.mp4");
        adapter.setList(Arrays.asList(new DanceBean("Waltz", "", "http://127.0.0.1:1/video/4.mp4"), bean));
        idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(JTransitActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(bean, player.getSerializableExtra(""));
    }

    private static MainActivity openPage(int title) {
        MainActivity activity = MainPages.open(title);
        idle();
        return activity;
    }

    private static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
