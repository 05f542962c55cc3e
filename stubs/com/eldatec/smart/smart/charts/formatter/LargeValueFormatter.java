/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Short labels for large values: 1500 becomes "1.5k", 2300000 "2.3m", then "b" and "t".
 */
public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIX = new String[]{"", "k", "m", "b", "t"};

    private final DecimalFormat mFormat = new DecimalFormat("###.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    @Override
    public String getFormattedValue(float value) {
        double abs = Math.abs((double) value);
        int power = 0;
        while (abs >= 1000d && power < SUFFIX.length - 1) {
            abs /= 1000d;
            power++;
        }
        // Rounding can reach 1000 again, as 999950 gives "1000k"; that moves on to the next suffix.
        if (Double.parseDouble(mFormat.format(abs)) >= 1000d && power < SUFFIX.length - 1) {
            abs /= 1000d;
            power++;
        }
        return (value < 0 ? "-" : "") + mFormat.format(abs) + SUFFIX[power];
    }
}
