/*
 * Lays out any Spinner full width with wrapped height and Utils.GetMargin side margins, then adds
 * a 20-pixel bottom margin; theme colors are not read.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.util.Utils;

import java.util.Map;

public class PlexiceComboBoxComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof Spinner){
            Spinner spinner = ((Spinner) view);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layoutParams.rightMargin=layoutParams.leftMargin = Utils.GetMargin(context);

            spinner.setLayoutParams(layoutParams);

            // getLayoutParams() returns the LinearLayout params just assigned, which extend
            // MarginLayoutParams, so the cast holds and the 20-pixel bottom margin is written into
            // that same object.
            ViewGroup.MarginLayoutParams comboBoxLayoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();

            comboBoxLayoutParams.bottomMargin = 20;
        }
    }
}
