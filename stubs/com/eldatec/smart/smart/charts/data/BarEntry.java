/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.data;

/**
 * One bar: x is its slot on the x axis, y its height. The dashboards attach Boolean.TRUE as data
 * when the value was a percentage; the value label then ends with "%".
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
