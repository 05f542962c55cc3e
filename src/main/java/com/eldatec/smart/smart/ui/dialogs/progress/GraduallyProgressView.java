package com.eldatec.smart.smart.ui.dialogs.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * Loading text of CatLoadingView: while loading, the letters appear one by one from the left,
 * and the whole word then starts over.
 */
public class GraduallyProgressView extends TextView {
    private static final long LETTER_MILLIS = 120;

    private CharSequence loadingText;
    private ValueAnimator animator;

    public GraduallyProgressView(Context context) {
        super(context);
    }

    public GraduallyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraduallyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the letter animation on the text shown now. A running animation is restarted.
     */
    public void startLoading() {
        stopLoading();
        loadingText = getText().toString();
        final int length = loadingText.length();
        if (length == 0) {
            return;
        }
        // One step per letter plus one with the whole word shown.
        animator = ValueAnimator.ofInt(0, length + 1);
        animator.setDuration(LETTER_MILLIS * (length + 1));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            int shown = Math.min((int) animation.getAnimatedValue(), length);
            SpannableString spannable = new SpannableString(loadingText);
            if (shown < length) {
                // Letters not reached yet keep their place but are not drawn.
                spannable.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), shown, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(spannable, BufferType.SPANNABLE);
        });
        animator.start();
    }

    /**
     * Stops the animation and shows the whole text again.
     */
    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            setText(loadingText);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoading();
        super.onDetachedFromWindow();
    }
}
