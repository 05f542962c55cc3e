/*
 * Places a PlexiceLabel full width, with one margin value from Utils.GetMargin on its left, right
 * and top. Its text color follows the enabled state, using fixed literals instead of theme values.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.components.PlexiceLabel;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.util.Utils;

import java.util.Map;

public class PlexiceLabelComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof PlexiceLabel){
            PlexiceLabel label = ((PlexiceLabel) view);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );


            // Fetched once into a local because the same value feeds three sides; no bottom margin
            // is set, so the label sits right above the next view.
            int margin = Utils.GetMargin(context);;
            layoutParams.leftMargin= margin;
            layoutParams.rightMargin=margin;
            layoutParams.topMargin = margin;
            label.setLayoutParams(layoutParams);

            // Exactly one row matches, since a view is either enabled or disabled; themeValues is
            // not consulted, so changing the theme does not recolor labels.
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_enabled}, // enabled
                    new int[] { -android.R.attr.state_enabled}, // disabled
            };

            int[] colors = new int[] {
                    Color.parseColor("#000000"),
                    Color.parseColor("#C6C6C6"),
            };
            ColorStateList colorStateList = new ColorStateList(states,colors);

            label.setTextColor(colorStateList);

        }
    }
}
