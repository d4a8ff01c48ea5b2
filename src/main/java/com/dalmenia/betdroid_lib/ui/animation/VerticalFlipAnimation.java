/*
 * Animation that rotates the view about the X axis through its centre, from 90° down to 0° as t
 * goes from 0 to 1.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Flips the view about its horizontal centre line, from edge-on (90°) to facing the user. */
public class VerticalFlipAnimation extends Animation {

    private final Camera mCamera = new Camera();
    private float mCenterX;
    private float mCenterY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCenterX = width / 2f;
        // The centre can only be computed here, once the view's size arrives, and the framework
        // supplies it before the first applyTransformation.
        mCenterY = height / 2f;
    }

    @Override
    protected void applyTransformation(float t, Transformation transformation) {
        Matrix matrix = transformation.getMatrix();
        // save and restore keep each frame's rotation from adding onto the previous one; for
        // example, t 0.5 rotates by 45°.
        mCamera.save();
        mCamera.rotateX(90f * (1f - t));
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // Camera rotates about the origin, so the centre is moved there first and back afterwards.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
