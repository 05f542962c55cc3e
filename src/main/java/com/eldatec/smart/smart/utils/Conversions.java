/*
 * Converts dp to pixels using the display's horizontal physical dpi rather than its logical
 * density, and reports the shorter screen side. The stored Context also builds a Utilities helper
 * that supplies the density bucket for dpToPxCase.
 */
package com.eldatec.smart.smart.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class Conversions {

    private static final String tag = "Conversion";
    private Context context;
    private Utilities utilities;

    public Conversions(Context context) {
        this.context = context;
        utilities = new Utilities(this.context);

    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by xdpi over 160 (DENSITY_DEFAULT), so on a 320 xdpi screen 10 dp becomes 20 px.
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    public int dpToPxCase(int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px;
        int densityDpi = utilities.getDisplayDensityDpi();
        // Picks a divisor per density bucket: medium, 400, 560 and unlisted buckets use 160, and
        // the others use their own constants. For example, at XHIGH with xdpi 320, 10 dp becomes
        // 40 px.
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                px = Math.round(dp * (displayMetrics.xdpi / 213.333333333f));
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                px = Math.round(dp * (displayMetrics.xdpi / 160.0f));
                break;
            case DisplayMetrics.DENSITY_HIGH:
                px = Math.round(dp * (displayMetrics.xdpi / 106.666666667f));
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                px = Math.round(dp * (displayMetrics.xdpi / 80.0f));
                break;
            case DisplayMetrics.DENSITY_400:
                px = Math.round(dp * (displayMetrics.xdpi / 160.0f));
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                px = Math.round(dp * (displayMetrics.xdpi / 58.1818181818f));
                break;
            case DisplayMetrics.DENSITY_560:
                px = Math.round(dp * (displayMetrics.xdpi / 160.0f));
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                px = Math.round(dp * (displayMetrics.xdpi / 40.0f));
                break;
            default:
                px = Math.round(dp * (displayMetrics.xdpi / 160.0f));
                break;
        }

        return px;
    }

    /**
     * Uses the Context argument, not the stored one. It returns the smaller of width and height in
     * pixels, or 0 if reading the metrics throws.
     */
    public int getDisplaySize(Context context) {
        try {
            return Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        } catch (Exception e) {
            return 0;
        }
    }
}
