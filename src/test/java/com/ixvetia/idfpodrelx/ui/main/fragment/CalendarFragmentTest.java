/*
 * Checks the calendar tab: on opening it shows today's date in several views, the next and
 * previous buttons change the displayed month, and tapping a day fills in that day's lunar date
 * and almanac. The lunar values are compared with the ones the lunar library computes itself.
 * Expected texts are plain concatenations of numbers, for example year 2024 and month 2 give
 * "20242".
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.ixvetia.idfpodrelx.MainPages;
import com.ixvetia.idfpodrelx.R;
import com.nlf.calendar.Lunar;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
    private Activity activity;

    @Before
    public void openCalendarPage() {
        activity = MainPages.open(R.string.tab_calendar);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTodayAndPreviousNextChangeTheMonth() {
        Calendar today = Calendar.getInstance();
        int y = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the month as displayed.
        int m = today.get(Calendar.MONTH) + 1;
        int d = today.get(Calendar.DAY_OF_MONTH);
        assertEquals(String.valueOf(d), text(R.id.oOooOoOOooOOoOoOOOo));
        assertEquals(m + "" + d, text(R.id.i1iiiiiIiIiI1i1iI));
        assertEquals(y + "" + m, text(R.id.l1lllLlL1lL1llLl1));
        assertTrue(text(R.id.i1ii1i1iiI111iI).startsWith(y + "" + m + d));

        activity.findViewById(R.id.i1iiIiIiIiiiIiI11).performClick();
        // December wraps to January of the next year: m=12 gives nextM = 12 % 12 + 1 = 1 and nextY
        // = y + 1, while m=5 gives 6 in the same year.
        int nextY = m == 12 ? y + 1 : y;
        int nextM = m % 12 + 1;
        assertEquals(nextY + "" + nextM, text(R.id.l1lllLlL1lL1llLl1));
        // Moving to another month selects its first day, so the full date text starts with year,
        // month and 1.
        assertTrue(text(R.id.i1ii1i1iiI111iI).startsWith(nextY + "" + nextM + "1"));

        // Two presses of previous from the next month land one month before the starting month;
        // January wraps to December of the previous year.
        activity.findViewById(R.id.oOOoOOOOoOoOOoOoOooOo).performClick();
        activity.findViewById(R.id.oOOoOOOOoOoOOoOoOooOo).performClick();
        assertEquals((m == 1 ? y - 1 : y) + "" + (m == 1 ? 12 : m - 1), text(R.id.l1lllLlL1lL1llLl1));
    }

    @Test
    public void tappedDayShowsItsLunarDateAndAlmanac() {
        CalendarView calendarView = activity.findViewById(R.id.l1lllL1llL1lLlLlLlL);
        // The month argument counts from 1, so this shows February 2024.
        calendarView.scrollToCalendar(2024, 2, 1);
        // February 2024 starts on a Thursday: the 10th (the lunar new year) is the last cell of the second week.
        View grid = calendarView.getChildAt(0);
        // The tap lands at the centre of column 7 (6.5/7 of the width) and row 2 (1.5/6 of the
        // height); with a six-row grid and weeks starting on Sunday, that cell is 10 February.
        float x = grid.getWidth() * 6.5f / 7;
        float y = grid.getHeight() * 1.5f / 6;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));

        // Lunar date 1/1 of 2024 falls on 10 February 2024, so it supplies the expected month and
        // day names, year names and almanac lists.
        Lunar lunar = Lunar.fromYmd(2024, 1, 1);
        assertEquals("20242", text(R.id.l1lllLlL1lL1llLl1));
        assertTrue(text(R.id.i1ii1i1iiI111iI).startsWith("2024210") && text(R.id.i1ii1i1iiI111iI).contains("春节"));
        assertEquals(lunar.getMonthInChinese() + lunar.getDayInChinese(), text(R.id.oOOoOOoOoooOoOooOOO));
        assertEquals(lunar.getYearInGanZhi() + "(" + lunar.getYearShengXiao() + lunar.getMonthInChinese() + lunar.getDayInChinese(),
                text(R.id.nnNnNmnnNnmnNmnNn));
        // Both lists must be non-empty, otherwise the joined comparisons below could pass against
        // empty views.
        assertFalse(lunar.getDayYi().isEmpty() || lunar.getDayJi().isEmpty());
        assertEquals(String.join("", lunar.getDayYi()), text(R.id.l1lllL1lLlLlL1ll1));
        assertEquals(String.join("", lunar.getDayJi()), text(R.id.oOOoooOoOOOooOooOoOo));
    }
}
