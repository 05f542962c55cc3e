/*
 * Sets a PlexiceVideoView to full width with wrapped height and 5-pixel top and bottom margins; it
 * adds no side margins and reads no theme values.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.components.PlexiceVideoView;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;

import java.util.Map;

public class PlexiceVideoViewComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {

        if(view instanceof PlexiceVideoView){
            PlexiceVideoView videoView = ((PlexiceVideoView) view);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // With no side margins from Utils.GetMargin, the video spans the parent's whole width,
            // unlike text fields and pictures.
            layoutParams.topMargin = 5;
            layoutParams.bottomMargin = 5;
            videoView.setLayoutParams(layoutParams);
        }

    }
}
