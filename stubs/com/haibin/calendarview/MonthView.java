/*
 * Stand-in for the haibin calendar's MonthView base class (com.haibin.calendarview), not served here: lays the
 * shown month out as six weeks of seven cells, has each cell drawn by the subclass and passes taps to the CalendarView.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

import unnamed.CalendarDate;

public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    CalendarView calendarView;
    private List<CalendarDate> days = Collections.emptyList();
    private CalendarDate selected;

    public MonthView(Context context) {
        super(context);
    }

    void setDays(List<CalendarDate> days, CalendarDate selected) {
        this.days = days;
        this.selected = selected;
        invalidate();
    }

    /** Draws the selection mark of a cell; true when the day's text should be drawn as selected. */
    protected abstract boolean onDrawSelected(Canvas canvas, CalendarDate calendar, int x, int y);

    /** Draws a cell's text. */
    protected abstract void onDrawText(Canvas canvas, CalendarDate calendar, int x, int y, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        for (int i = 0; i < days.size(); i++) {
            CalendarDate day = days.get(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            boolean isSelected = day.equals(selected) && onDrawSelected(canvas, day, x, y);
            onDrawText(canvas, day, x, y, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            int column = (int) (event.getX() * 7 / getWidth());
            int row = (int) (event.getY() * 6 / getHeight());
            int index = Math.min(row, 5) * 7 + Math.min(column, 6);
            if (calendarView != null && index >= 0 && index < days.size()) {
                calendarView.onDayClick(days.get(index));
            }
        }
        return true;
    }
}
