/*
 * Base of an ordered list of periods numbered 0 to getPeriodCount() - 1, and the windows that
 * group them. Subclasses supply the count, the lookups and the uid index; the next and previous
 * methods walk the numbers by repeat mode and return -1 where no period follows. The shuffle flag
 * is passed through but ignores order here, so subclasses that shuffle override the first and last
 * methods.
 */
package unnamed;

/**
 * A list of playable items (here "periods"), numbered from 0; next and previous follow the repeat
 * mode (0 off, 1 one, 2 all).
 */
public abstract class Timeline {

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract Window getWindow(int windowIndex, Window window, boolean setIds, long defaultPositionMs);

    public abstract int getIndexOfPeriod(Object uid);

    public final boolean isEmpty() {
        return getPeriodCount() == 0;
    }

    public int getFirstPeriodIndex(boolean shuffleModeEnabled) {
        // -1 marks an empty timeline, which has no first or last period.
        return isEmpty() ? -1 : 0;
    }

    public int getLastPeriodIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getPeriodCount() - 1;
    }

    public int getNextPeriodIndex(int periodIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Repeat mode 1 stays on the same period in both directions.
        if (repeatMode == 1) {
            return periodIndex;
        }
        // With 3 periods: next(1, 0) is 2, next(2, 0) is -1, and next(2, 2) wraps to 0.
        if (periodIndex == getLastPeriodIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getFirstPeriodIndex(shuffleModeEnabled) : -1;
        }
        return periodIndex + 1;
    }

    public int getPreviousPeriodIndex(int periodIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return periodIndex;
        }
        if (periodIndex == getFirstPeriodIndex(shuffleModeEnabled)) {
            // With 3 periods: previous(0, 0) is -1, and previous(0, 2) wraps to 2.
            return repeatMode == 2 ? getLastPeriodIndex(shuffleModeEnabled) : -1;
        }
        return periodIndex - 1;
    }

    public static final class Period {
        public int windowIndex;
        public Object uid;
    }

    public static final class Window {
        public int firstPeriodIndex;
        public int lastPeriodIndex;
    }
}
