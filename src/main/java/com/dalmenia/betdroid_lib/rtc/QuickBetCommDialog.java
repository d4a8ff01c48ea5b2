/*
 * Tutorial dialog that cuts a circular hole with a thin grey ring around the target, places a
 * tooltip just outside that circle, and reports a long click on the anchor as the confirming
 * action. Opening plays the background, tooltip and button animations one after another. Closing
 * runs the tooltip and background animations together and dismisses the dialog when the background
 * animation stops.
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

public class QuickBetCommDialog extends AbstractCommunicatorDialog {

    @Override
    public void animateOpen() {

        Animator[] animators = new Animator[]{
                Animations.createBgCircleInAnimator(getLayoutWithHole(), getLayoutWithHolePivotPoint()),
                Animations.createTooltipInAnimator(mHomeActivity, getToolTipLayout()),
                Animations.createGotItBtnInAnimator(getGotItButton())
        };

        AnimatorSet animatorSet = new AnimatorSet();
        // Sequential playback: each animator starts after the previous one ends.
        animatorSet.playSequentially(animators);
       animatorSet.start();
    }

    @Override
    public void animateClose() {
        Animator bgCircleAnimator = Animations.createBgCircleOutAnimator(getLayoutWithHole(), getLayoutWithHolePivotPoint());
        Animator[] animators = new Animator[]{
                Animations.createTooltipOutAnimator(mHomeActivity, getToolTipLayout()),
                bgCircleAnimator
        };

        // Dismisses on cancel as well as on end, so the dialog is removed either way. The button
        // is hidden as soon as closing starts.
        bgCircleAnimator.addListener(new AnimatorListenerAdapter() {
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
        animatorSet.start();
    }

    @Override
    public void setupAnchorView(View anchorView) {
        // Consumes the long click on the anchor and reports it as the tutorial action.
        anchorView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                notifyActionPerformed();
                return true;
            }
        });
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        Rect eventRect = getViewRectangle();
        float centerX = (float) eventRect.centerX();
        // The rectangle is in screen coordinates, so the status bar height is removed to get the
        // canvas y. The radius is 0.75 of the target height; for example, a target 100 px tall
        // gives 75.
        float centerY = eventRect.centerY() - mStatusBarHeight;
        float radius = (float) (eventRect.bottom - eventRect.top) * 0.75F;
        paint.setColor(ContextCompat.getColor(mHomeActivity, R.color.grey_1));
        // A grey disc 2 px larger is drawn first. The transparent SRC_OUT circle then clears its
        // inside, leaving a 2 px ring around the hole.
        canvas.drawCircle(centerX, centerY, radius + 2F, paint);
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public ToolTipLayout createToolTipView(View anchorView) {
        Rect eventRect = getViewRectangle();
        int radius = (eventRect.bottom - eventRect.top);
        // The offset is the gap from the target edge to the circle edge plus 4 dp. With integer
        // halving, a height of 100 gives 75 - 50 plus 4 dp in pixels.
        int offset = (int) (radius * 0.75F - radius / 2 + mHomeActivity.getPixelForDP(4F));

        return new ToolTipLayout.Builder(mHomeActivity, anchorView)
                .setTheme(ToolTipLayout.Theme.LIGHT)
                .setText(getString(R.string.string_empty))
                .setIcon("\uE942", R.color.grey_20)
                .setOffset(offset)
                .setPosition(1)
                .build();
    }
}
