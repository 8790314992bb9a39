/*
 * Callbacks of a two-thumb range bar: both values with whether the user moved them, and when
 * dragging of either thumb starts and stops.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.jaygoo.widget.RangeSeekBar;

public interface OnRangeChangedListener {

    void onRangeChanged(@Nullable RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(@Nullable RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(@Nullable RangeSeekBar view, boolean isLeft);
}
