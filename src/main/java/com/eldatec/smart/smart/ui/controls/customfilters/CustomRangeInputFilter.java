package com.eldatec.smart.smart.ui.controls.customfilters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that accepts an edit only if the resulting text parses as a number between the two
 * bounds, or as a non-negative number below the lower bound that further digits may still raise.
 */
public class CustomRangeInputFilter implements InputFilter {

    private double minValue;
    private double maxValue;
    public CustomRangeInputFilter(double minValue, double maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Removes the span being replaced, dest[dstart, dend).
            String modifiedValue = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());

            // Inserts the new text at dstart. Example: dest "12" with the cursor at 2 and source
            // "5" parses "125".
            double input = Double.parseDouble(modifiedValue.substring(0, dstart)+ source.toString() + modifiedValue.substring(dstart, modifiedValue.length()));

            if (isInRange(minValue, maxValue, input) || (input >= 0 && input < Math.min(minValue, maxValue))) {
                return null;
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        // Returning "" drops the inserted text. For a deletion the source is already empty, so
        // deletions always go through.
        return "";
    }

    private boolean isInRange(double a, double b, double c) {
        // Bounds are inclusive and may be given in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
