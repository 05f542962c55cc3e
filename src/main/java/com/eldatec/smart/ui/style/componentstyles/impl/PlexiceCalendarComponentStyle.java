/*
 * Gives a PlexiceCalender full width, wrapped height and equal left and right margins from
 * Utils.GetMargin, with no top or bottom margin; no theme value is read.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.components.PlexiceCalender;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.util.Utils;

import java.util.Map;

public class PlexiceCalendarComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof PlexiceCalender){
            PlexiceCalender plexiceCalender = ((PlexiceCalender) view);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // Both sides take the same value through the chained assignment, and that value is
            // worked out from the context passed in on each call.
            layoutParams.rightMargin=layoutParams.leftMargin = Utils.GetMargin(context);

            plexiceCalender.setLayoutParams(layoutParams);
        }
    }
}
