/*
 * Tells the given fragment when its bottom sheet becomes hidden; sliding is ignored.
 */
package com.dalmenia.betdroid_lib.ui.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RateTheAppBottomSheetCallback(private var fragment: RateTheAppBottomSheetDialogFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // A hidden sheet is reported as a cancel, and the handled flag is set only after
            // handleDismiss returns.
            fragment.handleDismiss("HandleCancel")
            fragment.isDismissHandled = true
        }
    }
}
