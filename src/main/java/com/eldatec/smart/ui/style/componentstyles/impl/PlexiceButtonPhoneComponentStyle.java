/*
 * Applies the same layout margins, state-dependent backgrounds and text colors as
 * PlexiceButtonComponentStyle, differing in a 130-pixel minimum height and a 10-pixel corner
 * radius. The two classes repeat the same color logic, so a change to one leaves the other as it
 * was.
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

public class PlexiceButtonPhoneComponentStyle implements ComponentStyle
{
    // applyTo
    public void applyTo(View view, Map<String, String> themeValues, Context context)
    {
        if (view instanceof PlexiceButton)
        {
            PlexiceButton plexiceButton = ((PlexiceButton) view);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // A minimum height in pixels acts as a floor: content taller than 130 pixels still
            // grows the wrapped button.
            plexiceButton.setMinimumHeight(130);
            layoutParams.bottomMargin = 20;
            layoutParams.topMargin = 20;
            layoutParams.rightMargin = layoutParams.leftMargin = Utils.GetMargin(context);

            plexiceButton.setLayoutParams(layoutParams);

            GradientDrawable enabledButtonDrawable = new GradientDrawable();
            enabledButtonDrawable.setColor(Color.parseColor(themeValues.get("PrimaryColor")));

            // Complete true with a flow option other than "None" (case ignored) turns the enabled
            // fill to SuccessColor; Complete false, or "none", keeps PrimaryColor.
            if (plexiceButton.Complete && !plexiceButton.getFlowOption().equalsIgnoreCase("None"))
            {
                enabledButtonDrawable.setColor(Color.parseColor(themeValues.get("SuccessColor")));
            }

            enabledButtonDrawable.setCornerRadius(
                    10
            );

            // The pressed fill is a plain ColorDrawable, so the 10-pixel rounding shows only in
            // the enabled state.
            ColorDrawable pressedButtonDrawable = new ColorDrawable(Color.parseColor(themeValues.get("TertiaryColor")));
            ColorDrawable disabledButtonDrawable = new ColorDrawable(Color.parseColor("#C6C6C6"));

            StateListDrawable buttonDrawables = new StateListDrawable();
            // Listed before enabled because the first matching entry wins; a pressed, enabled
            // button would otherwise match the enabled entry.
            buttonDrawables.addState(new int[]{android.R.attr.state_pressed}, pressedButtonDrawable);
            buttonDrawables.addState(new int[]{android.R.attr.state_enabled}, enabledButtonDrawable);
            buttonDrawables.addState(new int[]{-android.R.attr.state_enabled}, disabledButtonDrawable);

            plexiceButton.setBackground(buttonDrawables);

            // Rows are checked top down and the empty row matches anything, so it must stay last:
            // disabled gets the literal color, pressed gets PrimaryColor, any other state
            // TertiaryColor.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}  // enabled
            };

            int[] colors = new int[]{
                    Color.parseColor("#A2A2A2"),
                    Color.parseColor(themeValues.get("PrimaryColor")),
                    Color.parseColor(themeValues.get("TertiaryColor")),
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);

            plexiceButton.setTextColor(colorStateList);

        }
    }
}
