/*
 * Builds the main screen from the PAGES table. A ViewPager2's FragmentStateAdapter creates each
 * page's fragment from its Supplier when the pager needs it. A DslTabLayout gets one TextView per
 * page, in the same order, and ViewPager2Delegate then joins pager and tabs. Because the tabs and
 * the pages both come from PAGES, adding, removing or reordering a page only means editing that
 * list.
 */
package com.ixvetia.idfpodrelx.ui.main.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.fragment.CalculatHomeFragment;
import com.ixvetia.idfpodrelx.ui.main.fragment.CalculatorFragment;
import com.ixvetia.idfpodrelx.ui.main.fragment.CalendarFragment;
import com.ixvetia.idfpodrelx.ui.main.fragment.DailyToolsFragment;
import com.ixvetia.idfpodrelx.ui.main.fragment.LifeAssistantFragment;
import com.ixvetia.idfpodrelx.ui.main.fragment.FontFragment;
import com.ixvetia.idfpodrelx.ui.main.fragment.InfoFragment;
import com.ixvetia.idfpodrelx.ui.main.fragment.VestJumpAppFragment;
import com.ixvetia.idfpodrelx.ui.main.fragment.HomeFragment;
import com.ixvetia.idfpodrelx.ui.main.fragment.MainDanceFragment;
import com.ixvetia.idfpodrelx.ui.main.fragment.VideoTutorialFragment;
import com.ixvetia.idfpodrelx.ui.main.view.ViewPager2Delegate;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import cn.jpush.android.service.DActivity;

/** The launcher: the top-level pages in a pager, with a tab strip below joined by ViewPager2Delegate. */
public class MainActivity extends DActivity {
    /** The pages in tab order: each tab's title and the fragment it shows. */
    static final List<Page> PAGES = Arrays.asList(
            new Page(R.string.tab_home, HomeFragment::new),
            new Page(R.string.tab_dance, MainDanceFragment::new),
            new Page(R.string.tab_video_tutorial, VideoTutorialFragment::new),
            new Page(R.string.tab_calendar, CalendarFragment::new),
            new Page(R.string.tab_calculator, CalculatorFragment::new),
            new Page(R.string.tab_calculat_home, CalculatHomeFragment::new),
            new Page(R.string.tab_font, FontFragment::new),
            new Page(R.string.tab_info, InfoFragment::new),
            new Page(R.string.tab_life_assistant, LifeAssistantFragment::new),
            new Page(R.string.tab_vest_jump_app, VestJumpAppFragment::new),
            new Page(R.string.tab_daily_tools, DailyToolsFragment::new)
    );

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ViewPager2 pager = findViewById(R.id.main_pager);
        DslTabLayout tabs = findViewById(R.id.main_tabs);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each call builds a new fragment through the Supplier, as FragmentStateAdapter
                // expects. A shared instance would break its state handling when a page is
                // recreated.
                return PAGES.get(position).fragment.get();
            }

            @Override
            public int getItemCount() {
                // The tab count and the page count both come from PAGES, which keeps them equal.
                return PAGES.size();
            }
        });
        // Turns off swiping, so the user cannot drag between pages; page changes have to come
        // through the tab binding.
        pager.setUserInputEnabled(false);
        // Converts 12 dp to pixels. At density 2.75 this is round(33.0) = 33 px on every side of
        // each tab.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (Page page : PAGES) {
            TextView tab = new TextView(this);
            tab.setText(page.title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            // A color state list lets the tab text colour follow the tab's state, such as selected
            // or not.
            tab.setTextColor(ContextCompat.getColorStateList(this, R.color.main_tab_text));
            tabs.addView(tab);
        }
        // Bound last, after the adapter is set and every tab view has been added.
        ViewPager2Delegate.COMPANION.bind(pager, tabs);
    }

    /**
     * An immutable pair of a title string resource and a fragment factory. A factory rather than
     * an instance lets the pager create a fresh fragment each time it needs one.
     */
    static final class Page {
        final int title;
        final Supplier<Fragment> fragment;

        Page(int title, Supplier<Fragment> fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }
}
