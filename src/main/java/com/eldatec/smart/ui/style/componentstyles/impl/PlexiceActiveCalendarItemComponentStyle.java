/*
 * Paints any LinearLayout with the theme's SuccessColor, trimmed before parsing; other view types
 * are left alone.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;

import java.util.Map;

public class PlexiceActiveCalendarItemComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof LinearLayout){
            LinearLayout linearLayout = ((LinearLayout) view);
            // Throws NullPointerException if the map lacks SuccessColor, and
            // IllegalArgumentException if parseColor does not accept the value.
            linearLayout.setBackgroundColor(Color.parseColor(themeValues.get("SuccessColor").trim()));
        }
    }
}
