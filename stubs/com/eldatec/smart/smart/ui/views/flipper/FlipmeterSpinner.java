/*
 * Stand-in for the flip-counter widget (Flipmeter) that the app copied under its own package; it
 * is not served here. Only the members the app calls. The digit faces are drawn in code.
 */
package com.eldatec.smart.smart.ui.views.flipper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.eldatec.smart.databinding.ViewFlipmeterSpinnerBinding;

/**
 * One digit of a flip counter (view_flipmeter_spinner): an upper and a lower half card in front,
 * and the next digit's halves behind. A change flips the front upper half down, then shows the new
 * lower half.
 */
public class FlipmeterSpinner extends RelativeLayout {
    private static final long HALF_FLIP_MILLIS = 150;

    private final ViewFlipmeterSpinnerBinding binding;
    private int digit = 0;
    private ObjectAnimator running;

    public FlipmeterSpinner(Context context) {
        this(context, null);
    }

    public FlipmeterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewFlipmeterSpinnerBinding.inflate(LayoutInflater.from(context), this, true);
        showDigit(digit);
    }

    private void showDigit(int value) {
        binding.FlipMeterSpinnerImageFrontUpper.setImageDrawable(new DigitHalf(value, true));
        binding.FlipMeterSpinnerImageFrontLower.setImageDrawable(new DigitHalf(value, false));
        binding.FlipMeterSpinnerImageBackUpper.setImageDrawable(new DigitHalf(value, true));
        binding.FlipMeterSpinnerImageBackLower.setImageDrawable(new DigitHalf(value, false));
        binding.FlipMeterSpinnerImageFrontUpper.setRotationX(0f);
        binding.FlipMeterSpinnerImageFrontLower.setRotationX(0f);
    }

    /**
     * Shows a digit 0..9, flipping to it when animate is true.
     */
    public void setDigit(final int newDigit, boolean animate) {
        final int value = ((newDigit % 10) + 10) % 10;
        if (running != null) {
            running.cancel();
            running = null;
        }
        if (!animate || value == digit) {
            digit = value;
            showDigit(value);
            return;
        }
        digit = value;
        // Behind: the new upper half, and (until the flip ends) the old lower half.
        binding.FlipMeterSpinnerImageBackUpper.setImageDrawable(new DigitHalf(value, true));
        final float height = binding.FlipMeterSpinnerImageFrontUpper.getHeight();
        binding.FlipMeterSpinnerImageFrontUpper.setPivotY(height);
        binding.FlipMeterSpinnerImageFrontLower.setPivotY(0f);
        running = ObjectAnimator.ofFloat(binding.FlipMeterSpinnerImageFrontUpper, "rotationX", 0f, -90f);
        running.setDuration(HALF_FLIP_MILLIS);
        running.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // The falling half now shows the new lower half and opens downwards.
                binding.FlipMeterSpinnerImageFrontUpper.setImageDrawable(new DigitHalf(value, true));
                binding.FlipMeterSpinnerImageFrontUpper.setRotationX(0f);
                binding.FlipMeterSpinnerImageFrontLower.setImageDrawable(new DigitHalf(value, false));
                binding.FlipMeterSpinnerImageFrontLower.setRotationX(90f);
                running = ObjectAnimator.ofFloat(binding.FlipMeterSpinnerImageFrontLower, "rotationX", 90f, 0f);
                running.setDuration(HALF_FLIP_MILLIS);
                running.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.FlipMeterSpinnerImageBackLower.setImageDrawable(new DigitHalf(value, false));
                    }
                });
                running.start();
            }
        });
        running.start();
    }

    /**
     * The upper or lower half of a digit card: white digit on a dark rounded card, with a thin
     * gap at the fold.
     */
    private static class DigitHalf extends Drawable {
        private final String text;
        private final boolean upper;
        private final Paint card = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DigitHalf(int digit, boolean upper) {
            this.text = String.valueOf(digit);
            this.upper = upper;
            card.setColor(Color.rgb(40, 40, 40));
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setFakeBoldText(true);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            if (b.isEmpty()) {
                return;
            }
            // The half shows its part of a whole card twice its height.
            float fullHeight = b.height() * 2f;
            float top = upper ? b.top : b.top - b.height();
            float radius = b.width() / 8f;
            int save = canvas.save();
            canvas.clipRect(b.left, b.top + (upper ? 0 : 1), b.right, b.bottom - (upper ? 1 : 0));
            canvas.drawRoundRect(new RectF(b.left, top, b.right, top + fullHeight), radius, radius, card);
            textPaint.setTextSize(fullHeight * 0.7f);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = top + fullHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, b.exactCenterX(), baseline, textPaint);
            canvas.restoreToCount(save);
        }

        @Override
        public void setAlpha(int alpha) {
            card.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
