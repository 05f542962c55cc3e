/*
 * Contract for turning a polygon spec into a drawable Path.
 */
package com.eldatec.smart.smart.ui.views.shapes;

import android.graphics.Path;

public interface PolygonShape {
    Path getPolygonPath(PolygonShapeSpec polygonShapeSpec);
}
