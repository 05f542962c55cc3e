/*
 * Colors the text of any TextView with the theme's TertiaryColor; layout is untouched and views
 * that are not TextViews are skipped.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;

import java.util.Map;

public class PlexiceCalendarDateLabelComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof TextView){
            TextView textView = ((TextView) view);
            // Unlike the background styles, this value is not trimmed before parsing.
            textView.setTextColor(Color.parseColor(themeValues.get("TertiaryColor")));
        }
    }
}
