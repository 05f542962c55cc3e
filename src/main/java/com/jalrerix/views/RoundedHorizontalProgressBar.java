package com.jalrerix.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar drawn as a pill: a rounded track with a rounded fill clipped to the
 * progress. The colours are set with setProgressColors, and animateProgress moves the fill with
 * ProgressBarAnimation.
 */
public class RoundedHorizontalProgressBar extends ProgressBar {
    // Larger than any bar height, so both ends are fully round.
    private static final float CORNER_RADIUS = 1000f;

    public RoundedHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setProgressColors(Color.LTGRAY, Color.DKGRAY);
    }

    /**
     * Replaces the progress drawable, keeping the current max and progress.
     */
    public void setProgressColors(int backgroundColor, int progressColor) {
        GradientDrawable track = new GradientDrawable();
        track.setCornerRadius(CORNER_RADIUS);
        track.setColor(backgroundColor);

        GradientDrawable fill = new GradientDrawable();
        fill.setCornerRadius(CORNER_RADIUS);
        fill.setColor(progressColor);
        ClipDrawable clip = new ClipDrawable(fill, Gravity.START, ClipDrawable.HORIZONTAL);

        LayerDrawable layers = new LayerDrawable(new Drawable[]{track, clip});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setProgressDrawable(layers);
        // A new drawable starts at level 0; the current progress is applied to it again.
        int progress = getProgress();
        setProgress(0);
        setProgress(progress);
    }

    /**
     * Moves the progress from one value to another over the given time in milliseconds.
     */
    public void animateProgress(int duration, int from, int to) {
        ProgressBarAnimation animation = new ProgressBarAnimation(this, from, to);
        animation.setDuration(duration);
        startAnimation(animation);
    }
}
