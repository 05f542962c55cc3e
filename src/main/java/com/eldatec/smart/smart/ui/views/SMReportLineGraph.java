/*
 * Draws a line graph on two axes: a bottom axis with labelled ticks, a right-hand axis with "Rs."
 * labels and horizontal gridlines, a yellow polyline through the supplied {x, y} points, white
 * drop lines under each point, and dotted projection lines from the last point. Both axis methods
 * compute the pixel geometry (intervals, origin, axis ends) that the later drawing methods read,
 * so onDraw must keep its call order. The fields startX and startY act as a shared pen position
 * that each method moves, and values left from one frame feed the gridlines of the next. The
 * setters store values without requesting a redraw.
 */
package com.eldatec.smart.smart.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.utils.DimentionUtils;

import java.util.ArrayList;

public class SMReportLineGraph extends View {

    private static final String TAG = "DottedLine";
    private Paint progressPaint;
    /**
     * Tick counts (goalsH, goalsV) and axis maxima (maxH, maxV) in data units; each data unit per
     * tick is max divided by the count in integer arithmetic.
     */
    private int goalsH;
    private int goalsV;
    private int maxH;
    private int maxV;

    private float leftMargin;
    private float topMargin;
    private float rightMargin;
    private float bottomMargin;

    /**
     * Shared pen position moved by the drawing methods and carried over between frames.
     */
    private float startX;
    private float startY;
    private float stopX;
    private float stopY;

    private float startXH;
    private float startYH;
    private float stopXH;
    private float stopYH;

    private float startXV;
    private float startYV;
    private float stopXV;
    private float stopYV;


    private int goalIndicatorHeight = 10;

    private float radiusV;
    private float radiusH;
    private float goalBarThickness;
    private float subLineBarThickness;
    private float lineBarThickness;
    private float dottedLineBarThickness;

    private float textSize;

    private float heightV;
    private float heightH;
    private float widthH;
    private float widthV;

    private float intervalV;
    private float intervalH;

    private Path path;
    /**
     * Each entry is {x, y} in data units, with x on the bottom axis and y on the right axis.
     */
    private ArrayList<float[]> arrayList = new ArrayList<>();

    public SMReportLineGraph(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ReportLineGraph);

        // Margins and radii are in dp and converted below.
        goalsV = a.getInt(R.styleable.ReportLineGraph_graph_goalsV, 0);
        goalsH = a.getInt(R.styleable.ReportLineGraph_graph_goalsH, 0);
        maxV = a.getInt(R.styleable.ReportLineGraph_graph_maxV, 0);
        maxH = a.getInt(R.styleable.ReportLineGraph_graph_maxH, 0);

        leftMargin = a.getFloat(R.styleable.ReportLineGraph_graph_leftMargin, 0);
        rightMargin = a.getFloat(R.styleable.ReportLineGraph_graph_rightMargin, 0);
        topMargin = a.getFloat(R.styleable.ReportLineGraph_graph_topMargin, 0);
        bottomMargin = a.getFloat(R.styleable.ReportLineGraph_graph_bottomMargin, 0);
        radiusV = a.getInt(R.styleable.ReportLineGraph_graph_radiusV, 2);
        radiusH = a.getInt(R.styleable.ReportLineGraph_graph_radiusH, 2);
        a.recycle();

        rightMargin = DimentionUtils.dip2px(getContext(),rightMargin);
        leftMargin = DimentionUtils.dip2px(getContext(),leftMargin);
        topMargin = DimentionUtils.dip2px(getContext(),topMargin);
        bottomMargin = DimentionUtils.dip2px(getContext(),bottomMargin);
        radiusH = DimentionUtils.dip2px(getContext(),radiusH);
        radiusV = DimentionUtils.dip2px(getContext(),radiusV);
        // The thickness fields are still zero here, so these lines draw as hairlines until
        // setBarThickness is called.
        goalBarThickness = DimentionUtils.dip2px(getContext(),goalBarThickness);
        lineBarThickness = DimentionUtils.dip2px(getContext(),lineBarThickness);
        subLineBarThickness = DimentionUtils.dip2px(getContext(),subLineBarThickness);
        dottedLineBarThickness = DimentionUtils.dip2px(getContext(), dottedLineBarThickness);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Log.d(TAG, "onDraw : " + getHeight() + "," + getWidth());
        // Axis drawing comes first because it sets intervalH, intervalV, stopYV and the origin
        // used below.
        drawLineH(canvas);
        drawLineV(canvas);
        drawLineBar(canvas, arrayList);
        // The last point drives the projection, so it is skipped while the point list is empty.
        if (!arrayList.isEmpty()) {
            drawStrikeRateLine(canvas, arrayList.get(arrayList.size()-1));
        }
        // Drawing drop lines last also leaves startX at the last point's x, which the next frame's
        // gridlines reach to.
        drawSubLineBars(canvas, arrayList);

    }

    private void drawStrikeRateLine(Canvas canvas, float[] values) {

        float sales = values[0];
        float target = values[1];
        // The last point's y per unit of x.
        float rate = target/sales;

        int goal = maxH;

        progressPaint.setStrokeWidth(dottedLineBarThickness);
        progressPaint.setColor(Color.YELLOW);

        // Project the last point's rate forward to the end of the horizontal axis
        target = target + ((maxH - sales)*rate);
        // With maxH a multiple of goalsH, this is the right end of the bottom axis.
        stopX = ((float)goal / (maxH / goalsH)) * intervalH + leftMargin;
        // Projected y is y times maxH over x; for a last point {10, 2000} and maxH 30, the rate is
        // 200 and the projected value is 2000 + 20 * 200 = 6000.
        stopY = stopYV - ((target / (maxV / goalsV))) * intervalV;


        float Xmarg = stopX - startX;
        float Ymarg = startY - stopY;

        // The loop below steps y by 20, so x steps by 20 times this ratio.
        float ratio = Xmarg / Ymarg;

        float adjX, adjY;
        adjX = startX;
        adjY = startY;
        // Dots are placed every 20 px upward, with x advancing in proportion, and appear only when
        // the projected point lies above the start.
        while(adjY > stopY) {
            canvas.drawCircle(adjX, adjY, 3, progressPaint);
            adjY-=20;
            adjX+=20*ratio;
        }

        progressPaint.setColor(Color.MAGENTA);
        progressPaint.setStrokeWidth(dottedLineBarThickness);
        // A large magenta dot marks the last point.
        canvas.drawCircle(startX, startY, 10, progressPaint);


        // The second dotted line runs from the last point toward the top of the right-hand axis.
        Xmarg = stopXV - startX;
        Ymarg = startY - startYV;

        adjX = startX;
        adjY = startY;
        // Each step covers one twentieth of the span, so about 20 dots are drawn.
        while(adjY > startYV) {
            canvas.drawCircle(adjX, adjY, 3, progressPaint);
            adjY-=Ymarg/20;
            adjX+=Xmarg/20;
        }

        // The pen is left at the projection end.
        startX = stopX;
        startY = stopY;
    }

    private void drawLineBar(Canvas canvas, ArrayList<float[]> arrayList) {
        progressPaint.setStrokeWidth(lineBarThickness);
        progressPaint.setColor(Color.YELLOW);

        // Every frame starts the polyline at the axis origin, the left end of the bottom axis.
        startX = startXH;
        startY = startYH;

        for (int i = 0; i < arrayList.size(); i++) {

            // Maps data to pixels: with maxH 30 and goalsH 6 each tick is 5 units, so for an
            // intervalH of 100 an x of 12 lands 240 px right of leftMargin.
            stopX = (arrayList.get(i)[0] / (maxH / goalsH)) * intervalH + leftMargin;
            stopY = stopYV - ((arrayList.get(i)[1] / (maxV / goalsV))) * intervalV;
            canvas.drawLine(startX, startY, stopX, stopY, progressPaint);
            if (i == arrayList.size()-1) {
                canvas.drawCircle(stopX, stopY, radiusH, progressPaint);
            } else {
                canvas.drawCircle(stopX, stopY, radiusH, progressPaint);
            }
            startX = stopX;
            startY = stopY;

        }
    }

    private void drawSubLineBars(Canvas canvas, ArrayList<float[]> arrayList) {
        Paint subLinePaint = new Paint();
        subLinePaint.setStrokeWidth(subLineBarThickness);
        subLinePaint.setColor(Color.WHITE);

        startX = startXH;
        startY = startYH;

        for (int i = 0; i < arrayList.size(); i++) {
            stopX = (arrayList.get(i)[0] / (maxH / goalsH)) * intervalH + leftMargin;
            stopY = stopYV - ((arrayList.get(i)[1] / (maxV / goalsV))) * intervalV;
            // The drop line runs from the bottom axis up to the point.
            canvas.drawLine(stopX, startYH, stopX, stopY, subLinePaint);

            startX = stopX;
            startY = stopY;

        }
    }


    private void drawLineH(Canvas canvas) {

        progressPaint.setStrokeWidth(goalBarThickness);
        progressPaint.setColor(Color.WHITE);

        widthH = getWidth() - leftMargin - rightMargin;
        heightH = getHeight() - topMargin - bottomMargin;

        // Pixel width of one horizontal tick.
        intervalH = widthH / goalsH;

        startXH = leftMargin;
        startYH = getHeight() - bottomMargin;
        stopXH = getWidth() - rightMargin;
        stopYH = getHeight() - bottomMargin;

        float startXMax = startXH;
        int goal = maxH / goalsH;
        // The loop uses goalsH + 1 ticks so that both the zero and the maximum are labelled.
        for (float i = 0; i <= goalsH; i++) {
            canvas.drawCircle(startXMax, startYH, radiusH, progressPaint);

            Paint mPaint = new Paint();
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(textSize);
            mPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // Labels are shifted 10 px left and 40 px down from each tick.
            canvas.drawText(String.valueOf((int) (goal * i)), startXMax - 10, startYH + 40, mPaint);

            startXMax += intervalH;

        }
        canvas.drawLine(startXH, startYH, stopXH, stopYH, progressPaint);
    }

    private void drawLineV(Canvas canvas) {

        progressPaint.setStrokeWidth(goalBarThickness);
        progressPaint.setColor(Color.WHITE);

        widthV = getWidth() - leftMargin - rightMargin;
        heightV = getHeight() - topMargin - bottomMargin;

        // Pixel height of one vertical tick.
        intervalV = heightV / goalsV;

        startXV = getWidth() - rightMargin;
        startYV = topMargin;
        stopXV = getWidth() - rightMargin;
        stopYV = getHeight() - bottomMargin;

        int goal = maxV / goalsV;

        float newStartYV = startYV;
        int cursorVert = goalsV;
        // The loop uses goalsV ticks from the top down, and the zero at the bottom gets no label;
        // with maxV 8000 and goalsV 4 the labels are 8000, 6000, 4000 and 2000.
        for (float i = 0; i < goalsV; i++) {
            canvas.drawCircle(startXV, newStartYV, radiusV, progressPaint);
            Log.d(TAG, "drawLineV Circle points : " + startXV + "," + newStartYV + "," + radiusV);

            Paint mPaint = new Paint();
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(textSize);
            mPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            canvas.drawText("Rs." + String.valueOf(cursorVert * goal), startXV + 10, newStartYV + 10, mPaint);

            Paint subLine = new Paint();
            subLine.setStrokeWidth(subLineBarThickness);
            subLine.setColor(Color.WHITE);

            // Each gridline reaches left to startX, which holds the pen position left by the
            // previous frame (0 on the first draw).
            canvas.drawLine(startXV, newStartYV, startX, newStartYV, subLine);

            newStartYV += intervalV;
            cursorVert--;

        }

        canvas.drawLine(startXV, startYV, stopXV, stopYV, progressPaint);
        // A second copy of the axis is drawn 5 dp lower.
        canvas.drawLine(startXV, startYV + DimentionUtils.dip2px(getContext(), 5), stopXV, stopYV + DimentionUtils.dip2px(getContext(), 5), progressPaint);
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(textSize);
        mPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The caption starts halfway to the right axis, 40 dp below the bottom axis.
        canvas.drawText(" DAYS ", stopXV/2,stopYV+DimentionUtils.dip2px(getContext(), 40),mPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int newHeight = height;

        if (heightMode == MeasureSpec.AT_MOST) {
            // With a wrap_content-style limit, the height is capped at 10 px.
            newHeight = Math.min(goalIndicatorHeight, height);
        }

        Log.d(TAG, "onMeasure : " + newHeight + "," + width + " | " + getHeight() + "," + getWidth());

        setMeasuredDimension(width, newHeight);
    }

    public void setBarThickness(float goalBarThickness, float lineBarThickness, float subLineBarThickness, float dottedLineBarThickness) {
        // Arguments are in dp and stored as pixels.
        this.goalBarThickness = DimentionUtils.dip2px(getContext(),goalBarThickness);
        this.subLineBarThickness = DimentionUtils.dip2px(getContext(),subLineBarThickness);
        this.lineBarThickness = DimentionUtils.dip2px(getContext(),lineBarThickness);
        this.dottedLineBarThickness = DimentionUtils.dip2px(getContext(),dottedLineBarThickness);
    }

    /**
     * Once posted, it reposts itself every second and redraws until removed from the view's queue.
     */
    public Runnable animator = new Runnable() {
        @Override
        public void run() {
            postDelayed(this,1000);
            invalidate();
        }
    };

    public void setPoints(ArrayList<float[]> points){
        // The list is kept by reference, so later changes by the caller show on the next redraw.
        this.arrayList = points;
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
    }

    public void setTextSize(float s) {

        this.textSize = DimentionUtils.sp2px(getContext(),s);
    }

    public void setProgressPaint(Paint progressPaint) {
        this.progressPaint = progressPaint;
    }

    public void setMargins(float left, float right, float top, float bottom) {

        this.leftMargin = DimentionUtils.dip2px(getContext(),left);
        this.rightMargin  = DimentionUtils.dip2px(getContext(),right);
        this.topMargin = DimentionUtils.dip2px(getContext(),top);
        this.bottomMargin = DimentionUtils.dip2px(getContext(),bottom);
    }

    /**
     * goalsH and goalsV are divisors in every draw method, so they need to be non-zero before the
     * first draw.
     */
    public void setGoals(int goalH, int goalV,int maxH, int maxV) {
        this.goalsH = goalH;
        this.goalsV = goalV;
        this.maxV = maxV;
        this.maxH = maxH;
    }

}
