/*
 * Stand-in for PolygonShapeSpec of the PolygonImageView library, whose other shape classes the app
 * already carries in this package.
 */
package com.eldatec.smart.smart.ui.views.shapes;

/**
 * Where and how big a regular polygon is: its centre, the diameter of the circle through its
 * vertices, the number of vertices and a rotation in degrees.
 */
public class PolygonShapeSpec {
    private final float centerX;
    private final float centerY;
    private final float diameter;
    private final int numVertex;
    private final float rotation;

    public PolygonShapeSpec(float centerX, float centerY, float diameter, int numVertex, float rotation) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.diameter = diameter;
        this.numVertex = numVertex;
        this.rotation = rotation;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getDiameter() {
        return diameter;
    }

    public int getNumVertex() {
        return numVertex;
    }

    public float getRotation() {
        return rotation;
    }
}
