/*
 * Finds where the infinite line through two points meets a circle by solving a quadratic in a
 * scale factor along the direction from A to B. It returns zero, one or two points.
 */
package com.eldatec.smart.smart.ui.views.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GeometryUtil {

    public static List<Point> getCircleLineIntersectionPoint(Point pointA,
                                                             Point pointB,
                                                             Point center,
                                                             double radius) {
        double baX = pointB.x - pointA.x;
        double baY = pointB.y - pointA.y;
        double caX = center.x - pointA.x;
        double caY = center.y - pointA.y;

        double a = baX * baX + baY * baY;
        double bBy2 = baX * caX + baY * caY;
        double c = caX * caX + caY * caY - radius * radius;

        // Dividing by a gives the monic quadratic in the scale factor, with pBy2 as half the
        // linear term and q as the constant.
        double pBy2 = bBy2 / a;
        double q = c / a;

        // Example: A=(0,0), B=(1,0), center (0,0) and r=1 give a=1, bBy2=0, c=-1, so disc=1, the
        // factors are 1 and -1, and the points are (-1,0) and (1,0).
        double disc = pBy2 * pBy2 - q;
        if (disc < 0) {
            return Collections.emptyList();
        }
        // if disc == 0 ... dealt with later
        double tmpSqrt = Math.sqrt(disc);
        double abScalingFactor1 = -pBy2 + tmpSqrt;
        double abScalingFactor2 = -pBy2 - tmpSqrt;

        Point p1 = new Point(pointA.x - baX * abScalingFactor1, pointA.y
                - baY * abScalingFactor1);
        // Only an exactly zero discriminant counts as tangent and returns the single point.
        if (disc == 0) { // abScalingFactor1 == abScalingFactor2
            return Collections.singletonList(p1);
        }
        Point p2 = new Point(pointA.x - baX * abScalingFactor2, pointA.y
                - baY * abScalingFactor2);
        return Arrays.asList(p1, p2);
    }



    // Inner class to represent a x and y double precision

    public static class Point {
        public double x, y;

        public Point(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }
}
