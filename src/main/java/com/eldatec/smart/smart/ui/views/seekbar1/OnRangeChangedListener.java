/*
 * Callback contract for range slider events: value changes with a user-origin flag, and touch
 * start and stop for the left or right thumb.
 */
package com.eldatec.smart.smart.ui.views.seekbar1;

public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar slider, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar slider, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar slider, boolean isLeft);
}
