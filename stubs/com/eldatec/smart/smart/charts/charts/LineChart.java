/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.eldatec.smart.smart.charts.data.Entry;
import com.eldatec.smart.smart.charts.data.LineData;
import com.eldatec.smart.smart.charts.highlight.Highlight;
import com.eldatec.smart.smart.charts.interfaces.datasets.ILineDataSet;

/**
 * Lines through the entries of each set in x order, with optional circles on the points and a
 * filled area under the line.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Path mLinePath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isYZeroIncluded() {
        return false;
    }

    /**
     * The line of a set as a path, animated towards the zero line by the y phase.
     */
    private void buildPath(ILineDataSet set) {
        mLinePath.reset();
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = getPixelX(e.getX());
            float y = getPixelY(e.getY() * mPhaseY);
            if (i == 0) {
                mLinePath.moveTo(x, y);
            } else {
                switch (set.getMode()) {
                    case STEPPED:
                        mLinePath.lineTo(x, prevY);
                        mLinePath.lineTo(x, y);
                        break;
                    // CUBIC_BEZIER is drawn here the same as HORIZONTAL_BEZIER, with level control
                    // points. The library's cubic mode bends the curve through the neighbouring
                    // points by the set's cubic intensity.
                    case CUBIC_BEZIER:
                    case HORIZONTAL_BEZIER:
                        // Control points half way across keep the curve level at each point.
                        float midX = prevX + (x - prevX) / 2f;
                        mLinePath.cubicTo(midX, prevY, midX, y, x, y);
                        break;
                    default:
                        mLinePath.lineTo(x, y);
                        break;
                }
            }
            prevX = x;
            prevY = y;
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            buildPath(set);
            if (set.isDrawFilledEnabled() && set.getEntryCount() > 1) {
                drawFill(canvas, set);
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(mLinePath, mLinePaint);
            if (set.isDrawCirclesEnabled()) {
                drawCircles(canvas, set);
            }
        }
    }

    private void drawFill(Canvas canvas, ILineDataSet set) {
        Path fill = new Path(mLinePath);
        float bottom = getPixelY(Math.max(mYMin, Math.min(0f, mYMax)));
        fill.lineTo(getPixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), bottom);
        fill.lineTo(getPixelX(set.getEntryForIndex(0).getX()), bottom);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            // Without a drawable, the fill always uses the line colour at alpha 85. The library
            // uses the set's own fill colour and fill alpha, whose default alpha is 85.
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setAlpha(85);
            canvas.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    private void drawCircles(Canvas canvas, ILineDataSet set) {
        float radius = dp(set.getCircleRadius());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = getPixelX(e.getX());
            float y = getPixelY(e.getY() * mPhaseY);
            mRenderPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, mRenderPaint);
            if (set.isDrawCircleHoleEnabled()) {
                // The hole is always white and always half the circle radius. The library takes
                // these from the set's circle hole colour and circle hole radius.
                mRenderPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2f, mRenderPaint);
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() >= mData.getDataSetCount()) {
                continue;
            }
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            float x = getPixelX(h.getX());
            float y = getPixelY(h.getY() * mPhaseY);
            mLinePaint.setColor(set.getHighLightColor());
            mLinePaint.setStrokeWidth(dp(0.5f));
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mLinePaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mContent.left, y, mContent.right, y, mLinePaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getValueTextSize() <= 0f) {
                continue;
            }
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(set.getValueTextColor());
            // Above the point, clear of its circle.
            float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f) + dp(4f);
            Paint.FontMetrics fm = mValuePaint.getFontMetrics();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = getPixelX(e.getX());
                if (x < mContent.left || x > mContent.right) {
                    continue;
                }
                float y = getPixelY(e.getY() * mPhaseY) - lift - fm.descent;
                canvas.drawText(getValueLabel(set, e, e.getY()), x, y, mValuePaint);
            }
        }
    }
}
