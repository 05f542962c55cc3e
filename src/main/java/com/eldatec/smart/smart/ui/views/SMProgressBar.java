/*
 * Draws a horizontal progress bar: the unfilled section from the current position to the right
 * edge, the filled section from the left edge in the colour of the highest-index goal reached,
 * then one marker per goal. setProgress moves the stored progress to its new value either at once
 * or through a 700 ms ValueAnimator that starts again from zero. Each onDraw scales progress and
 * goals against target to get pixel positions, and then passes the progress and chosen fill colour
 * to any registered ProgressIndicator. Progress, goals and target survive recreation through a
 * Bundle that wraps the superclass state.
 */
package com.eldatec.smart.smart.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.utils.DimentionUtils;

public class SMProgressBar extends View {

    private static final String TAG = "SMProgressBar";
    private Paint progressPaint;

    private int progress;
    /**
     * Goal values are in the same units as progress and target, and each index pairs with the same
     * index in goalReachedColor.
     */
    private int goal[];
    private int target;
    /**
     * Fill colour picked in each onDraw and passed on to the ProgressIndicator.
     */
    private int color;

    private int goalNotReachedColor;
    /**
     * Per-goal colours used both for the filled section and for that goal's marker.
     */
    private int goalReachedColor[];
    private int unfilledSectionColor;

    private float goalIndicatorHeight;
    private float goalIndicatorThickness;
    private int barThickness;

    private IndicatorType indicatorType;

    private ProgressIndicator progressIndicator;
    private ValueAnimator barAnimator;


    public enum IndicatorType {
        Line,
        Circle,
        Square
    }

    public SMProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SMProgressBar);

        try {
            // getDimensionPixelSize rounds, while the bar thickness below uses
            // getDimensionPixelOffset, which truncates.
            setGoalIndicatorHeight(a.getDimensionPixelSize(R.styleable.SMProgressBar_spb_goalIndicatorHeight, 10));
            setGoalIndicatorThickness(a.getDimensionPixelSize(R.styleable.SMProgressBar_spb_goalIndicatorThickness, 5));
            setGoalNotReachedColor(a.getColor(R.styleable.SMProgressBar_spb_goalNotReachedColor, Color.BLACK));
            setUnfilledSectionColor(a.getColor(R.styleable.SMProgressBar_spb_unfilledSectionColor, Color.RED));
            setBarThickness(a.getDimensionPixelOffset(R.styleable.SMProgressBar_spb_barThickness, 4));

            // The attribute value indexes IndicatorType.values() directly: 0 is Line, 1 is Circle
            // and 2 is Square.
            int i = a.getInt(R.styleable.SMProgressBar_spb_indicatorType, 0);
            setIndicatorType(IndicatorType.values()[i]);

            mBubbleColor = Color.MAGENTA;
            mBubbleTextSize = DimentionUtils.sp2px(14);
            mBubbleTextColor = Color.WHITE;
        } finally {
            // Recycling in finally releases the TypedArray even if a setter throws.
            a.recycle();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        bundle.putInt("progress", progress);
        bundle.putIntArray("goal", goal);
        bundle.putInt("target", target);
        // The superclass state is nested under its own key so onRestoreInstanceState can unwrap it
        // before passing it up.
        bundle.putParcelable("superState", super.onSaveInstanceState());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            // setProgress(int) animates, so a restored bar replays its growth from zero.
            setProgress(bundle.getInt("progress"));
            setGoals(bundle.getIntArray("goal"));
            setTarget(bundle.getInt("target"));

            // Only the nested superclass state is handed to View, which expects its own state
            // object and not this Bundle.
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }


    @Override protected void onDraw(Canvas canvas) {
        // The height is halved in int arithmetic before widening, so a height of 15 gives 7.0.
        float middle = getHeight() / 2;
        // The product is formed in int before dividing; for example width 300, progress 50 and
        // target 200 give 75.
        int currentPosition = getWidth() * progress / target;

        progressPaint.setStrokeWidth(barThickness);
        progressPaint.setColor(unfilledSectionColor);
        canvas.drawLine(currentPosition, middle, getWidth(), middle, progressPaint);

        color = goalNotReachedColor;
        // Goals are scanned from the last index down, and the scan stops at the first one whose
        // reached colour differs from goalNotReachedColor. With goals {30, 60, 90} and progress
        // 70, index 2 fails, index 1 passes, and goalReachedColor[1] becomes the fill.
        for (int i = goal.length - 1; i >= 0; i--) {
            Log.d("Progress", "Progress of : " + i + " ==> " + progress);
            color = progress >= goal[i] ? goalReachedColor[i] : goalNotReachedColor;
            if (this.color != goalNotReachedColor) break;
        }
        progressPaint.setColor(this.color);
        canvas.drawLine(0, middle, currentPosition, middle, progressPaint);

        for (int i = 0; i < goal.length; i++) {
            // Each goal marker uses the same scaling as the progress position.
            int tempProgress = getWidth() * goal[i] / target;

            progressPaint.setColor(goalReachedColor[i]);
            progressPaint.setStrokeWidth(goalIndicatorThickness);
            switch (indicatorType) {
                case Line:
                    canvas.drawLine(tempProgress, middle - (goalIndicatorHeight / 2), tempProgress, middle + (goalIndicatorHeight / 2), progressPaint);
                    break;
                case Circle:
                    // The radius is half the view height, so each circle spans the full height.
                    canvas.drawCircle(tempProgress, middle, middle, progressPaint);
                    break;
                case Square:
                    // The square's top edge sits at the top of the view, and its side equals
                    // goalIndicatorHeight.
                    canvas.drawRect(tempProgress - (goalIndicatorHeight / 2), 0, tempProgress + (goalIndicatorHeight / 2), goalIndicatorHeight, progressPaint);
                    break;
            }
        }

        if (progressIndicator != null) {
            // Runs after every draw, including each animation frame.
            progressIndicator.onDrawCompletion(progress, color);
        }
    }



    public void setOnProgressIndicator(ProgressIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    public interface ProgressIndicator {

        void onDrawCompletion(int progress, int color);

    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int newHeight = height;

        if (heightMode == MeasureSpec.AT_MOST) {
            // With a wrap_content-style limit, the height shrinks to the goal indicator height.
            newHeight = (int) Math.min(goalIndicatorHeight, height);
        }

        setMeasuredDimension(width, newHeight);
    }

    public void setProgress(int progress, boolean animate) {
        if (animate) {
            if (barAnimator != null) {
                // Cancelling first stops the old animator's listener from writing into progress
                // alongside the new one.
                barAnimator.cancel();
            }
            barAnimator = ValueAnimator.ofFloat(0f, 1f);
            barAnimator.setDuration(700);

            // Resetting to zero first makes the animation always grow from the left edge.
            setProgress(0, false);

            barAnimator.setInterpolator(new DecelerateInterpolator());
            barAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    // This progress is the method parameter, not the field; for a target of 80, an
                    // animated value of 0.5 stores 40.
                    setProgress((int) (value * progress), false);

                }
            });

            if(!barAnimator.isStarted()) {
                barAnimator.start();
            }
        }else {
            // The field is only written on this path; postInvalidate requests a redraw from any
            // thread.
            this.progress = progress;

            postInvalidate();
        }

    }

    public void setProgress(int progress) {
        setProgress(progress,true);

    }

    public void setGoals(int goal[]) {
        this.goal = goal;

        postInvalidate();
    }

    public void setTarget(int target) {
        this.target = target;

        postInvalidate();
    }

    public void setGoalIndicatorHeight(float goalIndicatorHeight) {
        this.goalIndicatorHeight = goalIndicatorHeight;

        postInvalidate();
    }

    public void setGoalIndicatorThickness(float goalIndicatorThickness) {
        this.goalIndicatorThickness = goalIndicatorThickness;

        postInvalidate();
    }

    public void setGoalReachedColor(int[] goalReachedColor) {
        this.goalReachedColor = goalReachedColor;

        postInvalidate();
    }

    public void setGoalNotReachedColor(int goalNotReachedColor) {
        this.goalNotReachedColor = goalNotReachedColor;

        postInvalidate();
    }

    public void setUnfilledSectionColor(int unfilledSectionColor) {
        this.unfilledSectionColor = unfilledSectionColor;

        postInvalidate();
    }

    public void setBarThickness(int barThickness) {
        this.barThickness = barThickness;

        postInvalidate();
    }


    public void setIndicatorType(IndicatorType indicatorType) {
        this.indicatorType = indicatorType;

        postInvalidate();
    }


    /**
     * Draws a teardrop bubble with the progress text centred in its round head.
     */
    private class BubbleView extends View {
        private String mProgressText = "";
        private Paint mBubblePaint;
        private Path mBubblePath;
        private RectF mBubbleRectF;
        private Rect mRect;

        BubbleView(Context context) {
            this(context, null);
        }

        BubbleView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        BubbleView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            mBubblePaint = new Paint();
            mBubblePaint.setAntiAlias(true);
            mBubblePaint.setTextAlign(Paint.Align.CENTER);
            mBubblePath = new Path();
            mBubbleRectF = new RectF();
            mRect = new Rect();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The view is a square three radii wide and tall.
            setMeasuredDimension(mBubbleRadius * 3, mBubbleRadius * 3);
            // The bubble's head is a circle of one radius, centred horizontally and touching the
            // top.
            mBubbleRectF.set(getMeasuredWidth() / 2f - mBubbleRadius, 0, getMeasuredWidth() / 2f + mBubbleRadius, mBubbleRadius * 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            mBubblePath.reset();
            // The tail tip sits a third of a radius above the bottom edge.
            mBubblePath.moveTo(getMeasuredWidth() / 2f, getMeasuredHeight() - mBubbleRadius / 3f);
            // The curve ends on the circle at 150 degrees, where x is the centre minus sqrt(3)/2 r
            // and y is 1.5 r, using a control point pushed 2 dp outward and up.
            mBubblePath.quadTo((float) (getMeasuredWidth() / 2f - Math.sqrt(3) / 2 * mBubbleRadius) - DimentionUtils.dp2px(2), mBubbleRadius * 1.5f - DimentionUtils.dp2px(2), (float) (getMeasuredWidth() / 2f - Math.sqrt(3) / 2 * mBubbleRadius), mBubbleRadius * 1.5f);
            // A 240-degree clockwise sweep from 150 degrees ends at 30 degrees, which mirrors the
            // start point.
            mBubblePath.arcTo(mBubbleRectF, 150, 240);
            mBubblePath.quadTo((float) (getMeasuredWidth() / 2f + Math.sqrt(3) / 2 * mBubbleRadius) + DimentionUtils.dp2px(2), mBubbleRadius * 1.5f - DimentionUtils.dp2px(2), getMeasuredWidth() / 2f, getMeasuredHeight() - mBubbleRadius / 3f);
            mBubblePath.close();
            mBubblePaint.setColor(mBubbleColor);
            canvas.drawPath(mBubblePath, mBubblePaint);
            mBubblePaint.setTextSize(mBubbleTextSize);
            mBubblePaint.setColor(mBubbleTextColor);
            mBubblePaint.getTextBounds(mProgressText, 0, mProgressText.length(), mRect);
            Paint.FontMetrics fm = mBubblePaint.getFontMetrics();
            // This baseline centres the text's ascent-to-descent span on the circle centre at y
            // equal to the radius.
            float baseLineY = mBubbleRadius + (fm.descent - fm.ascent) / 2f - fm.descent;
            canvas.drawText(mProgressText, getMeasuredWidth() / 2f, baseLineY, mBubblePaint);
        }

        void setProgressText(String progressText) {
            // Null or unchanged text returns early, so no redraw is triggered.
            if (progressText == null || mProgressText.equals(progressText)) {
                return;
            }
            mProgressText = progressText;
            invalidate();

        }

    }

    /**
     * 气泡颜色
     */
    private int mBubbleColor;

    /**
     * 气泡字体大小
     */
    private int mBubbleTextSize;

    /**
     * 气泡字体颜色
     */
    private int mBubbleTextColor;

    /**
     * 气泡半径
     */
    private int mBubbleRadius;

    /**
     * 气泡 View
     */
    private BubbleView mBubbleView;

    private float mBubbleCenterRawSolidX, mBubbleCenterRawSolidY;

    private float mBubbleCenterRawX;
}
