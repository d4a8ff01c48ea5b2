/*
 * Runs view animations lasting animationTime milliseconds: narrowing a view's width from its
 * measured width to twice its height, fading a view out, or fading one out and then showing
 * another.
 */
package com.dalmenia.betdroid_lib.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

class LoadingButtonAnimation(var animationTime: Int) {

    var TAG = LoadingButtonAnimation::class.java.simpleName

    fun animateShapeShrink(view: View) {
        // Reads measured sizes at call time, so the view must already be measured; a 300-by-48
        // view tweens its width from 300 to 96.
        val shrinkAnimator =
            ValueAnimator.ofInt(view.measuredWidth, view.measuredHeight * 2)
        shrinkAnimator.addUpdateListener { valueAnimator ->
            val width = valueAnimator.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.width = width
            view.requestLayout()
        }
        shrinkAnimator.duration = animationTime.toLong()
        shrinkAnimator.start()
    }

    fun fadeOutView(view: View) {
        view.animate()
            .alpha(0.0f)
            .setDuration(animationTime.toLong())
            .start()
    }

    fun onFadeInVisibleView(view: View, visibleView: View) {
        view.animate()
            .alpha(0.0f)
            .setDuration(animationTime.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Runs only after the fade ends, so the second view appears once the first is
                    // transparent.
                    visibleView.visibility = View.VISIBLE
                }
            })
            .start()
    }
}
