package com.dalmenia.betdroid_lib.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import com.dalmenia.betdroid_lib.brandconfig.AppConfig

class ThankYouAnimationEndListener(private var fragment: RateTheAppBottomSheetDialogFragment) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.binding.rtaFinalDoneLottie.playAnimation()

        // Wait for a duration after completing lottie animation
        val handler = Handler(Looper.getMainLooper())
        // Runs on the main thread, delayed by thankYouDismissTime milliseconds after the animation
        // ends.
        handler.postDelayed({
            // With this check on, a null or finishing activity skips the dismiss, because a null
            // isFinishing is not equal to false. A config without firebase fixes has it off.
            if (AppConfig.instance().featuresConfig.firebaseFixes?.activityStateCheck == true) {
                if (fragment.activity?.isFinishing == false) {
                    fragment.dismiss()
                }
            } else {
                fragment.dismiss()
            }
        }, fragment.thankYouDismissTime)
    }
}
