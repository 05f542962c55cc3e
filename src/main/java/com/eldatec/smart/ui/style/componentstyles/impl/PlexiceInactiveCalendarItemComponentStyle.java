/*
 * Paints the view's background with the theme's PrimaryColor, trimmed before parsing.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;

import java.util.Map;

public class PlexiceInactiveCalendarItemComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        // There is no instanceof check, so the caller must pass a LinearLayout; any other view
        // makes this cast throw ClassCastException.
        LinearLayout linearLayout = ((LinearLayout) view);
        linearLayout.setBackgroundColor(Color.parseColor(themeValues.get("PrimaryColor").trim()));

    }
}
