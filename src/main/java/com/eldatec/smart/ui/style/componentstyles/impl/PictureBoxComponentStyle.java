/*
 * Lays out a PictureBox full width with wrapped height, a 20-pixel bottom margin and equal side
 * margins taken from Utils.GetMargin; theme colors are not used.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldatec.smart.ui.components.PictureBox;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.util.Utils;

import java.util.Map;

public class PictureBoxComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {

        if(view instanceof PictureBox){
            PictureBox pictureBox = ((PictureBox) view);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // Margins on layout params are raw pixels, not density-independent units, so this gap
            // looks smaller on denser screens.
            layoutParams.bottomMargin= 20;

            // The chained assignment gives left and right the same value.
            layoutParams.rightMargin=layoutParams.leftMargin = Utils.GetMargin(context);

            pictureBox.setLayoutParams(layoutParams);
        }



    }
}
