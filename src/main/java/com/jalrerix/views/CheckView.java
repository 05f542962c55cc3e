/*
 * Draws a one-colour check mark in two stages. check() sets checked and runs a decelerating
 * animator from 0 to 1 over 600 ms; each update stores fraction and calls invalidate. onDraw maps
 * fraction to how much of the ring and tick to paint. onSizeChanged must have laid out the ring
 * square and built the tick path first, since onDraw skips drawing while the ring box is empty.
 */
package com.jalrerix.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.eldatec.smart.R;

/**
 * Round check mark that draws itself when check() is called: the ring first, then the tick. Until
 * then the view shows nothing.
 */
public class CheckView extends View {
    private static final long CHECK_DURATION = 600;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private final Path tickPath = new Path();
    private final Path tickSegment = new Path();
    private final PathMeasure tickMeasure = new PathMeasure();

    // 0 = nothing drawn, 0.5 = full ring, 1 = ring and tick.
    private float fraction = 0f;
    private boolean checked = false;
    private ValueAnimator animator;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        // The 4 dp stroke is converted to pixels; a density of 2 gives 8 px.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(color);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(stroke);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setColor(color);
    }

    /**
     * Animates the ring and tick in. Calling it again on a checked view replays the animation.
     */
    public void check() {
        checked = true;
        if (animator != null) {
            // Cancelled first so that only the new animator writes to fraction.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(CHECK_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring is inset by half the stroke so the stroked line stays inside the square. For a
        // 100 x 60 view with no padding and an 8 px stroke: size 60, left 20, top 0, giving ring
        // bounds from (24, 4) to (76, 56).
        float half = ringPaint.getStrokeWidth() / 2f;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        ringBounds.set(left + half, top + half, left + size - half, top + size - half);

        // The tick runs from the left third down to the bottom centre and up to the right.
        tickPath.reset();
        tickPath.moveTo(ringBounds.left + ringBounds.width() * 0.27f, ringBounds.top + ringBounds.height() * 0.52f);
        tickPath.lineTo(ringBounds.left + ringBounds.width() * 0.44f, ringBounds.top + ringBounds.height() * 0.68f);
        tickPath.lineTo(ringBounds.left + ringBounds.width() * 0.74f, ringBounds.top + ringBounds.height() * 0.36f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!checked || ringBounds.isEmpty()) {
            return;
        }
        // The first half of fraction sweeps the ring clockwise from the top; at 0.25 the ring is a
        // half circle and no tick is drawn.
        float ringFraction = Math.min(1f, fraction * 2f);
        canvas.drawArc(ringBounds, -90f, 360f * ringFraction, false, ringPaint);

        // The second half draws the tick along its length; fraction 0.75 gives 0.5, so the tick is
        // drawn from its left end to half its length.
        float tickFraction = Math.max(0f, fraction * 2f - 1f);
        if (tickFraction > 0f) {
            // The path is measured on every frame, so a tick rebuilt by onSizeChanged is picked
            // up.
            tickMeasure.setPath(tickPath, false);
            tickSegment.reset();
            tickMeasure.getSegment(0, tickMeasure.getLength() * tickFraction, tickSegment, true);
            canvas.drawPath(tickSegment, tickPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops update callbacks from reaching a view that has left the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
