/*
 * Stand-in for RangeSeekBar, the slider library the app copied under its own package (its
 * OnRangeChangedListener is already in src/main/java); it is not served here. Only the members
 * the app calls: the single-thumb slider of the slider questions.
 */
package com.eldatec.smart.smart.ui.views.seekbar1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldatec.smart.R;

import java.text.DecimalFormat;

/**
 * Slider between a minimum and a maximum with one (left) thumb, tick mark texts spread evenly
 * under the track and an indicator above the thumb. Changes, by touch or setProgress, go to the
 * OnRangeChangedListener with the left value; the right value is the maximum.
 */
public class RangeSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Only the left thumb exists here, so the right value the listener gets is always maxProgress;
     * the library also keeps a right thumb for its range mode.
     */
    private final SeekBar leftSeekBar = new SeekBar();
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private CharSequence[] tickMarkTextArray;
    private DecimalFormat indicatorFormat;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach only View in this stub, so range, colours and tick texts are not read from
     * XML as the library reads its own attributes; they take effect only when set in code.
     */
    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        int accent = ContextCompat.getColor(context, R.color.colorPrimary);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(accent);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(accent);
        tickTextPaint.setColor(Color.DKGRAY);
        tickTextPaint.setTextSize(12 * density);
        indicatorTextPaint.setColor(Color.WHITE);
        indicatorTextPaint.setTextAlign(Paint.Align.CENTER);
        indicatorTextPaint.setTextSize(12 * density);
    }

    /**
     * The thumb; the slider questions write their formatted value into its indicator.
     */
    public class SeekBar {
        private float value = 0f;
        private String indicatorText;

        public void setIndicatorText(String indicatorText) {
            this.indicatorText = indicatorText;
            invalidate();
        }

        String getShownText() {
            if (indicatorText != null) {
                return indicatorText;
            }
            return indicatorFormat != null ? indicatorFormat.format(value) : String.valueOf(value);
        }
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    /**
     * The thumb is kept inside the new range without telling the listener.
     */
    public void setMinProgress(float min) {
        minProgress = min;
        leftSeekBar.value = clamp(leftSeekBar.value);
        invalidate();
    }

    public void setMaxProgress(float max) {
        maxProgress = max;
        leftSeekBar.value = clamp(leftSeekBar.value);
        invalidate();
    }

    private float clamp(float value) {
        float low = Math.min(minProgress, maxProgress);
        float high = Math.max(minProgress, maxProgress);
        return Math.max(low, Math.min(high, value));
    }

    /**
     * Texts spread evenly under the track, the first at the minimum and the last at the maximum.
     */
    public void setTickMarkTextArray(CharSequence[] texts) {
        tickMarkTextArray = texts;
        invalidate();
    }

    /**
     * DecimalFormat pattern of the indicator when no indicator text is set, as "0.00".
     */
    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        setValue(value, false);
    }

    private void setValue(float value, boolean fromUser) {
        leftSeekBar.value = clamp(value);
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.value, maxProgress, fromUser);
        }
        invalidate();
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float indicatorHeight() {
        return indicatorTextPaint.getFontSpacing() + 6 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (indicatorHeight() + 4 * density + thumbRadius() * 2 + 4 * density
                + tickTextPaint.getFontSpacing() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + Math.max(thumbRadius(), indicatorHeight());
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - Math.max(thumbRadius(), indicatorHeight());
    }

    private float trackY() {
        return getPaddingTop() + indicatorHeight() + 4 * density + thumbRadius();
    }

    private float xOf(float value) {
        float range = maxProgress - minProgress;
        float share = range == 0f ? 0f : (value - minProgress) / range;
        return trackLeft() + (trackRight() - trackLeft()) * share;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) {
            return;
        }
        float y = trackY();
        float x = xOf(leftSeekBar.value);
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, x, y, progressPaint);
        canvas.drawCircle(x, y, thumbRadius(), thumbPaint);

        String text = leftSeekBar.getShownText();
        float width = Math.max(indicatorHeight(), indicatorTextPaint.measureText(text) + 10 * density);
        RectF indicator = new RectF(x - width / 2f, y - thumbRadius() - 4 * density - indicatorHeight(),
                x + width / 2f, y - thumbRadius() - 4 * density);
        canvas.drawRoundRect(indicator, 4 * density, 4 * density, thumbPaint);
        Paint.FontMetrics fm = indicatorTextPaint.getFontMetrics();
        canvas.drawText(text, x, indicator.centerY() - (fm.ascent + fm.descent) / 2f, indicatorTextPaint);

        if (tickMarkTextArray != null && tickMarkTextArray.length > 0) {
            float textY = y + thumbRadius() + 4 * density - tickTextPaint.getFontMetrics().ascent;
            int count = tickMarkTextArray.length;
            for (int i = 0; i < count; i++) {
                float tx = count == 1 ? left : left + (right - left) * i / (count - 1);
                tickTextPaint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == count - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                canvas.drawText(tickMarkTextArray[i].toString(), tx, textY, tickTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float left = trackLeft();
        float right = trackRight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                // falls through to move the thumb to the touch
            case MotionEvent.ACTION_MOVE:
                if (right > left) {
                    float share = Math.max(0f, Math.min(1f, (event.getX() - left) / (right - left)));
                    setValue(minProgress + share * (maxProgress - minProgress), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return false;
        }
    }
}
