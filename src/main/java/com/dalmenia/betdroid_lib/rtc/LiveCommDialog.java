/*
 * Tutorial overlay that cuts a round, grey-ringed hole over its anchor view and shows a light
 * tooltip with the live icon. Opening plays the background-circle, tooltip and button entries one
 * after another. Closing runs the tooltip and circle exits together and dismisses the dialog once
 * the circle exit stops. A plain click on the anchor is reported through notifyActionPerformed.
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
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;

public class LiveCommDialog extends AbstractTutorialDialog {

  @Override
  public void animateClose() {
    // Index 1 is the circle exit, and only it gets the listener, so dismissal follows the
    // background rather than the tooltip.
    Animator[] animators = new Animator[] { Animations.createTooltipOutAnimator(mHomeActivity, getToolTipLayout()),
        Animations.createBgCircleOutAnimator(getLayoutWithHole(), getLayoutWithHolePivotPoint())
    };
    Animator animator = animators[1];
    // Dismissing on cancel as well as on end means an interrupted exit still closes the dialog;
    // the button is hidden at the start because nothing in this array animates it out.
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
    // The order here is the play order: the hole opens first, then the tooltip, then the button.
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

  @Override
  public ToolTipLayout createToolTipView(View anchorView) {
    return new ToolTipLayout.Builder(mHomeActivity, anchorView)
        .setTheme(ToolTipLayout.Theme.LIGHT)
        .addLiveIcon()
        .setText(getString(R.string.string_empty))
        .setOffset(mHomeActivity.getPixelForDP(4.0F))
        .setPosition(1)
        .build();
  }

  @Override
  public void drawShape(Canvas canvas, Paint paint) {
    Rect viewRectangle = getViewRectangle();
    float offset = mHomeActivity.getPixelForDP(10.0F);
    float left = viewRectangle.centerX();
    // The centre's y is centerY minus mStatusBarHeight plus 10dp; e.g. centerY 500, a 60 px status
    // bar and 10dp as 20 px give y 460.
    float bottom = ((viewRectangle.centerY() - mStatusBarHeight)) + offset;
    float height = viewRectangle.bottom - viewRectangle.top;
    // A grey disc 2 px wider than the hole is painted, then SRC_OUT with a transparent colour
    // clears the inner disc, leaving a 2 px ring; e.g. a rectangle 40 px high gives radius 26, so
    // the ring spans 26 to 28 px.
    float radius = height * 0.65F;
    paint.setColor(ContextCompat.getColor(mHomeActivity, R.color.grey_1));
    canvas.drawCircle(left, bottom, radius + 2, paint);
    paint.setColor(Color.TRANSPARENT);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
    canvas.drawCircle(left, bottom, radius, paint);
  }

  @Override
  public void setupAnchorView(View anchorView) {
    anchorView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        notifyActionPerformed();
      }
    });
  }
}
