/*
 * Sets a Panel to fill its parent's width and wrap its content's height; it reads no theme values
 * and ignores other views.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;

import java.util.Map;

public class PanelComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof Panel){
            Panel panel = ((Panel) view);
            // Fresh params carry zero margins, so a Panel gets no spacing from this style.
            panel.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
    }
}
