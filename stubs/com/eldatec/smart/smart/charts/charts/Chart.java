/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.eldatec.smart.smart.charts.components.Description;
import com.eldatec.smart.smart.charts.components.Legend;
import com.eldatec.smart.smart.charts.components.LegendEntry;
import com.eldatec.smart.smart.charts.data.ChartData;
import com.eldatec.smart.smart.charts.data.Entry;
import com.eldatec.smart.smart.charts.formatter.ValueFormatter;
import com.eldatec.smart.smart.charts.highlight.Highlight;
import com.eldatec.smart.smart.charts.interfaces.datasets.IDataSet;
import com.eldatec.smart.smart.charts.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of all charts: holds the data, the legend and the description, draws the no-data text,
 * runs the grow-in animation and reports selections. A chart is a ViewGroup; child views are
 * laid out over the whole chart.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected boolean mTouchEnabled = true;
    private String mNoDataText = "No chart data available.";
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    // 0..1 share of each value drawn, for animateY.
    protected float mPhaseY = 1f;
    private ValueAnimator mAnimator;

    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A ViewGroup draws nothing unless told to.
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mLegendFormPaint.setStyle(Paint.Style.FILL);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        onDataChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /**
     * Called when new data is set, before the next draw.
     */
    protected abstract void onDataChanged();

    protected abstract void drawChart(Canvas canvas);

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /**
     * Replaces the selection; null or an empty array clears it. No listener is called.
     */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    protected boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0;
    }

    /**
     * Selects the entry of a tap, or clears the selection for null, and tells the listener. A tap
     * on the entry already selected clears it.
     */
    protected void selectFromTouch(Highlight high, Entry entry) {
        if (high == null || entry == null || (valuesToHighlight()
                && mIndicesToHighlight[0].getX() == high.getX()
                && mIndicesToHighlight[0].getY() == high.getY()
                && mIndicesToHighlight[0].getDataSetIndex() == high.getDataSetIndex())) {
            mIndicesToHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mIndicesToHighlight = new Highlight[]{high};
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(entry, high);
            }
        }
        invalidate();
    }

    /**
     * Grows the values from 0 to their size over the given time.
     */
    public void animateY(int durationMillis) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        mPhaseY = 0f;
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mPhaseY = 1f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(50f);
        int width = Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec));
        int height = Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec));
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data that has no entries also shows the no-data text here. The library's Chart shows it
        // only when the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawChart(canvas);
        drawDescription(canvas);
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mDescription.getTextColor());
        // The text size is fixed at 8dp and the corner offset at 5dp. The library applies the
        // Description's own text size, typeface and x/y offsets.
        paint.setTextSize(dp(8f));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5f),
                getHeight() - getPaddingBottom() - dp(5f), paint);
    }

    /**
     * Label text of an entry's value: the set's formatter if it has one, else the number (with
     * grouping when the set asks for formatted values); then "%" for entries flagged as
     * percentages and the set's special character.
     */
    protected String getValueLabel(IDataSet<? extends Entry> set, Entry entry, float value) {
        ValueFormatter formatter = set.getValueFormatter();
        String text;
        if (formatter != null) {
            text = formatter.getFormattedValue(value);
        } else if (set.isFormattedValuesEnable()) {
            text = ValueFormatter.grouped(value);
        } else {
            text = ValueFormatter.plain(value);
        }
        if (Boolean.TRUE.equals(entry.getData())) {
            text = text + "%";
        }
        return text + set.getSpecialCharacter();
    }

    /**
     * The legend lines: the custom entries if set, else one per data set.
     */
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        if (mLegend.getCustomEntries() != null) {
            for (LegendEntry e : mLegend.getCustomEntries()) {
                entries.add(e);
            }
            return entries;
        }
        if (mData == null) {
            return entries;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            entries.add(new LegendEntry(set.getLabel(), mLegend.getForm(), set.getFormSize(),
                    set.getFormLineWidth(), null, set.getColor()));
        }
        return entries;
    }

    /**
     * Height the legend takes, 0 when it is off or empty.
     */
    protected float getLegendHeight() {
        if (!mLegend.isEnabled() || getLegendEntries().isEmpty()) {
            return 0f;
        }
        mLegendLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        float lineHeight = Math.max(mLegendLabelPaint.getFontSpacing(), dp(mLegend.getFormSize()));
        int lines = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL ? getLegendEntries().size() : 1;
        return lines * lineHeight + dp(6f);
    }

    /**
     * Draws the legend in the band whose top is given, aligned as the legend says.
     */
    protected void drawLegend(Canvas canvas, float top) {
        List<LegendEntry> entries = getLegendEntries();
        if (!mLegend.isEnabled() || entries.isEmpty()) {
            return;
        }
        mLegendLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        float lineHeight = Math.max(mLegendLabelPaint.getFontSpacing(), dp(mLegend.getFormSize()));
        float formToText = dp(5f);
        float entrySpace = dp(8f);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;

        // Widths first, to align the row (or the widest line).
        float[] widths = new float[entries.size()];
        float total = 0f;
        float widest = 0f;
        for (int i = 0; i < entries.size(); i++) {
            LegendEntry e = entries.get(i);
            float formSize = formSizeOf(e);
            String label = e.label != null ? e.label : "";
            widths[i] = (formSize > 0 ? formSize + formToText : 0) + mLegendLabelPaint.measureText(label);
            total += widths[i] + (i > 0 ? entrySpace : 0);
            widest = Math.max(widest, widths[i]);
        }
        float blockWidth = vertical ? widest : total;
        float left;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                left = (getWidth() - blockWidth) / 2f;
                break;
            case RIGHT:
                left = getWidth() - getPaddingRight() - dp(5f) - blockWidth;
                break;
            default:
                left = getPaddingLeft() + dp(5f);
                break;
        }
        float x = left;
        float y = top + dp(3f);
        for (int i = 0; i < entries.size(); i++) {
            LegendEntry e = entries.get(i);
            float formSize = formSizeOf(e);
            float centerY = y + lineHeight / 2f;
            if (formSize > 0) {
                drawForm(canvas, e, x, centerY, formSize);
                x += formSize + formToText;
            }
            if (e.label != null) {
                Paint.FontMetrics fm = mLegendLabelPaint.getFontMetrics();
                canvas.drawText(e.label, x, centerY - (fm.ascent + fm.descent) / 2f, mLegendLabelPaint);
            }
            if (vertical) {
                x = left;
                y += lineHeight;
            } else {
                x = left;
                for (int j = 0; j <= i; j++) {
                    x += widths[j] + entrySpace;
                }
            }
        }
    }

    private float formSizeOf(LegendEntry e) {
        if (e.form == Legend.LegendForm.NONE) {
            return 0f;
        }
        float size = Float.isNaN(e.formSize) ? mLegend.getFormSize() : e.formSize;
        return dp(size);
    }

    private void drawForm(Canvas canvas, LegendEntry e, float x, float centerY, float size) {
        Legend.LegendForm form = e.form == Legend.LegendForm.DEFAULT ? mLegend.getForm() : e.form;
        if (form == Legend.LegendForm.DEFAULT) {
            form = Legend.LegendForm.SQUARE;
        }
        mLegendFormPaint.setColor(e.formColor);
        switch (form) {
            case CIRCLE:
                mLegendFormPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + size / 2f, centerY, size / 2f, mLegendFormPaint);
                break;
            case SQUARE:
                mLegendFormPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(new RectF(x, centerY - size / 2f, x + size, centerY + size / 2f), mLegendFormPaint);
                break;
            case LINE:
                float width = Float.isNaN(e.formLineWidth) ? mLegend.getFormLineWidth() : e.formLineWidth;
                mLegendFormPaint.setStyle(Paint.Style.STROKE);
                mLegendFormPaint.setStrokeWidth(dp(width));
                mLegendFormPaint.setPathEffect(e.formLineDashEffect);
                canvas.drawLine(x, centerY, x + size, centerY, mLegendFormPaint);
                mLegendFormPaint.setPathEffect(null);
                break;
            default:
                // EMPTY keeps the room of the form but draws nothing.
                break;
        }
    }
}
