/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.highlight;

/**
 * A selected entry: its x value, its y value and the index of its data set.
 */
public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
