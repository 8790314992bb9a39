/*
 * Draws each day cell of the calendar's month grid, with two paints built once in the constructor
 * and reused on every draw. onDrawSelected paints a disc behind the selected day, and onDrawText
 * then writes the day number over it in a colour chosen by the day's state. Both methods place
 * their drawing at the centre of the cell whose top-left corner is x, y, using the cell size the
 * base class keeps in mItemWidth and mItemHeight.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** The app's month grid cell: the day's number, other months' days greyed, today coloured, the selected day on a disc. */
public final class MonthView extends com.haibin.calendarview.MonthView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthView(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 16 is in sp: scaledDensity turns it into pixels and follows the user's font-size
        // setting.
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        selectedPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, CalendarDate calendar, int x, int y) {
        // The radius is 0.4 of the shorter side, so the disc fits the cell; a 100 by 80 cell gets
        // a disc of radius 32 centred at x + 50, y + 40.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, selectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, CalendarDate calendar, int x, int y, boolean isSelected) {
        // The order sets priority: a selected day stays white on its disc even when it is today,
        // and today is red even when it falls outside the shown month.
        if (isSelected) {
            textPaint.setColor(Color.WHITE);
        } else if (calendar.isCurrentDay()) {
            textPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        } else {
            textPaint.setColor(calendar.isCurrentMonth() ? Color.rgb(0x21, 0x21, 0x21) : Color.rgb(0xBD, 0xBD, 0xBD));
        }
        // ascent is negative, so this shifts the baseline down by half the glyph height and
        // centres the text vertically in the cell.
        float baseline = y + mItemHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, baseline, textPaint);
    }
}
