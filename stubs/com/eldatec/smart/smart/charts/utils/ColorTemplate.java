/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.utils;

import android.graphics.Color;

public final class ColorTemplate {

    /**
     * Ten tile colours of the module lists, indexed 0..9.
     */
    public static final int[] SMART_COLORS = {
            rgb("#2196F3"), rgb("#4CAF50"), rgb("#FF9800"), rgb("#9C27B0"), rgb("#F44336"),
            rgb("#009688"), rgb("#3F51B5"), rgb("#795548"), rgb("#E91E63"), rgb("#607D8B")
    };

    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }

    /**
     * An opaque colour from hex digits with or without "#": "#ff0000" is red, and short forms are
     * read as a plain number, so "#000" is black.
     */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return Color.rgb(r, g, b);
    }
}
