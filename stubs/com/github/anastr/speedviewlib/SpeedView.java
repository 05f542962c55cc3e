/*
 * Stand-in for com.github.anastr.speedviewlib.SpeedView (SpeedView, not served by the registry): a gauge from
 * 0 to 100 drawn as a 270-degree arc with a needle and the value in the middle. speedTo moves the needle to the
 * value (clamped to the range) over two seconds.
 */
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class SpeedView extends View {

    private static final float MIN_SPEED = 0f;
    private static final float MAX_SPEED = 100f;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float speed = MIN_SPEED;
    private ValueAnimator animator;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Colours, widths and text size are fixed here and attrs reaches only View, whereas the
     * library reads its own XML attributes for them; the library also draws tick marks and a unit
     * after the value, which this stub leaves out.
     */
    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(12 * density);
        arcPaint.setColor(Color.rgb(0, 150, 136));
        needlePaint.setStrokeWidth(3 * density);
        needlePaint.setColor(Color.rgb(239, 83, 80));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        textPaint.setColor(Color.DKGRAY);
    }

    /** Moves the needle to the given speed, animated. */
    public void speedTo(float speed) {
        float target = Math.max(MIN_SPEED, Math.min(MAX_SPEED, speed));
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.speed, target);
        animator.setDuration(2000);
        animator.addUpdateListener(animation -> {
            this.speed = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arcBounds.set(left, top, left + size, top + size);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * (speed - MIN_SPEED) / (MAX_SPEED - MIN_SPEED));
        float cx = arcBounds.centerX();
        float cy = arcBounds.centerY();
        float length = size / 2f - inset;
        canvas.drawLine(cx, cy, cx + (float) (length * Math.cos(angle)), cy + (float) (length * Math.sin(angle)), needlePaint);
        canvas.drawText(String.format(Locale.US, "%.0f", speed), cx, cy + size / 4f, textPaint);
    }
}
