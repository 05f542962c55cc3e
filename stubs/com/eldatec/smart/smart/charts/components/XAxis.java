/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.components;

/**
 * Horizontal axis. Labels sit below the plot (BOTTOM, BOTTOM_CENTER), above it (TOP) or both.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTTOM_CENTER, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private float mLabelRotationAngle = 0f;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /**
     * Degrees, clockwise.
     */
    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }
}
