/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.eldatec.smart.smart.charts.data.BarData;
import com.eldatec.smart.smart.charts.data.BarEntry;
import com.eldatec.smart.smart.charts.highlight.Highlight;
import com.eldatec.smart.smart.charts.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Vertical bars from the zero line, one per entry, each as wide as the data's bar width; grouped
 * data puts the bars of one slot side by side and labels the groups.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private final RectF mBarRect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    /**
     * true draws a grey full-height bar behind each bar.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /**
     * true puts the value labels above the bars, false just inside their tops.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /**
     * Groups the bars of all data sets side by side, see BarData.groupBars.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Without data this stub returns quietly, whereas MPAndroidChart throws a RuntimeException
        // asking for data to be set before grouping.
        if (mData == null) {
            return;
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        onDataChanged();
        invalidate();
    }

    @Override
    protected void calcXRange() {
        // Half a bar is always added at both ends here, while MPAndroidChart pads the x range this
        // way only when fit bars is set.
        float half = mData.getBarWidth() / 2f;
        mXChartMin = mData.getXMin() - half;
        mXChartMax = mData.getXMax() + half;
    }

    @Override
    protected boolean isYZeroIncluded() {
        return true;
    }

    @Override
    protected void computeXLabels(List<Float> positions, List<String> labels) {
        // Grouped data gets one label per group here, with the group index as its value, while
        // MPAndroidChart lays out x labels by its usual axis steps whether or not bars are
        // grouped.
        if (!mData.isGrouped()) {
            super.computeXLabels(positions, labels);
            return;
        }
        // One label per group, under the middle of its bars, with the group number as value.
        IBarDataSet first = mData.getDataSetByIndex(0);
        IBarDataSet last = mData.getDataSetByIndex(mData.getDataSetCount() - 1);
        int groups = Math.min(first.getEntryCount(), last.getEntryCount());
        for (int i = 0; i < groups; i++) {
            float center = (first.getEntryForIndex(i).getX() + last.getEntryForIndex(i).getX()) / 2f;
            positions.add(center);
            labels.add(mXAxis.getFormattedLabel(i));
        }
    }

    private void barRect(BarEntry e, float barWidth) {
        float half = barWidth / 2f;
        float y = e.getY() * mPhaseY;
        float top = Math.max(y, 0f);
        float bottom = Math.min(y, 0f);
        mBarRect.set(getPixelX(e.getX() - half), getPixelY(top), getPixelX(e.getX() + half), getPixelY(bottom));
    }

    @Override
    protected void drawData(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                barRect(e, barWidth);
                if (mBarRect.right < mContent.left || mBarRect.left > mContent.right) {
                    continue;
                }
                if (mDrawBarShadow) {
                    mRenderPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(mBarRect.left, mContent.top, mBarRect.right, mContent.bottom, mRenderPaint);
                }
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(mBarRect, mRenderPaint);
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() >= mData.getDataSetCount()) {
                continue;
            }
            IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getX() == h.getX() && e.getY() == h.getY()) {
                    barRect(e, barWidth);
                    // The set's highlight colour is ignored and black is used with the set's
                    // highlight alpha, unlike MPAndroidChart, which paints the set's own highlight
                    // colour.
                    mRenderPaint.setColor(Color.argb(set.getHighLightAlpha(), 0, 0, 0));
                    canvas.drawRect(mBarRect, mRenderPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        float offset = dp(4.5f);
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getValueTextSize() <= 0f) {
                continue;
            }
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(set.getValueTextColor());
            Paint.FontMetrics fm = mValuePaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                barRect(e, barWidth);
                float x = mBarRect.centerX();
                if (x < mContent.left || x > mContent.right) {
                    continue;
                }
                boolean negative = e.getY() < 0;
                float y;
                if (mDrawValueAboveBar) {
                    y = negative ? mBarRect.bottom + offset + textHeight - fm.descent : mBarRect.top - offset - fm.descent;
                } else {
                    y = negative ? mBarRect.bottom - offset - fm.descent : mBarRect.top + offset - fm.ascent;
                }
                canvas.drawText(getValueLabel(set, e, e.getY() * mPhaseY), x, y, mValuePaint);
            }
        }
    }
}
