/*
 * Fills a PlexiceContainer's background with the theme's BackgroundColor; other views are left
 * unchanged and layout is not touched.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;

import java.util.Map;

public class PlexiceContainerComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof PlexiceContainer){
            PlexiceContainer container = ((PlexiceContainer) view);
            // Trimming lets surrounding spaces through, but a missing BackgroundColor key throws
            // NullPointerException at trim().
            container.setBackgroundColor(Color.parseColor(themeValues.get("BackgroundColor").trim()));
        }
    }
}
