/*
 * Lays out a PlexiceToggleButton full width with wrapped height, 5-pixel top and bottom margins
 * and Utils.GetMargin side margins; no color is set on it.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.components.PlexiceToggleButton;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.util.Utils;

import java.util.Map;

public class PlexiceToggleComponentStyle implements ComponentStyle
{
    // applyTo
    public void applyTo(View view, Map<String, String> themeValues, Context context)
    {

        if (view instanceof PlexiceToggleButton)
        {
            // Colors are parsed but not applied to the toggle
            Color.parseColor(themeValues.get("PrimaryColor"));
            Color.parseColor("#C6C6C6");

            // Layout is reached only if both parse calls above succeed; a malformed or missing
            // PrimaryColor throws first and leaves the view without new params.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layoutParams.bottomMargin = 5;
            layoutParams.topMargin = 5;
            layoutParams.rightMargin = layoutParams.leftMargin = Utils.GetMargin(context);

            // Set through the plain View reference, with the same 5-pixel spacing as the check box
            // style.
            view.setLayoutParams(layoutParams);
        }
    }
}
