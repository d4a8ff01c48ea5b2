/*
 * Each constant pairs an enter animation resource ID with an exit animation resource ID, and
 * callers read the two public final fields directly.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import androidx.annotation.AnimRes;

import com.dalmenia.betdroid_lib.R;

public enum SlideDirection {
    LEFT(R.anim.frag_slide_left_in, R.anim.frag_slide_right_out),
    RIGHT(R.anim.frag_slide_right_in, R.anim.frag_slide_left_out),
    UP(R.anim.frag_slide_up_in, R.anim.frag_slide_down_out),
    DOWN(R.anim.frag_slide_down_in, R.anim.frag_slide_up_out),
    APPEAR(R.anim.frag_appear, R.anim.frag_dissappear),
    /**
     * DISAPPEAR uses APPEAR's two resources in swapped order, and NONE uses the same empty
     * resource for both.
     */
    DISAPPEAR(R.anim.frag_dissappear, R.anim.frag_appear),
    NONE(R.anim.empty, R.anim.empty);


    final public int enterResID;
    final public int exitResID;

    SlideDirection(@AnimRes int enterResID, @AnimRes int exitResID) {
        this.enterResID = enterResID;
        this.exitResID = exitResID;
    }



}
