/*
 * A single setter; ViewTintHelper in this package clamps and draws such an intensity.
 */
package com.dalmenia.betdroid_lib.ui.view.slidelayout;

/** A view that darkens its content by a tint, 0 for none to 1 for full, e.g. under a sliding panel. */
public interface TintableView {

    void setTintIntensity(float intensity);
}
