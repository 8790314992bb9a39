package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Month {

    public static final int MONTHS_IN_YEAR = 12;

    public final int month;

    public Month() {
        this(new Date());
    }

    public Month(int month) {
        this.month = month;
    }

    public Month(Date instant) {
        this.month = DateParts.of(instant).getYear();
    }

    /**
     * Returns a Month from a Date
     *
     * @param date The starting Date.
     * @return the corresponding Month object
     */
    static public Month fromDate(Date date) {
        return new Month(date);
    }

    /**
     * Returns a Month from a Calendar
     *
     * @param calendar The starting Calendar.
     * @return the corresponding Month object
     */
    @Deprecated
    static public Month fromCalendar(Calendar calendar) {
        return new Month(calendar);
    }

    @Deprecated
    public Month(Calendar calendar) {
        this.month = calendar.get(Calendar.YEAR);
    }

    /**
     * Factory method for getting Month from an int value of the format yyyy (i.e. 2014).
     *
     * @param month an int having the format yyyy
     * @return a new Month.
     */
    static public Month of(int month) {
        return new Month(month);
    }

    public Month plusMonths(int months) {
        return new Month(this.month + months);
    }

    public String monthString() {
        return month + "";
    }

    public List<CalendarMonth> getMonthList() {
        List<CalendarMonth> days = new ArrayList<>(MONTHS_IN_YEAR);
        CalendarMonth day = new CalendarMonth(month, 1);
        days.add(day);
        for (int i = 1; i < MONTHS_IN_YEAR; i++) {
            days.add(day.plusMonths(i));
        }
        return days;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public String toString() {
        return month + "";
    }
}
