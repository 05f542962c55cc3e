/*
 * Stand-in for the chart library (a copy of MPAndroidChart v3 under the app's package) that the
 * dashboards use; MPAndroidChart itself is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.charts.model;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Gradient fills for the line charts' fill drawables.
 */
public class GradientColor {

    /**
     * A top-to-bottom gradient over the drawable's height with the given colours at the given
     * relative positions (0 = top, 1 = bottom).
     */
    public static ShapeDrawable.ShaderFactory getShades(final int[] colors, final float[] positions) {
        return new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(0, 0, 0, height, colors, positions, Shader.TileMode.CLAMP);
            }
        };
    }
}
