/*
 * Tutorial overlay that cuts a padded rectangular hole over its anchor view and shows a light
 * tooltip with an icon glyph. Opening runs the background-rectangle, tooltip and button entries
 * one after another. Closing runs the tooltip and rectangle exits together and dismisses the
 * dialog when the rectangle exit stops. A long press on the anchor, not a tap, is what reports the
 * action.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.dalmenia.betdroid_lib.R;

public class MoreOptionsCommDialog extends AbstractTutorialDialog {

  /**
   * Pixels trimmed from each side of the anchor rectangle, so the hole is 10 px narrower and 10 px
   * shorter than the view.
   */
  private static final int PADDING = 5;

  @Override
  public void animateClose() {
    Animator[] animators = new Animator[] { Animations.createTooltipOutAnimator(mHomeActivity, getToolTipLayout()),
        Animations.createBgRectOutAnimator(getLayoutWithHole(), getLayoutWithHolePivotPoint())
    };

    Animator animator = animators[1];
    // Dismissal is tied to the rectangle exit and also happens on cancel; the button is hidden at
    // the start because no exit animator here moves it.
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationCancel(Animator pAnimation) {
        super.onAnimationCancel(pAnimation);
        dismiss();
      }

      @Override
      public void onAnimationEnd(Animator pAnimation) {
        super.onAnimationEnd(pAnimation);
        dismiss();
      }

      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        getGotItButton().setVisibility(View.INVISIBLE);
      }
    });
    AnimatorSet themAnimSet = new AnimatorSet();
    themAnimSet.playTogether(animators);
    themAnimSet.start();
  }

  @Override
  public void animateOpen() {
    Animator[] animators = new Animator[] {
        Animations.createBgRectInAnimator(getLayoutWithHole(), getLayoutWithHolePivotPoint()),
        Animations.createTooltipInAnimator(mHomeActivity, getToolTipLayout()),
        Animations.createGotItBtnInAnimator(getGotItButton())
    };
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(animators);
    animatorSet.start();
  }

  @Override
  public ToolTipLayout createToolTipView(View anchorView) {
    return new ToolTipLayout.Builder(mHomeActivity, anchorView)
        .setTheme(ToolTipLayout.Theme.LIGHT)
        .setIcon("\ue942", R.color.grey_20)
        .setOffset(mHomeActivity.getPixelForDP(2.0F))
        .setText(getString(R.string.string_empty))
        .setPosition(1)
        .build();
  }

  @Override
  public void drawShape(Canvas canvas, Paint paint) {
    paint.setColor(Color.TRANSPARENT);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
    // Only the inner hole is cleared, with no ring; e.g. rectangle 100,300 to 200,360 with a 60 px
    // status bar gives a hole from 105,245 to 195,295.
    canvas.drawRect(getViewRectangle().left + PADDING, getViewRectangle().top - mStatusBarHeight + PADDING, getViewRectangle().right - PADDING,
        getViewRectangle().bottom - mStatusBarHeight - PADDING, paint);
  }

  @Override
  public void setupAnchorView(View anchorView) {
    anchorView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        notifyActionPerformed();
        // Returning true consumes the long press.
        return true;
      }
    });
  }
}
