/*
 * Gives any RadioGroup full width, wrapped height and equal side margins from Utils.GetMargin,
 * with no vertical margins and no theme colors.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.util.Utils;

import java.util.Map;

public class RadioGroupComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof RadioGroup){
            RadioGroup radioGroup = ((RadioGroup) view);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // Views placed inside the group stay within these side margins, because they are laid
            // out inside the group's bounds.
            layoutParams.rightMargin=layoutParams.leftMargin = Utils.GetMargin(context);

            radioGroup.setLayoutParams(layoutParams);
        }
    }
}
