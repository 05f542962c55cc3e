/*
 * Builds a closed polygon Path from a spec. The vertices are spaced evenly on a circle of half the
 * diameter around the center, then rotated by the spec's rotation in degrees, and the subclass's
 * addEffect joins them. One Path instance is reset and reused on each call, so a returned Path
 * changes on the next call.
 */
package com.eldatec.smart.smart.ui.views.shapes;

import android.graphics.Path;

public abstract class BasePolygonShape implements PolygonShape {
    private Path mPath;
    private PolygonShapeSpec polygonShapeSpec;

    public BasePolygonShape() {
        mPath = new Path();
    }

    @Override
    public Path getPolygonPath(PolygonShapeSpec polygonShapeSpec) {
        double theta;
        float graphRadius;
        double iVal;

        theta = Math.toRadians(polygonShapeSpec.getRotation());
        this.polygonShapeSpec = polygonShapeSpec;
        mPath.reset();
        float mVertX = 0, mVertY = 0;

        // Runs numVertex+1 times so the last point lands back on the first; for 4 vertices the
        // angles are 0, 90, 180, 270 and 360 degrees before rotation.
        for (int i = 0; i <= polygonShapeSpec.getNumVertex(); i++) {
            graphRadius = polygonShapeSpec.getDiameter() / 2;
            iVal = i * 2.0 * Math.PI;
            float x = polygonShapeSpec.getCenterX() + (graphRadius * (float) Math.cos(iVal / polygonShapeSpec.getNumVertex()));
            float y = polygonShapeSpec.getCenterY() + (graphRadius * (float) Math.sin(iVal / polygonShapeSpec.getNumVertex()));
            // rotate the vertex around the center by theta
            float newX = (float) (Math.cos(theta)
                    * (x - polygonShapeSpec.getCenterX()) - Math.sin(theta)
                    * (y - polygonShapeSpec.getCenterY()) + polygonShapeSpec.getCenterX());
            float newY = (float) (Math.sin(theta)
                    * (x - polygonShapeSpec.getCenterX()) + Math.cos(theta)
                    * (y - polygonShapeSpec.getCenterY()) + polygonShapeSpec.getCenterY());

            // The first vertex only moves the pen; each later vertex passes the previous and
            // current points to addEffect to draw that edge.
            if (i == 0) {
                mPath.moveTo(newX, newY);
            } else {
                addEffect(mVertX, mVertY, newX, newY);
            }
            mVertX = newX;
            mVertY = newY;
        }
        mPath.close();
        return mPath;
    }
    public Path getPath() {
        return mPath;
    }

    /**
     * Subclasses append one edge from start to end onto getPath().
     */
    protected abstract void addEffect(float startX, float startY, float endX, float endY);
    public PolygonShapeSpec getPolygonShapeSpec() {
        return polygonShapeSpec;
    }
}
