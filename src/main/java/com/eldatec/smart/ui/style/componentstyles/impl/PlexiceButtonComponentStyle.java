/*
 * Styles a PlexiceButton: full width with wrapped height, 20-pixel top and bottom margins and
 * Utils.GetMargin side margins, then a background and a text color that both follow the pressed
 * and enabled states. Fill and text draw on the same PrimaryColor, SuccessColor and TertiaryColor
 * entries, so text and fill trade colors when the button is pressed. Any other view is ignored.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.util.Utils;

import java.util.Map;

public class PlexiceButtonComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof PlexiceButton){
            PlexiceButton plexiceButton = (PlexiceButton)view;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layoutParams.bottomMargin= 20;
            layoutParams.topMargin=20;
            layoutParams.rightMargin=layoutParams.leftMargin = Utils.GetMargin(context);


            plexiceButton.setLayoutParams(layoutParams);

            GradientDrawable enabledButtonDrawable = new GradientDrawable();
            enabledButtonDrawable.setColor(Color.parseColor(themeValues.get("PrimaryColor")));

            // A completed button gets a SuccessColor fill unless its flow option equals "None" in
            // any letter case; since equalsIgnoreCase is called on it, getFlowOption() must not
            // return null.
            if(plexiceButton.Complete && !plexiceButton.getFlowOption().equalsIgnoreCase("None")){
                enabledButtonDrawable.setColor(Color.parseColor(themeValues.get("SuccessColor")));
            }

            // The radius is in pixels: 4 here, against 10 in the phone button style.
            enabledButtonDrawable.setCornerRadius(
                    4
             );

            ColorDrawable pressedButtonDrawable = new ColorDrawable(Color.parseColor(themeValues.get("TertiaryColor")));
            ColorDrawable disabledButtonDrawable = new ColorDrawable(Color.parseColor("#C6C6C6"));

            StateListDrawable buttonDrawables = new StateListDrawable();
            // The first matching entry wins, so pressed must come before enabled: a pressed button
            // is normally enabled too, and would otherwise always show the enabled fill.
            buttonDrawables.addState(new int[]{android.R.attr.state_pressed}, pressedButtonDrawable);
            buttonDrawables.addState(new int[]{android.R.attr.state_enabled}, enabledButtonDrawable);
            buttonDrawables.addState(new int[]{-android.R.attr.state_enabled}, disabledButtonDrawable);

            plexiceButton.setBackground(buttonDrawables);

            // The empty row matches any state and must stay last. Example: a pressed, enabled
            // button gets PrimaryColor text on a TertiaryColor fill; at rest it gets TertiaryColor
            // text on PrimaryColor.
            int[][] states = new int[][] {
                    new int[] { -android.R.attr.state_enabled}, // disabled
                    new int[] { android.R.attr.state_pressed},
                    new int[] {}  // enabled
            };

            int[] colors = new int[] {
                    Color.parseColor("#A2A2A2"),
                    Color.parseColor(themeValues.get("PrimaryColor")),
                    Color.parseColor(themeValues.get("TertiaryColor")),
            };

            ColorStateList colorStateList = new ColorStateList(states,colors);

            plexiceButton.setTextColor(colorStateList);

        }
    }
}
