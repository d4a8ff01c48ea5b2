package com.dalmenia.betdroid_lib.util;

import android.graphics.Point;

/**
 * Different geometry functions
 */

public class GeometryUtils {
    /**
     * @param t  - parameter of Bezier curve, 0 <= t <= 1
     * @param P0 - curve starting point
     * @param P1 - curve control point
     * @param P2 - curve finish point
     * @param point - result point of the curve after t parameter is applied.
     */
    public static void calcBezierCurvePoint(float t, Point P0, Point P1, Point P2, Point point) {
        // Each axis is computed independently in double and then truncated toward zero, so 3.9
        // becomes 3 and -3.9 becomes -3. For t=0.5 with P0.x=0, P1.x=10, P2.x=20, x = 0.25*0 +
        // 0.5*10 + 0.25*20 = 10.
        point.x = (int) calcSquareBezierCurve(t, P0.x, P1.x, P2.x);
        point.y = (int) calcSquareBezierCurve(t, P0.y, P1.y, P2.y);
    }

    /**
     * Function calculates particular coordinate of the curve point.
     * Formula is: (1.0f - t)*(1.0f - t)*P0 + 2.0f*t*(1.0f - t)*P1 + t*t*P2
     * Parameters:
     * P0 = StartPoint, P1 = ControlPoint, P2 = FinishPoint -> Square Bezier curve
     *
     * @param t  - parameter of Bezier curve, 0 <= t <= 1
     * @param P0 - point P0
     * @param P1 - point P1
     * @param P2 - point P2
     * @return coordinate of Bezier curve for t parameter.
     */
    private static double calcSquareBezierCurve(double t, double P0, double P1, double P2) {
        // The weights (1-t)^2, 2t(1-t) and t^2 always sum to 1, so t=0 gives P0 and t=1 gives P2.
        // A t outside 0..1 is not rejected and extrapolates past the end points.
        return (1.0f - t) * (1.0f - t) * P0 + 2.0f * t * (1.0f - t) * P1 + t * t * P2;
    }

    /**
     * Calculates rotation of the point relatively center
     * @param point - rotated point
     * @param center - center
     * @param angle - angle in radians
     */
    public static void rotatePoint(Point point, Point center, double angle){
        // Both rotatedX and rotatedY are computed from the original coordinates before point is
        // overwritten. Writing point.x first would corrupt the y result.
        double rotatedX = center.x + (point.x - center.x) * Math.cos(angle) - (point.y - center.y) * Math.sin(angle);
        double rotatedY = center.y + (point.x - center.x) * Math.sin(angle) + (point.y - center.y) * Math.cos(angle);
        // Truncation toward zero can move a point by up to one pixel per call, so repeated small
        // rotations of the same point drift.
        point.x = (int) rotatedX;
        point.y = (int) rotatedY;
    }
}
