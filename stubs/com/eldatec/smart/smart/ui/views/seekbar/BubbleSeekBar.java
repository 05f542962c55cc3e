/*
 * Stand-in for BubbleSeekBar, the seek bar with a value bubble that the app copied under its own
 * package; it is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.ui.views.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldatec.smart.R;

/**
 * Horizontal seek bar from 0 to 100 with a round thumb and, above it, a bubble showing the value.
 * While enabled it can be dragged.
 */
public class BubbleSeekBar extends View {
    /**
     * The range is fixed at 0 to 100 in this stub, while the library takes its minimum and maximum
     * from its XML attributes, with 0 and 100 as defaults.
     */
    private static final float MAX = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubblePath = new Path();
    private final float density;
    private float progress = 0f;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs and defStyleAttr reach only View here, so colours, sizes and text size come from
     * fixed values and the app's colorPrimary; the library reads its own XML attributes for these.
     */
    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        int accent = ContextCompat.getColor(context, R.color.colorPrimary);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(accent);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        bubblePaint.setColor(accent);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    /**
     * 0..100; values outside are clamped.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    private float thumbRadius() {
        return 7 * density;
    }

    private float bubbleHeight() {
        return textPaint.getFontSpacing() + 8 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (bubbleHeight() + 6 * density + thumbRadius() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius() + bubbleHeight() / 2f;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius() - bubbleHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = left();
        float right = right();
        if (right <= left) {
            return;
        }
        float cy = getHeight() - getPaddingBottom() - thumbRadius();
        float x = left + (right - left) * progress / MAX;
        canvas.drawLine(left, cy, right, cy, trackPaint);
        canvas.drawLine(left, cy, x, cy, progressPaint);
        canvas.drawCircle(x, cy, thumbRadius(), bubblePaint);

        // Bubble with a point towards the thumb.
        String text = String.valueOf(Math.round(progress));
        // This stub draws the bubble inside the view at all times, whereas the library by default
        // shows it only while the thumb is dragged, in a separate window above the bar.
        float bubbleWidth = Math.max(bubbleHeight(), textPaint.measureText(text) + 12 * density);
        float bottom = cy - thumbRadius() - 4 * density;
        RectF bubble = new RectF(x - bubbleWidth / 2f, bottom - bubbleHeight(), x + bubbleWidth / 2f, bottom - 4 * density);
        canvas.drawRoundRect(bubble, bubble.height() / 2f, bubble.height() / 2f, bubblePaint);
        bubblePath.reset();
        bubblePath.moveTo(x - 4 * density, bubble.bottom - 1);
        bubblePath.lineTo(x + 4 * density, bubble.bottom - 1);
        bubblePath.lineTo(x, bottom);
        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, x, bubble.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                float left = left();
                float right = right();
                if (right > left) {
                    setProgress((event.getX() - left) / (right - left) * MAX);
                }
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
