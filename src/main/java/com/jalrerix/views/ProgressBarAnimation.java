/*
 * Animates a ProgressBar from one value to another by setting its progress on every animation
 * frame, using the interpolated fraction that the Animation framework supplies.
 */
package com.jalrerix.views;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation {
    private ProgressBar mProgressBar;
    private float mFrom;
    private float mTo;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        super();
        mProgressBar = progressBar;
        mFrom = from;
        mTo = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear blend from mFrom to mTo; from 0 to 100 at fraction 0.25 gives 25.
        float value = mFrom + (mTo - mFrom) * interpolatedTime;
        // The cast truncates, so 42.9 sets progress 42.
        mProgressBar.setProgress((int) value);
    }
}
