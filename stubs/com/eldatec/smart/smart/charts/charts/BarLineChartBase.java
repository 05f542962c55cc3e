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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

import com.eldatec.smart.smart.charts.components.XAxis;
import com.eldatec.smart.smart.charts.components.YAxis;
import com.eldatec.smart.smart.charts.data.ChartData;
import com.eldatec.smart.smart.charts.data.Entry;
import com.eldatec.smart.smart.charts.highlight.Highlight;
import com.eldatec.smart.smart.charts.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Charts on x/y axes (bars and lines). The plot shows a window of the data: all of it, at most
 * the visible x range, or less after zooming; a drag moves the window. Axes, grid and legend are
 * drawn around it.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    private boolean mDrawGridBackground = false;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDrawBorders = false;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoom = true;
    private boolean mAutoScaleMinMax = false;
    private boolean mClipValuesToContent = false;
    private boolean mHighlightPerDrag = true;
    private boolean mDragDeceleration = true;
    private float mMinScaleX = 1f;
    private float mMinScaleY = 1f;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;

    // Full data extent, and the window shown of it.
    protected float mXChartMin, mXChartMax;
    private float mScaleX = 1f, mScaleY = 1f;
    private float mLowX, mLowYShare = 0f;
    protected float mVisibleXMin, mVisibleXRange;
    protected float mYMin, mYMax;
    protected final RectF mContent = new RectF();

    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private final OverScroller mScroller;
    private float mFlingLastX;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mXAxis.setTextSize(10f);
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureListener());
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /**
     * true zooms both axes by the same factor; false zooms each axis by the pinch along it.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    /**
     * true fits the y range to the entries in the visible window rather than to all entries.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMax = enabled;
    }

    /**
     * true keeps value labels inside the plot area.
     */
    public void setClipValuesToContent(boolean enabled) {
        mClipValuesToContent = enabled;
    }

    /**
     * true lets a drag that cannot move the window move the selection instead.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    /**
     * true lets the window glide on after a fling.
     */
    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDeceleration = enabled;
    }

    /**
     * Smallest zoom factors; below 1 they do not limit zooming out past the full data.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
        mMinScaleX = Math.max(1f, scaleX);
        mMinScaleY = Math.max(1f, scaleY);
        mScaleX = Math.max(mScaleX, mMinScaleX);
        mScaleY = Math.max(mScaleY, mMinScaleY);
        invalidate();
    }

    /**
     * At most this many x units are visible at once; the rest is reached by dragging.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /**
     * Undoes any zoom and drag.
     */
    public void fitScreen() {
        mScaleX = mMinScaleX;
        mScaleY = mMinScaleY;
        mLowX = mXChartMin;
        mLowYShare = 0f;
        invalidate();
    }

    @Override
    protected void onDataChanged() {
        if (mData == null) {
            return;
        }
        calcXRange();
        mLowX = mXChartMin;
    }

    /**
     * Sets mXChartMin and mXChartMax from the data.
     */
    protected void calcXRange() {
        mXChartMin = mData.getXMin();
        mXChartMax = mData.getXMax();
    }

    /**
     * Whether the y range must contain 0, as for bars growing from the base line.
     */
    protected abstract boolean isYZeroIncluded();

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawValues(Canvas canvas);

    protected abstract void drawHighlights(Canvas canvas);

    /**
     * Positions of the x labels within the window, with the label text of each.
     */
    protected void computeXLabels(List<Float> positions, List<String> labels) {
        float step;
        float first;
        if (mXAxis.isForceLabelsEnabled()) {
            int count = mXAxis.getLabelCount();
            step = count > 1 ? mVisibleXRange / (count - 1) : mVisibleXRange;
            for (int i = 0; i < count; i++) {
                float x = mVisibleXMin + i * step;
                positions.add(x);
                labels.add(mXAxis.getFormattedLabel(x));
            }
            return;
        }
        step = niceStep(mVisibleXRange / mXAxis.getLabelCount());
        if (mXAxis.isGranularityEnabled()) {
            step = Math.max(step, mXAxis.getGranularity());
        }
        if (step <= 0f) {
            return;
        }
        first = (float) Math.ceil(mVisibleXMin / step) * step;
        float offset = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        if (offset > 0f) {
            first -= step;
        }
        for (float x = first; x <= mVisibleXMin + mVisibleXRange + 0.0001f; x += step) {
            float at = x + offset;
            if (at < mVisibleXMin - 0.0001f || at > mVisibleXMin + mVisibleXRange + 0.0001f) {
                continue;
            }
            positions.add(at);
            labels.add(mXAxis.getFormattedLabel(x));
        }
    }

    /**
     * 1, 2 or 5 times a power of ten, the first not below the raw step.
     */
    protected static float niceStep(float raw) {
        if (raw <= 0f || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return 0f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice;
        if (residual <= 1) {
            nice = 1;
        } else if (residual <= 2) {
            nice = 2;
        } else if (residual <= 5) {
            nice = 5;
        } else {
            nice = 10;
        }
        return (float) (nice * magnitude);
    }

    public float getPixelX(float x) {
        return mContent.left + (x - mVisibleXMin) / mVisibleXRange * mContent.width();
    }

    public float getPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private float getValueX(float px) {
        return mVisibleXMin + (px - mContent.left) / mContent.width() * mVisibleXRange;
    }

    /**
     * Fixes the visible x window and the y range for this frame.
     */
    private void computeViewport() {
        float fullRange = Math.max(mXChartMax - mXChartMin, 0.0001f);
        mVisibleXRange = Math.min(fullRange / mScaleX, mVisibleXRangeMaximum);
        mVisibleXRange = Math.max(mVisibleXRange, 0.0001f);
        mLowX = Math.max(mXChartMin, Math.min(mLowX, mXChartMax - mVisibleXRange));
        mVisibleXMin = mLowX;

        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        // One y range serves both axes and is taken from every visible set, unlike MPAndroidChart,
        // which computes each y axis only from the sets that depend on it.
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (mAutoScaleMinMax && (e.getX() < mVisibleXMin || e.getX() > mVisibleXMin + mVisibleXRange)) {
                    continue;
                }
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        if (min == Float.MAX_VALUE) {
            min = 0f;
            max = 0f;
        }
        if (isYZeroIncluded()) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        float range = max - min;
        // A flat range is widened by its own size, or by 1 at zero, in this stub; MPAndroidChart
        // instead adds 1 above and takes 1 below.
        if (range == 0f) {
            range = Math.abs(max) > 0f ? Math.abs(max) : 1f;
        }
        // 10% head room above, and below unless the bottom sits on 0 or a set minimum.
        max += range * 0.1f;
        if (!(isYZeroIncluded() && min == 0f)) {
            min -= range * 0.1f;
        }
        // Only a custom minimum is read, from the left axis first and otherwise from the right,
        // and it is applied to both axes; a custom maximum is never consulted here, while
        // MPAndroidChart honours both limits on each axis separately.
        YAxis custom = mAxisLeft.isAxisMinCustom() ? mAxisLeft : mAxisRight.isAxisMinCustom() ? mAxisRight : null;
        if (custom != null) {
            min = custom.getAxisMinimum();
            if (max <= min) {
                max = min + 1f;
            }
        }
        // Zoom on y shows a share of the range, moved by mLowYShare.
        float visible = (max - min) / mScaleY;
        mLowYShare = Math.max(0f, Math.min(mLowYShare, 1f - 1f / mScaleY));
        mYMin = min + (max - min) * mLowYShare;
        mYMax = mYMin + visible;
    }

    private boolean drawsAxisLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private List<Float> computeYLabels(YAxis axis) {
        List<Float> values = new ArrayList<>();
        float step = niceStep((mYMax - mYMin) / axis.getLabelCount());
        if (axis.isGranularityEnabled()) {
            step = Math.max(step, axis.getGranularity());
        }
        if (step <= 0f) {
            return values;
        }
        for (float v = (float) Math.ceil(mYMin / step) * step; v <= mYMax + step * 0.0001f; v += step) {
            values.add(v);
        }
        if (!axis.isDrawTopYLabelEntryEnabled() && !values.isEmpty()) {
            values.remove(values.size() - 1);
        }
        return values;
    }

    private float labelWidth(YAxis axis) {
        if (!drawsAxisLabels(axis)) {
            return 0f;
        }
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : computeYLabels(axis)) {
            width = Math.max(width, mAxisLabelPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + dp(6f);
    }

    /**
     * Room the x labels need below (or above) the plot, with their rotation.
     */
    private float xLabelHeight(List<String> labels) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled() || labels.isEmpty()) {
            return 0f;
        }
        mAxisLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
        float textHeight = mAxisLabelPaint.getFontSpacing();
        float widest = 0f;
        for (String label : labels) {
            widest = Math.max(widest, mAxisLabelPaint.measureText(label));
        }
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        return (float) (Math.abs(widest * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle))) + dp(4f);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // The y range decides the y labels, whose width decides the plot's left and right edges,
        // which decide the x window; one pass with the full width is close enough.
        mContent.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        computeViewport();
        List<Float> xPositions = new ArrayList<>();
        List<String> xLabels = new ArrayList<>();
        computeXLabels(xPositions, xLabels);

        float legendHeight = mLegend.isDrawInsideEnabled() ? 0f : getLegendHeight();
        float xLabelsHeight = xLabelHeight(xLabels);
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_CENTER
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        mContent.left += labelWidth(mAxisLeft) + dp(2f);
        mContent.right -= labelWidth(mAxisRight) + dp(2f);
        mContent.top += (xTop ? xLabelsHeight : 0f) + dp(4f);
        mContent.bottom -= (xBottom ? xLabelsHeight : 0f) + legendHeight + dp(2f);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        if (mDrawGridBackground) {
            mRenderPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mRenderPaint);
        }
        if (mXAxis.isDrawGridLinesBehindDataEnabled()) {
            drawXGrid(canvas, xPositions);
        }
        drawYGrids(canvas, true);
        // In this stub the x axis's limit-lines-behind flag decides whether axis lines come before
        // or after the data, and no limit lines are drawn at all; MPAndroidChart always draws axis
        // lines before the data and uses that flag only to order its limit lines.
        if (mXAxis.isDrawLimitLinesBehindDataEnabled()) {
            drawAxisLines(canvas);
        }

        int save = canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        if (valuesToHighlight()) {
            drawHighlights(canvas);
        }
        canvas.restoreToCount(save);

        if (!mXAxis.isDrawGridLinesBehindDataEnabled()) {
            drawXGrid(canvas, xPositions);
        }
        drawYGrids(canvas, false);
        if (!mXAxis.isDrawLimitLinesBehindDataEnabled()) {
            drawAxisLines(canvas);
        }
        if (mDrawBorders) {
            mLinePaint.setColor(Color.BLACK);
            mLinePaint.setStrokeWidth(dp(1f));
            canvas.drawRect(mContent, mLinePaint);
        }

        save = canvas.save();
        if (mClipValuesToContent) {
            canvas.clipRect(mContent);
        }
        drawValues(canvas);
        canvas.restoreToCount(save);

        drawXLabels(canvas, xPositions, xLabels, xTop, xBottom);
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
        drawLegend(canvas, mLegend.isDrawInsideEnabled() ? mContent.top : getHeight() - getPaddingBottom() - legendHeight);
    }

    private void drawXGrid(Canvas canvas, List<Float> positions) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mLinePaint.setColor(mXAxis.getGridColor());
        mLinePaint.setStrokeWidth(dp(1f));
        for (float x : positions) {
            float px = getPixelX(x);
            canvas.drawLine(px, mContent.top, px, mContent.bottom, mLinePaint);
        }
    }

    private void drawYGrids(Canvas canvas, boolean behind) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled() || axis.isDrawGridLinesBehindDataEnabled() != behind) {
                continue;
            }
            mLinePaint.setColor(axis.getGridColor());
            mLinePaint.setStrokeWidth(dp(1f));
            for (float v : computeYLabels(axis)) {
                float py = getPixelY(v);
                canvas.drawLine(mContent.left, py, mContent.right, py, mLinePaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        mLinePaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            if (mXAxis.getPosition() != XAxis.XAxisPosition.TOP) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mLinePaint);
            }
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mLinePaint);
        }
    }

    private void drawXLabels(Canvas canvas, List<Float> positions, List<String> labels, boolean top, boolean bottom) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        float angle = mXAxis.getLabelRotationAngle();
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        for (int i = 0; i < positions.size(); i++) {
            float px = getPixelX(positions.get(i));
            if (px < mContent.left - 1f || px > mContent.right + 1f) {
                continue;
            }
            String label = labels.get(i);
            if (bottom) {
                drawXLabel(canvas, label, px, mContent.bottom + dp(2f) - fm.ascent, angle, true);
            }
            if (top) {
                drawXLabel(canvas, label, px, mContent.top - dp(2f) - fm.descent, angle, false);
            }
        }
    }

    private void drawXLabel(Canvas canvas, String label, float x, float y, float angle, boolean below) {
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        if (angle == 0f) {
            canvas.drawText(label, x, y, mAxisLabelPaint);
            return;
        }
        // A rotated label turns about its own centre, which sits half its rotated height away
        // from the axis.
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        double radians = Math.toRadians(angle);
        float width = mAxisLabelPaint.measureText(label);
        float height = fm.descent - fm.ascent;
        float rotatedHeight = (float) (Math.abs(width * Math.sin(radians)) + Math.abs(height * Math.cos(radians)));
        float centerY = below ? mContent.bottom + dp(2f) + rotatedHeight / 2f : mContent.top - dp(2f) - rotatedHeight / 2f;
        int save = canvas.save();
        canvas.rotate(angle, x, centerY);
        canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2f, mAxisLabelPaint);
        canvas.restoreToCount(save);
    }

    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!drawsAxisLabels(axis)) {
            return;
        }
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? mContent.left - dp(4f) : mContent.right + dp(4f);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        for (float v : computeYLabels(axis)) {
            canvas.drawText(axis.getFormattedLabel(v), x, getPixelY(v) - (fm.ascent + fm.descent) / 2f, mAxisLabelPaint);
        }
    }

    /**
     * The entry nearest to the tapped point along x, then along y, among the visible sets.
     */
    private void highlightAt(float px, float py) {
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        // Any tap selects the nearest entry, however far from it the finger is, whereas
        // MPAndroidChart selects nothing beyond its maximum highlight distance.
        if (mData.isHighlightEnabled()) {
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
                if (!set.isVisible() || !set.isHighlightEnabled()) {
                    continue;
                }
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float dx = Math.abs(getPixelX(e.getX()) - px);
                    float dy = Math.abs(getPixelY(e.getY()) - py);
                    if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                        best = e;
                        bestSet = s;
                        bestDx = dx;
                        bestDy = dy;
                    }
                }
            }
        }
        if (best == null) {
            selectFromTouch(null, null);
        } else {
            selectFromTouch(new Highlight(best.getX(), best.getY(), bestSet), best);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mScroller.forceFinished(true);
        }
        boolean handled = false;
        if (mScaleEnabled) {
            handled = mScaleDetector.onTouchEvent(event);
        }
        handled |= mGestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            float dxPx = mScroller.getCurrX() - mFlingLastX;
            mFlingLastX = mScroller.getCurrX();
            mLowX -= dxPx / mContent.width() * mVisibleXRange;
            postInvalidateOnAnimation();
        }
    }

    private boolean canPanX() {
        return mVisibleXRange < (mXChartMax - mXChartMin) - 0.0001f;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            highlightAt(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mDoubleTapToZoom && mScaleEnabled) {
                // The y axis zooms on double tap only with pinch zoom on in this stub, whereas
                // MPAndroidChart zooms each axis by 1.4 whenever scaling on that axis is enabled.
                zoomAround(e.getX(), 1.4f, mPinchZoom ? 1.4f : 1f);
                return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mDragEnabled && (canPanX() || mScaleY > 1f)) {
                getParent().requestDisallowInterceptTouchEvent(true);
                mLowX += distanceX / mContent.width() * mVisibleXRange;
                mLowYShare -= distanceY / mContent.height() / mScaleY;
                invalidate();
                return true;
            }
            if (mHighlightPerDrag && mData.isHighlightEnabled()) {
                getParent().requestDisallowInterceptTouchEvent(true);
                highlightAt(e2.getX(), e2.getY());
                return true;
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!mDragEnabled || !mDragDeceleration || !canPanX()) {
                return false;
            }
            mFlingLastX = 0;
            mScroller.fling(0, 0, (int) velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
            postInvalidateOnAnimation();
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factorX;
            float factorY;
            if (mPinchZoom) {
                factorX = detector.getScaleFactor();
                factorY = factorX;
            } else {
                factorX = detector.getPreviousSpanX() > 0 ? detector.getCurrentSpanX() / detector.getPreviousSpanX() : 1f;
                factorY = detector.getPreviousSpanY() > 0 ? detector.getCurrentSpanY() / detector.getPreviousSpanY() : 1f;
            }
            zoomAround(detector.getFocusX(), factorX, factorY);
            return true;
        }
    }

    /**
     * Zooms keeping the x value under focusX in place.
     */
    private void zoomAround(float focusX, float factorX, float factorY) {
        float focusValue = getValueX(focusX);
        float share = (focusX - mContent.left) / mContent.width();
        mScaleX = Math.max(mMinScaleX, mScaleX * factorX);
        mScaleY = Math.max(mMinScaleY, mScaleY * factorY);
        float fullRange = Math.max(mXChartMax - mXChartMin, 0.0001f);
        float newRange = Math.min(fullRange / mScaleX, mVisibleXRangeMaximum);
        // Only the x window moves to keep the focus in place; the y window keeps its offset share,
        // while MPAndroidChart keeps the focus point fixed on both axes.
        mLowX = focusValue - share * newRange;
        invalidate();
    }
}
