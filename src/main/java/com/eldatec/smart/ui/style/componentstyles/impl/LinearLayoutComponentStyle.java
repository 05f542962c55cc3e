/*
 * Gives a LinearLayout the theme's background color, full width with wrapped height, and a
 * 20-pixel bottom margin; views of any other type are left untouched.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;

import java.util.Map;

public class LinearLayoutComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof LinearLayout){
            LinearLayout linearLayout = ((LinearLayout) view);

            // Needs a BackgroundColor entry: a missing key makes trim() throw
            // NullPointerException, while trimming lets padded values still parse.
            linearLayout.setBackgroundColor(Color.parseColor(themeValues.get("BackgroundColor").trim()));

            // These are FrameLayout params, unlike the LinearLayout params the other styles build,
            // so they suit a FrameLayout parent.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layoutParams.bottomMargin= 20;
            linearLayout.setLayoutParams(layoutParams);
        }
    }
}
