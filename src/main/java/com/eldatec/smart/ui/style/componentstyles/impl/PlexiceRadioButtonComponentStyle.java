/*
 * Colors a PlexiceRadioButton's text by enabled state with the same two fixed literals used for
 * labels and text areas; it sets no layout params and reads no theme values.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.eldatec.smart.ui.components.PlexiceRadioButton;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;

import java.util.Map;

public class PlexiceRadioButtonComponentStyle implements ComponentStyle {

    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {

        if(view instanceof PlexiceRadioButton)
        {
            PlexiceRadioButton radioButton = ((PlexiceRadioButton) view);


            // The two rows are complementary, so one always matches, and swapping their order
            // changes nothing because no state satisfies both.
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_enabled}, // enabled
                    new int[] { -android.R.attr.state_enabled}, // disabled
            };

            int[] colors = new int[] {
                    Color.parseColor("#000000"),
                    Color.parseColor("#C6C6C6"),
            };
            ColorStateList colorStateList = new ColorStateList(states,colors);

            radioButton.setTextColor(colorStateList);


        }

    }
}
