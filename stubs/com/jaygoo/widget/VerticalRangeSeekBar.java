/*
 * Stand-in for VerticalRangeSeekBar of Jay-Goo's RangeSeekBar library, not served: the side the bar's thumbs face
 * (rsb_orientation: 1 left, 2 right), which the given vertical thumb reads to turn its text; it lays out as RangeSeekBar.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {
    private final int orientation;

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.VerticalRangeSeekBar);
        orientation = t.getInt(R.styleable.VerticalRangeSeekBar_rsb_orientation, 1);
        t.recycle();
    }

    public int getOrientation() {
        return orientation;
    }
}
