/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.formatter;

import com.eldatec.smart.smart.charts.charts.LineChart;
import com.eldatec.smart.smart.charts.components.AxisBase;

/**
 * X-axis labels of the dashboard line charts: point i gets labels[i]; values between points or
 * past the labels get none. Point values keep their number.
 */
public class DefaultValueFormatter extends ValueFormatter {
    private final LineChart chart;
    private final String[] labels;

    public DefaultValueFormatter(LineChart chart, String[] labels) {
        this.chart = chart;
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        return plain(value);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        int index = Math.round(value);
        if (labels == null || index < 0 || index >= labels.length || Math.abs(value - index) > 0.01f) {
            return "";
        }
        return labels[index];
    }
}
