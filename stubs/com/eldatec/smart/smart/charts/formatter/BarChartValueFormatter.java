/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.formatter;

import com.eldatec.smart.smart.charts.charts.BarChart;
import com.eldatec.smart.smart.charts.components.AxisBase;

/**
 * X-axis labels of the dashboard bar charts: the value at slot i gets labels[i]; slots without a
 * label get none. Bar values keep their number.
 */
public class BarChartValueFormatter extends ValueFormatter {
    private final BarChart chart;
    private final String[] labels;

    public BarChartValueFormatter(BarChart chart, String[] labels) {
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
        // After groupBars the slots are groups, which the chart numbers from 0 itself.
        if (labels == null || index < 0 || index >= labels.length || Math.abs(value - index) > 0.01f) {
            return "";
        }
        return labels[index];
    }
}
