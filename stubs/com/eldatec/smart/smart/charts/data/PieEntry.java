/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.data;

/**
 * One slice: its value decides its share of the pie; the label is drawn on the slice.
 */
public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
