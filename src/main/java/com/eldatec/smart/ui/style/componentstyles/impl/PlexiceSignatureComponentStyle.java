/*
 * Gives a PlexiceSignature 10 pixels of inner padding on all four sides; its size, margins and
 * colors are not changed.
 */
package com.eldatec.smart.ui.style.componentstyles.impl;

import android.content.Context;
import android.view.View;

import com.eldatec.smart.ui.screen.PlexiceSignature;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;

import java.util.Map;

public class PlexiceSignatureComponentStyle implements ComponentStyle {
    @Override
    public void applyTo(View view, Map<String, String> themeValues, Context context) {
        if(view instanceof PlexiceSignature){
            PlexiceSignature signature = ((PlexiceSignature) view);
            // Padding, unlike margins, shrinks the drawing area inside the view's own bounds.
            signature.setPadding(10,10,10,10);
        }
    }
}
