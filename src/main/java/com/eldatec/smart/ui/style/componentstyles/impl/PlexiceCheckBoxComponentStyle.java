/*
 * Gives a PlexiceCheckBox a text color that depends on its enabled state, and a full-width layout
 * with 5-pixel top and bottom margins and Utils.GetMargin side margins.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.util.Utils;

import java.util.Map;

public class PlexiceCheckBoxComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {


        if(view instanceof PlexiceCheckBox){

            // A view is either enabled or not, so exactly one of these two rows matches: enabled
            // text is PrimaryColor, disabled text the fixed literal.
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_enabled}, // enabled
                    new int[] { -android.R.attr.state_enabled}, // disabled
            };

            int[] colors = new int[] {
                    Color.parseColor(themeValues.get("PrimaryColor")),
                    Color.parseColor("#C6C6C6"),
            };
            ColorStateList colorStateList = new ColorStateList(states,colors);

            ((PlexiceCheckBox) view).setTextColor(colorStateList);

            // With 5-pixel vertical margins, stacked check boxes sit closer together than the
            // 20-pixel gaps used for buttons and text fields.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layoutParams.bottomMargin=5;
            layoutParams.topMargin=5;
            layoutParams.rightMargin=layoutParams.leftMargin = Utils.GetMargin(context);

            view.setLayoutParams(layoutParams);




        }
    }
}
