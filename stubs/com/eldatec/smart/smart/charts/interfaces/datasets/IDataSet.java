/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.interfaces.datasets;

import com.eldatec.smart.smart.charts.data.Entry;
import com.eldatec.smart.smart.charts.formatter.ValueFormatter;
import com.eldatec.smart.smart.charts.utils.MPPointF;

/**
 * What the renderers read from a data set.
 */
public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /**
     * Colour of the entry at index; the colours repeat when there are fewer colours than entries.
     */
    int getColor(int index);

    int getColor();

    boolean isVisible();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    boolean isDrawIconsEnabled();

    MPPointF getIconsOffset();

    boolean isHighlightEnabled();

    int getValueTextColor();

    void setValueTextColor(int color);

    float getValueTextSize();

    void setValueTextSize(float size);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    boolean isFormattedValuesEnable();

    String getSpecialCharacter();

    float getFormSize();

    float getFormLineWidth();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();
}
