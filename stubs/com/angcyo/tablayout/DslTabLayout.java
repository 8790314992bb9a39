/*
 * Stand-in for DslTabLayout (com.angcyo.tablayout), not served here: a row of tab views. A tap on a
 * tab asks the joined pager for that page; the tab of the page the pager shows is the selected one.
 */
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.PageSwitcher;

public class DslTabLayout extends LinearLayout {
    private PageSwitcher pageSwitcher;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupViewPager(PageSwitcher switcher) {
        pageSwitcher = switcher;
        onPageSelected(switcher.currentPage());
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(tab -> {
            if (pageSwitcher != null) {
                pageSwitcher.selectPage(pageSwitcher.currentPage(), indexOfChild(tab), true, true);
            }
        });
        child.setSelected(pageSwitcher != null && indexOfChild(child) == pageSwitcher.currentPage());
    }

    /** The pager's scroll state changed: a plain strip has no indicator to settle. */
    public void onPageScrollStateChanged(int state) {
    }

    /** The pager scrolled: the strip follows only whole page changes. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /** The pager shows the page at position: its tab is selected. */
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
