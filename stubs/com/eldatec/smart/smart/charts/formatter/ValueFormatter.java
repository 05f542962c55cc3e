/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.formatter;

import com.eldatec.smart.smart.charts.components.AxisBase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Turns values into label text, for value labels (getFormattedValue) and axis labels
 * (getAxisLabel, by default the same text).
 */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /**
     * The number with at most two decimals and no grouping, as "12.5" or "3".
     */
    public static String plain(float value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }

    /**
     * The number with thousands separators and at most two decimals, as "12,500.5".
     */
    public static String grouped(float value) {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }
}
