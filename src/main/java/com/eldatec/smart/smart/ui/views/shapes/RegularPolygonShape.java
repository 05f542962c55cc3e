/*
 * Draws each polygon edge as a straight line, giving a plain regular polygon.
 */
package com.eldatec.smart.smart.ui.views.shapes;

public class RegularPolygonShape extends BasePolygonShape {
    @Override
    protected void addEffect(float startX, float startY, float endX, float endY) {
        getPath().lineTo(endX, endY);
    }
}
