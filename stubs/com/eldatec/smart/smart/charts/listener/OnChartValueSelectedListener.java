/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.listener;

import com.eldatec.smart.smart.charts.data.Entry;
import com.eldatec.smart.smart.charts.highlight.Highlight;

public interface OnChartValueSelectedListener {

    /**
     * A tap selected the entry e.
     */
    void onValueSelected(Entry e, Highlight h);

    /**
     * A tap hit no entry, and the selection was cleared.
     */
    void onNothingSelected();
}
