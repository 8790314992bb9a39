/*
 * Holds a Calendar set to one instant and reads its fields.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/** The calendar fields of an instant. */
public final class DateParts {
    private final Calendar calendar;

    private DateParts(Calendar calendar) {
        this.calendar = calendar;
    }

    public static DateParts of(Date date) {
        // Calendar.getInstance uses the default time zone, so a year is read for the local zone,
        // not UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new DateParts(calendar);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }
}
