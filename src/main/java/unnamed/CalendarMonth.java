/*
 * Works in whole months, stepping across year boundaries.
 */
package unnamed;

/** A month of a year (month 1-12). */
public final class CalendarMonth {
    public final int year;
    public final int month;

    public CalendarMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public CalendarMonth plusMonths(int months) {
        // Counting months from year zero makes the sum linear: month 11 of year Y plus 3 is index
        // 12Y+13, which is month 2 of year Y+1.
        int index = year * 12 + (month - 1) + months;
        // floorDiv and floorMod keep negative steps right, so month 1 minus 1 becomes month 12 of
        // the year before.
        return new CalendarMonth(Math.floorDiv(index, 12), Math.floorMod(index, 12) + 1);
    }

    @Override
    public String toString() {
        // The month has no zero padding, so month 3 prints as Y-3.
        return year + "-" + month;
    }
}
