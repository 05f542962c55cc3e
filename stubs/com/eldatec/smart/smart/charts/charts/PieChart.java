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
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.eldatec.smart.smart.charts.data.PieData;
import com.eldatec.smart.smart.charts.data.PieDataSet;
import com.eldatec.smart.smart.charts.data.PieEntry;
import com.eldatec.smart.smart.charts.highlight.Highlight;
import com.eldatec.smart.smart.charts.utils.MPPointF;

/**
 * Pie (or, with a hole, donut) of the entries of one data set. Slices start at the rotation angle
 * and share the max angle by value. A tap on a slice selects it, moving it out by the selection
 * shift; with rotation on, a drag turns the pie.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    // Percent of the radius.
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private float mMaxAngle = 360f;
    private boolean mRotationEnabled = true;
    private int mEntryLabelColor = Color.WHITE;
    private Typeface mEntryLabelTypeface = null;
    private float mEntryLabelTextSize = 13f;

    private final RectF mCircleBox = new RectF();
    private final Paint mEntryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private float mStartTouchAngle;
    private float mStartRotation;
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mEntryLabelPaint.setTextAlign(Paint.Align.CENTER);
        mHolePaint.setStyle(Paint.Style.FILL);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectAt(e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * true hands each slice's share in percent, not its value, to the value formatter.
     */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /**
     * Hole radius in percent of the pie radius.
     */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /**
     * Radius, in percent of the pie radius, of the half-transparent ring around the hole; 0 or
     * anything not above the hole draws none.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /**
     * Draws the description text in the hole when there is one.
     */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /**
     * Where the first slice starts, in degrees clockwise from 3 o'clock.
     */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle % 360f;
    }

    /**
     * Degrees the whole pie spans, 90 to 360; 270 leaves a quarter open.
     */
    public void setMaxAngle(float maxAngle) {
        mMaxAngle = Math.max(90f, Math.min(360f, maxAngle));
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        mEntryLabelTypeface = typeface;
    }

    /**
     * dp
     */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    @Override
    protected void onDataChanged() {
        if (mData == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        mDrawAngles = new float[set.getEntryCount()];
        mAbsoluteAngles = new float[set.getEntryCount()];
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            mDrawAngles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * mMaxAngle;
            total += mDrawAngles[i];
            mAbsoluteAngles[i] = total;
        }
    }

    private float getRadius() {
        return mCircleBox.width() / 2f;
    }

    /**
     * Recomputes the angles when the max angle changed after the data was set.
     */
    private void refreshAngles() {
        if (mAbsoluteAngles.length > 0 && Math.abs(mAbsoluteAngles[mAbsoluteAngles.length - 1] - mMaxAngle) > 0.01f
                && mData.getYValueSum() != 0f) {
            onDataChanged();
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        refreshAngles();
        PieDataSet set = mData.getDataSet();
        float legendHeight = getLegendHeight();
        float shift = dp(set.getSelectionShift());
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        // Room for a selected slice to move out.
        float radius = Math.min(width, height) / 2f - shift;
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sliceSpace = dp(set.getSliceSpace());
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = mDrawAngles[i] * mPhaseY;
            if (sweep > 0f) {
                float dx = 0f, dy = 0f;
                if (isHighlighted(i)) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    dx = (float) Math.cos(mid) * shift;
                    dy = (float) Math.sin(mid) * shift;
                }
                // The gap is taken off both sides of the slice as an angle at the rim.
                float gapAngle = sweep > 0f && sliceSpace > 0f ? (float) Math.toDegrees(sliceSpace / 2f / radius) : 0f;
                float start = angle + gapAngle;
                float visible = Math.max(0f, sweep - 2 * gapAngle);
                mRenderPaint.setColor(set.getColor(i));
                RectF box = new RectF(mCircleBox);
                box.offset(dx, dy);
                canvas.drawArc(box, start, visible, true, mRenderPaint);
            }
            angle += sweep;
        }

        if (mDrawHole) {
            drawHole(canvas, cx, cy, radius);
        }
        drawSliceContent(canvas, set, cx, cy, radius);
        // The description text is drawn in the hole, and Chart.onDraw still draws it in the corner
        // too. The library's pie has a separate centre text, set with setCenterText, and draws the
        // description only in the corner.
        if (mDrawCenterText && mDrawHole && mDescription.isEnabled() && mDescription.getText() != null
                && !mDescription.getText().isEmpty()) {
            mEntryLabelPaint.setColor(mDescription.getTextColor());
            mEntryLabelPaint.setTextSize(dp(12f));
            canvas.drawText(mDescription.getText(), cx, cy, mEntryLabelPaint);
        }
        drawLegend(canvas, getHeight() - getPaddingBottom() - legendHeight);
    }

    private void drawHole(Canvas canvas, float cx, float cy, float radius) {
        float transparentRadius = radius * mTransparentCircleRadiusPercent / 100f;
        float holeRadius = radius * mHoleRadiusPercent / 100f;
        if (transparentRadius > holeRadius) {
            mHolePaint.setColor(Color.WHITE);
            // The ring's alpha is fixed at 100 and scaled by the y phase. The library's
            // transparent circle has a settable alpha whose default is 105.
            mHolePaint.setAlpha((int) (100 * mPhaseY));
            canvas.drawCircle(cx, cy, transparentRadius, mHolePaint);
        }
        mHolePaint.setColor(mHoleColor);
        // A transparent hole colour shows the slices through the hole.
        if (Color.alpha(mHoleColor) > 0) {
            canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
        }
    }

    /**
     * Values, labels and icons in the middle of the visible ring of each slice.
     */
    private void drawSliceContent(Canvas canvas, PieDataSet set, float cx, float cy, float radius) {
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        // Without a hole, labels sit at 0.6 of the radius. The library places them at 0.64, since
        // it sets them in from the rim by 36% of the radius.
        float labelRadius = mDrawHole ? (radius + inner) / 2f : radius * 0.6f;
        float sum = mData.getYValueSum();
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor());
        mEntryLabelPaint.setTextSize(dp(mEntryLabelTextSize));
        mEntryLabelPaint.setColor(mEntryLabelColor);
        mEntryLabelPaint.setTypeface(mEntryLabelTypeface);
        MPPointF iconsOffset = set.getIconsOffset();
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = mDrawAngles[i] * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float x = cx + (float) Math.cos(mid) * labelRadius;
            float y = cy + (float) Math.sin(mid) * labelRadius;
            if (isHighlighted(i)) {
                float shift = dp(set.getSelectionShift());
                x += (float) Math.cos(mid) * shift;
                y += (float) Math.sin(mid) * shift;
            }
            boolean drawValue = set.isDrawValuesEnabled() && set.getValueTextSize() > 0f;
            boolean drawLabel = e.getLabel() != null && mEntryLabelTextSize > 0f;
            float lineHeight = mEntryLabelPaint.getFontSpacing();
            if (drawValue) {
                float value = mUsePercentValues && sum != 0f ? e.getValue() / sum * 100f : e.getValue();
                canvas.drawText(getValueLabel(set, e, value), x, drawLabel ? y : y + lineHeight / 3f, mValuePaint);
            }
            if (drawLabel) {
                canvas.drawText(e.getLabel(), x, drawValue ? y + lineHeight : y + lineHeight / 3f, mEntryLabelPaint);
            }
            Drawable icon = e.getIcon();
            if (icon != null && set.isDrawIconsEnabled()) {
                float ix = x + dp(iconsOffset.x);
                float iy = y + dp(iconsOffset.y);
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(24f);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(24f);
                icon.setBounds((int) (ix - w / 2f), (int) (iy - h / 2f), (int) (ix + w / 2f), (int) (iy + h / 2f));
                icon.draw(canvas);
            }
        }
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Angle of a point around the centre, clockwise from 3 o'clock, 0..360.
     */
    private float angleOf(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - mCircleBox.centerY(), x - mCircleBox.centerX()));
        return (float) ((angle % 360 + 360) % 360);
    }

    private void selectAt(float x, float y) {
        if (mData == null || mCircleBox.isEmpty()) {
            return;
        }
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float hole = mDrawHole ? getRadius() * mHoleRadiusPercent / 100f : 0f;
        int index = -1;
        if (distance <= getRadius() && distance >= hole && mData.isHighlightEnabled()
                && mData.getDataSet().isHighlightEnabled()) {
            // The angle within the pie, counted from where the first slice starts.
            float angle = ((angleOf(x, y) - mRotationAngle) % 360f + 360f) % 360f;
            for (int i = 0; i < mAbsoluteAngles.length; i++) {
                if (mAbsoluteAngles[i] > angle) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0) {
            selectFromTouch(null, null);
        } else {
            PieEntry entry = mData.getDataSet().getEntryForIndex(index);
            // For a pie the highlight's x is the slice index.
            selectFromTouch(new Highlight(index, entry.getValue(), 0), entry);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        // A drag turns the pie only while the finger moves. The library's pie, with drag
        // deceleration on by default, keeps turning after a fling and slows to a stop.
        if (mRotationEnabled) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mStartTouchAngle = angleOf(event.getX(), event.getY());
                    mStartRotation = mRotationAngle;
                    break;
                case MotionEvent.ACTION_MOVE:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setRotationAngle(mStartRotation + angleOf(event.getX(), event.getY()) - mStartTouchAngle);
                    invalidate();
                    break;
                default:
                    break;
            }
        }
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
