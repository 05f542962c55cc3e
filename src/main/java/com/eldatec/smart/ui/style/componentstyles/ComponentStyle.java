/*
 * Contract for styling one view from a map of theme color values and a context.
 */
package com.eldatec.smart.ui.style.componentstyles;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface ComponentStyle
{
    public void applyTo(View view, Map<String, String> themeValues,  Context context);
}
