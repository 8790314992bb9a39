/*
 * Stand-in for the haibin CalendarView (com.haibin.calendarview), not served here: one month grid drawn by the
 * MonthView class it is given, a selected day, previous/next month and the selection listener, in the library's
 * default range (1971-2055) and select mode (paging selects today in the current month, else the 1st).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarDate;

public class CalendarView extends FrameLayout {
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private MonthView monthView;
    private OnCalendarSelectListener listener;
    private int year;
    private int month;
    private CalendarDate selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
    }

    public void setMonthView(Class<?> monthViewClass) {
        try {
            monthView = (MonthView) monthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(monthViewClass.getName(), e);
        }
        monthView.calendarView = this;
        removeAllViews();
        addView(monthView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the month of the date and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        if (year >= MIN_YEAR && year <= MAX_YEAR) {
            select(year, month, day, false);
        }
    }

    /** The previous month. */
    public void scrollToPre() {
        page(-1);
    }

    /** The next month. */
    public void scrollToNext() {
        page(1);
    }

    private void page(int step) {
        Calendar shown = Calendar.getInstance();
        shown.clear();
        shown.set(year, month - 1 + step, 1);
        int newYear = shown.get(Calendar.YEAR);
        int newMonth = shown.get(Calendar.MONTH) + 1;
        if (newYear < MIN_YEAR || newYear > MAX_YEAR) {
            return;
        }
        Calendar today = Calendar.getInstance();
        boolean thisMonth = newYear == today.get(Calendar.YEAR) && newMonth == today.get(Calendar.MONTH) + 1;
        select(newYear, newMonth, thisMonth ? today.get(Calendar.DAY_OF_MONTH) : 1, false);
    }

    /** A tap on a day of the grid. */
    void onDayClick(CalendarDate date) {
        if (date.getYear() < MIN_YEAR || date.getYear() > MAX_YEAR) {
            if (listener != null) {
                listener.onCalendarOutOfRange(date);
            }
            return;
        }
        select(date.getYear(), date.getMonth(), date.getDay(), true);
    }

    private void select(int year, int month, int day, boolean isClick) {
        this.year = year;
        this.month = month;
        selected = day(year, month, day);
        showMonth();
        if (listener != null) {
            listener.onCalendarSelect(selected, isClick);
        }
    }

    /** Hands the shown month's six weeks (from Sunday) and the selected day to the month view. */
    private void showMonth() {
        if (monthView == null) {
            return;
        }
        Calendar cursor = Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        cursor.add(Calendar.DAY_OF_MONTH, 1 - cursor.get(Calendar.DAY_OF_WEEK));
        List<CalendarDate> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            days.add(day(cursor.get(Calendar.YEAR), cursor.get(Calendar.MONTH) + 1, cursor.get(Calendar.DAY_OF_MONTH)));
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        monthView.setDays(days, selected);
    }

    private CalendarDate day(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        boolean isToday = year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1
                && day == today.get(Calendar.DAY_OF_MONTH);
        return new CalendarDate(year, month, day, year == this.year && month == this.month, isToday);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDate calendar);

        void onCalendarSelect(CalendarDate calendar, boolean isClick);
    }
}
