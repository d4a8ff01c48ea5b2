/*
 * Animation that moves the view along a quadratic curve from start to end, bent toward the control
 * point.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.graphics.Point;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Moves the view along the quadratic Bezier curve start - control - end. */
public class BezierCurveAnimation extends Animation {

    private final Point mStart;
    private final Point mControl;
    private final Point mEnd;

    public BezierCurveAnimation(Point start, Point control, Point end) {
        mStart = start;
        mControl = control;
        mEnd = end;
    }

    @Override
    protected void applyTransformation(float t, Transformation transformation) {
        float u = 1f - t;
        // The points are offsets from the view's own position, because setTranslate replaces the
        // matrix. For example, start (0,0), control (100,0) and end (100,100) give (75,25) at t
        // 0.5.
        float x = u * u * mStart.x + 2 * u * t * mControl.x + t * t * mEnd.x;
        float y = u * u * mStart.y + 2 * u * t * mControl.y + t * t * mEnd.y;
        transformation.getMatrix().setTranslate(x, y);
    }
}
