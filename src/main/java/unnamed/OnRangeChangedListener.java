package unnamed;

import com.jaygoo.widget.RangeSeekBar;

public interface OnRangeChangedListener {

    void onRangeChanged(@Nullable2 RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(@Nullable2 RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(@Nullable2 RangeSeekBar view, boolean isLeft);
}
