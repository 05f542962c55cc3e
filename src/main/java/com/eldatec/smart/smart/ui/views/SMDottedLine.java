/*
 * Draws a vertical white line down the view's horizontal center, with circles along it spaced a
 * quarter of the height apart. onMeasure keeps the parent's width and limits the height to
 * goalIndicatorHeight only when the parent gives an AT_MOST bound.
 */
package com.eldatec.smart.smart.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class SMDottedLine extends View {
    private static final String TAG = "DottedLine";
    private Paint progressPaint;
    private float barThickness = 4f;

    private int goalIndicatorHeight = 10;

    public SMDottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        progressPaint.setStrokeWidth(this.barThickness);
        Log.d(TAG, "onDraw : " + getHeight() + " | " + getWidth());

        progressPaint.setColor(Color.WHITE);

        // Step of at least 1 so a height below 4 cannot loop forever
        for (int i = 0; i <= getHeight(); i = i + Math.max(1, getHeight() / 4)) {
            // A height of 100 gives a step of 25, so circles sit at 0, 25, 50, 75 and 100. The
            // radius is half the width, capped at 5, so a width of 6 gives a radius of 3.
            canvas.drawCircle(getWidth() / 2, i, Math.min(5, getWidth() / 2), progressPaint);
        }
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), progressPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = widthSize;
        int height = heightSize;

        //Measure Height
        if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than this size
            height = Math.min(goalIndicatorHeight, heightSize);
        }
        // Under AT_MOST 40 the height becomes 10, while EXACTLY and UNSPECIFIED keep the spec
        // size.
        setMeasuredDimension(width, height);
    }
}
