/*
 * Stand-in for the circular seek bar widget the app copied under its own package (not served
 * here). Only the members the app calls.
 */
package com.eldatec.smart.smart.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ring with the progress drawn over it as an arc from 12 o'clock, clockwise, and a pointer at the
 * arc's end. Progress runs from 0 to 100 and can be set by touching the ring.
 */
public class CircularSeekBar extends View {
    private static final float MAX = 100f;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress = 0f;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(stroke);
        circlePaint.setColor(Color.DKGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(255, 152, 0));
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(Color.rgb(255, 152, 0));
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    /**
     * Colour of the progress arc and its pointer.
     */
    public void setCircleProgressColor(int color) {
        progressPaint.setColor(color);
        pointerPaint.setColor(color);
        invalidate();
    }

    /**
     * 0..100; values outside are clamped. Animators drive this through the "progress" property.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = circlePaint.getStrokeWidth();
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        ring.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ring.isEmpty()) {
            return;
        }
        canvas.drawOval(ring, circlePaint);
        float sweep = 360f * progress / MAX;
        canvas.drawArc(ring, -90f, sweep, false, progressPaint);
        double end = Math.toRadians(sweep - 90f);
        float radius = ring.width() / 2f;
        canvas.drawCircle(ring.centerX() + (float) Math.cos(end) * radius,
                ring.centerY() + (float) Math.sin(end) * radius,
                progressPaint.getStrokeWidth(), pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || ring.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                // Angle clockwise from 12 o'clock, 0..360.
                double angle = Math.toDegrees(Math.atan2(event.getY() - ring.centerY(), event.getX() - ring.centerX())) + 90d;
                angle = (angle % 360 + 360) % 360;
                setProgress((float) (angle / 360d * MAX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return false;
        }
    }
}
