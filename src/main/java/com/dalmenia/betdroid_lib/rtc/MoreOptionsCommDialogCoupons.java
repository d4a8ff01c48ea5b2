/*
 * Variant of the more-options tutorial that keeps its rectangular hole, tooltip and long-press
 * anchor but animates the background with the circle entry and exit. Opening stays sequential:
 * background, tooltip, then button. Closing still hides the button as the exit starts and
 * dismisses the dialog when the background exit ends or is cancelled.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public class MoreOptionsCommDialogCoupons extends MoreOptionsCommDialog {
  @Override
  public void animateClose() {
    Animator[] animators = new Animator[] { Animations.createTooltipOutAnimator(mHomeActivity, getToolTipLayout()),
        Animations.createBgCircleOutAnimator(getLayoutWithHole(), getLayoutWithHolePivotPoint())
    };
    Animator animator = animators[1];
    // Dismissing on cancel as well means an interrupted exit still closes the dialog.
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        dismiss();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dismiss();
      }

      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        getGotItButton().setVisibility(View.INVISIBLE);
      }
    });
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(animators);
    animatorSet.playTogether(animator);
    animatorSet.start();
  }

  @Override
  public void animateOpen() {
    // The circle entry sits at index 0, so it plays first and the button plays last.
    Animator[] animators = new Animator[] { Animations.createBgCircleInAnimator(getLayoutWithHole(), getLayoutWithHolePivotPoint()),
        Animations.createTooltipInAnimator(mHomeActivity, getToolTipLayout()),
        Animations.createGotItBtnInAnimator(getGotItButton())
    };

    Animator animator = animators[0];
    Animator animator2 = animators[2];
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(animators);
    animatorSet.playSequentially(animator, animator2);
    animatorSet.start();
  }
}
