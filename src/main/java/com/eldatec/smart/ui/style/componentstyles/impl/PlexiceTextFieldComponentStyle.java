/*
 * Lays out a PlexiceTextField full width with wrapped height, a 20-pixel bottom margin and equal
 * side margins from Utils.GetMargin; text colors and theme values are not touched.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.components.PlexiceTextField;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.util.Utils;

import java.util.Map;

public class PlexiceTextFieldComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {

        if(view instanceof PlexiceTextField){
            PlexiceTextField plexiceTextField = ((PlexiceTextField) view);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // The bottom margin is in raw pixels and there is no top margin, so fields are spaced
            // only by the gap below each one.
            layoutParams.bottomMargin = 20;
            layoutParams.rightMargin=layoutParams.leftMargin = Utils.GetMargin(context);

            plexiceTextField.setLayoutParams(layoutParams);
        }
    }
}
