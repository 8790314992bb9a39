/*
 * Works on durations packed into one long, holding small values as nanoseconds and larger ones as
 * milliseconds. Each operation unpacks with a shift right, computes, and repacks, and results that
 * overflow are clamped to the infinities.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * Arithmetic on durations in kotlin.time.Duration's long form: the value shifted left by one, the low bit
 * telling milliseconds (1) from nanoseconds (0); the largest millisecond values stand for the infinities.
 */
public final class DurationCompanion {
    public static final Companion Companion = new Companion();
    private static final long NANOS_IN_MILLIS = 1_000_000L;
    /**
     * The largest value kept in nanosecond form: half of Long.MAX_VALUE, rounded down to a whole
     * millisecond, minus one, so the shift left by one cannot overflow.
     */
    private static final long MAX_NANOS = Long.MAX_VALUE / 2 / NANOS_IN_MILLIS * NANOS_IN_MILLIS - 1;
    private static final long MAX_NANOS_IN_MILLIS = MAX_NANOS / NANOS_IN_MILLIS;
    private static final long MAX_MILLIS = Long.MAX_VALUE / 2;
    /**
     * Works out to exactly Long.MAX_VALUE.
     */
    private static final long INFINITE = millis(MAX_MILLIS);
    private static final long NEG_INFINITE = millis(-MAX_MILLIS);

    private DurationCompanion() {
    }

    private static long nanos(long value) {
        // For example, 5 ns becomes 10 and 5 ms becomes 11.
        return value << 1;
    }

    private static long millis(long value) {
        return (value << 1) + 1;
    }

    private static boolean inMillis(long duration) {
        return (duration & 1) == 1;
    }

    private static long nanosNormalized(long value) {
        // Values outside the nanosecond range switch to millisecond form, which drops the part
        // below one millisecond.
        return value >= -MAX_NANOS && value <= MAX_NANOS ? nanos(value) : millis(value / NANOS_IN_MILLIS);
    }

    private static long millisNormalized(long value) {
        // Millisecond values that still fit in nanoseconds are converted back to nanoseconds.
        // Larger ones are clamped to ±MAX_MILLIS, which turns an overflow into an infinity.
        if (value >= -MAX_NANOS_IN_MILLIS && value <= MAX_NANOS_IN_MILLIS) {
            return nanos(value * NANOS_IN_MILLIS);
        }
        return millis(Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, value)));
    }

    /** The duration in whole nanoseconds, saturated at the bounds of a long. */
    public static long rawValue(long duration) {
        if (duration == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (duration == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        return inMillis(duration) ? TimeUnit.MILLISECONDS.toNanos(duration >> 1) : duration >> 1;
    }

    public static boolean isInfinite(long duration) {
        return duration == INFINITE || duration == NEG_INFINITE;
    }

    public static long unaryMinus(long duration) {
        // Negates the value and keeps the unit bit: millis(5) = 11 becomes -10 + 1 = -9, which is
        // millis(-5).
        return ((-(duration >> 1)) << 1) + (duration & 1);
    }

    public static long plus(long first, long second) {
        if (isInfinite(first)) {
            // An XOR of two longs is non-negative when their sign bits match, so infinities of the
            // same sign add to themselves.
            if (!isInfinite(second) || (first ^ second) >= 0) {
                return first;
            }
            throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
        }
        if (isInfinite(second)) {
            return second;
        }
        if (inMillis(first) == inMillis(second)) {
            long sum = (first >> 1) + (second >> 1);
            return inMillis(first) ? millisNormalized(sum) : nanosNormalized(sum);
        }
        // Mixed units go through mixed with the millisecond operand first, whichever side it was
        // on.
        return inMillis(first) ? mixed(first >> 1, second >> 1) : mixed(second >> 1, first >> 1);
    }

    private static long mixed(long millisValue, long nanosValue) {
        // For example, 2 ms plus 1,500,000 ns gives 3 whole milliseconds plus 500,000 ns of
        // remainder, which is nanos(3,500,000).
        long otherMillis = nanosValue / NANOS_IN_MILLIS;
        long resultMillis = millisValue + otherMillis;
        if (resultMillis >= -MAX_NANOS_IN_MILLIS && resultMillis <= MAX_NANOS_IN_MILLIS) {
            return nanos(resultMillis * NANOS_IN_MILLIS + (nanosValue - otherMillis * NANOS_IN_MILLIS));
        }
        return millis(Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, resultMillis)));
    }

    public static long divide(long duration, int scale) {
        long value = duration >> 1;
        // Any nonzero duration divided by zero gives the infinity of its sign; only zero by zero
        // throws.
        if (scale == 0) {
            if (value == 0) {
                throw new IllegalArgumentException("Dividing zero duration by zero yields an undefined result.");
            }
            return value > 0 ? INFINITE : NEG_INFINITE;
        }
        if (!inMillis(duration)) {
            return nanos(value / scale);
        }
        if (isInfinite(duration)) {
            // An infinity divided by a negative scale turns into the opposite infinity.
            return scale < 0 ? unaryMinus(duration) : duration;
        }
        long result = value / scale;
        if (result >= -MAX_NANOS_IN_MILLIS && result <= MAX_NANOS_IN_MILLIS) {
            // Keeps the part lost in whole-millisecond division as nanoseconds: millis(7) divided
            // by 2 gives 3 ms plus 1 * 1,000,000 / 2 ns, which is nanos(3,500,000).
            long remainder = (value - result * scale) * NANOS_IN_MILLIS / scale;
            return nanos(result * NANOS_IN_MILLIS + remainder);
        }
        return millis(result);
    }

    public static double toDouble(long duration, DurationUnit unit) {
        if (duration == INFINITE) {
            return Double.POSITIVE_INFINITY;
        }
        if (duration == NEG_INFINITE) {
            return Double.NEGATIVE_INFINITY;
        }
        TimeUnit from = inMillis(duration) ? TimeUnit.MILLISECONDS : TimeUnit.NANOSECONDS;
        // Scales by the ratio of the stored unit to the target: 1500 ms in seconds is 1500 * (1e6
        // / 1e9) = 1.5.
        return (duration >> 1) * ((double) from.toNanos(1) / DurationUnitKt.toTimeUnit(unit).toNanos(1));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
