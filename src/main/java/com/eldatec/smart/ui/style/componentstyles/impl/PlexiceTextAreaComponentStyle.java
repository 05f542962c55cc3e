/*
 * Sets a PlexiceTextArea to full width and wrapped height with Utils.GetMargin side margins, then
 * colors its text by enabled state with fixed literals. It sets no top or bottom margin and uses
 * no theme value.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.components.PlexiceTextArea;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.util.Utils;

import java.util.Map;

public class PlexiceTextAreaComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof PlexiceTextArea){
            PlexiceTextArea plexiceTextArea = ((PlexiceTextArea) view);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // Chained assignment: both sides receive the one value returned for this context.
            layoutParams.rightMargin=layoutParams.leftMargin = Utils.GetMargin(context);

            plexiceTextArea.setLayoutParams(layoutParams);

            // A text area is always either enabled or not, so one of these two rows applies; the
            // label and radio button styles repeat the same pair of literals.
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_enabled}, // enabled
                    new int[] { -android.R.attr.state_enabled}, // disabled
            };

            int[] colors = new int[] {
                    Color.parseColor("#000000"),
                    Color.parseColor("#C6C6C6"),
            };
            ColorStateList colorStateList = new ColorStateList(states,colors);
            plexiceTextArea.setTextColor(colorStateList);
        }


    }
}
