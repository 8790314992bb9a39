/*
 * Adds and subtracts signed 64-bit values in which Long.MAX_VALUE and Long.MIN_VALUE act as
 * positive and negative infinity, using DurationCompanion and Kotlin's DurationKt for unit
 * conversion. plus sends infinite operands to checkInfinitySum or plusInfinite and clamps finite
 * overflow to the extremes, while minus splits an overflowing difference into millisecond and
 * nanosecond parts.
 */
package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DurationMath {
    public static final long plus(long value, long duration) {
        long durationRaw = DurationCompanion.rawValue(duration);
        long saturated = Long.MAX_VALUE;
        // value is Long.MAX_VALUE or Long.MIN_VALUE
        if ((value - 1L | 1L) == Long.MAX_VALUE) {
            return checkInfinitySum(value, duration, durationRaw);
        }
        // The same bit test applied to the raw value of duration, true only for Long.MAX_VALUE or
        // Long.MIN_VALUE.
        if ((1L | durationRaw - 1L) == Long.MAX_VALUE) {
            return plusInfinite(value, duration);
        }
        long result = value + durationRaw;
        // overflow: the result's sign differs from both operands
        if (((value ^ result) & (durationRaw ^ result)) < 0L) {
            // On overflow both operands share a sign, so value's sign picks the clamp:
            // Long.MAX_VALUE - 10 plus 20 gives Long.MAX_VALUE.
            return value < 0L ? Long.MIN_VALUE : saturated;
        }
        return result;
    }

    public static final long checkInfinitySum(long thisDuration, long other, long otherNanos) {
        // Throws only when other is infinite and the signs differ; otherwise the already infinite
        // thisDuration is returned unchanged.
        if (DurationCompanion.isInfinite(other) && (thisDuration ^ otherNanos) < 0L) {
            throw new IllegalArgumentException("Summing infinities of different signs");
        }
        return thisDuration;
    }

    public static final long minus(long value, long other) {
        if ((1L | other - 1L) == Long.MAX_VALUE) {
            return DurationCompanion.unaryMinus(DurationKt.toDuration(other, DurationUnit.DAYS));
        }
        long result = value - other;
        if (((result ^ value) & ~(result ^ other)) < 0L) {
            long nanosPerMilli = 1000000;
            // Division truncates toward zero, so value 3,500,000 and other -2,250,000 split into 5
            // ms and a 750,000 ns remainder.
            long thisMs = value / nanosPerMilli - other / nanosPerMilli;
            long thisNsLeft = value % nanosPerMilli - other % nanosPerMilli;
            DurationCompanion.Companion companion = DurationCompanion.Companion;
            return DurationCompanion.plus(DurationKt.toDuration(thisMs, DurationUnit.MILLISECONDS),
                    DurationKt.toDuration(thisNsLeft, DurationUnit.NANOSECONDS));
        }
        DurationCompanion.Companion companion = DurationCompanion.Companion;
        return DurationKt.toDuration(result, DurationUnit.NANOSECONDS);
    }

    public static final long plusInfinite(long value, long other) {
        long halfOtherRaw = DurationCompanion.divide(other, 2);
        if ((DurationCompanion.rawValue(halfOtherRaw) - 1L | 1L) == Long.MAX_VALUE) {
            return (long) (value + DurationCompanion.toDouble(other, DurationUnit.NANOSECONDS));
        }
        // When half of other is finite, other is added as two halves through plus, and each step
        // is clamped on overflow.
        return plus(plus(value, halfOtherRaw), halfOtherRaw);
    }
}
