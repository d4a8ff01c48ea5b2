/*
 * Shows a dark tooltip bubble as a dialog over an anchor view and closes it with an animation on a
 * tap, on a touch on the dialog root, or after ten seconds. It fills the hooks of
 * AbstractCommunicatorDialog with a blank placeholder button, a plain FrameLayout as the hole
 * layout, an empty drawShape, and a ToolTipLayout built from the text and offset stored in its
 * arguments. onCreateView forwards root touches to the activity and starts the timer that run()
 * answers; onDestroyView cancels it.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public class TooltipCommDialog extends AbstractCommunicatorDialog implements Runnable {

    /**
     * Bundle keys written by createInstance and read back in createToolTipView.
     */
    private static final String ARGS_TEXT_ID = "TEXT_ID";
    private static final String ARGS_OFFSET_ID = "OFFSET_ID";
    private Handler mHandler;

    /**
     * Arguments are set only for non-empty text, so null or empty text also drops the offset.
     * createToolTipView then falls back to "no text" and offset 0.
     */
    public static TooltipCommDialog createInstance(@Nullable final String text, int aOffset) {
        TooltipCommDialog intro = new TooltipCommDialog();
        if (text != null && !text.isEmpty()) {
            Bundle arguments = new Bundle();
            arguments.putString(ARGS_TEXT_ID, text);
            arguments.putInt(ARGS_OFFSET_ID, aOffset);
            intro.setArguments(arguments);
        }
        return intro;
    }


    @Override
    public void animateClose() {
        // The dialog is dismissed when the out animation either ends or is cancelled, so an
        // interrupted animation still closes it.
        Animator animator = Animations.createTooltipOutAnimator(mHomeActivity, getToolTipLayout());
        animator.addListener(new AnimatorListenerAdapter() {
            private void closeDialog() {
                dismiss();
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                closeDialog();
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                closeDialog();
            }

            @Override
            public void onAnimationStart(final Animator animation) {}
        });
        animator.start();
    }

    @Override
    public void animateOpen() {
        Animator animator = Animations.createTooltipInAnimator(mHomeActivity, getToolTipLayout());
        animator.start();
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public View createGotItButton() {
        // Returns a blank view with no content or listener.
        return new View(mHomeActivity);
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public ViewGroup createLayoutWithHole() {
        return new FrameLayout(mHomeActivity);
    }

    /**
     * Draws nothing, so the hole layout shows no custom shape.
     */
    @Override
    public void drawShape(final Canvas canvas, final Paint painting) {
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public ToolTipLayout createToolTipView(View anchor) {
        final Bundle arg = getArguments();
        // we are assuming that fragment was init with
        // TooltipCommDialog.createInstance() method
        String text = arg != null ? arg.getString(ARGS_TEXT_ID, "no text") : "no text";
        int offset = arg != null ? arg.getInt(ARGS_OFFSET_ID) : 0;

        // The bubble always uses the BLACK theme and keeps the builder's default ABOVE placement,
        // unless the anchor is in an outer screen band.
        ToolTipLayout tip = new ToolTipLayout.Builder(mHomeActivity, anchor)
                .setTheme(ToolTipLayout.Theme.BLACK)
                .setText(text)
                .setOffset(offset)
                .build();

        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClose();
            }
        });

        return tip;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Each touch on the root is shifted down by the status bar height and passed to the
        // activity, so the screen below still receives it. Both ACTION_DOWN and ACTION_UP start
        // the close animation. The touch is consumed only while the activity is set.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (mHomeActivity != null) {
                    event.offsetLocation(0, mStatusBarHeight);
                    mHomeActivity.dispatchTouchEvent(event);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_UP:
                            animateClose();
                            break;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        setCancelable(true);
        // The no-argument Handler binds to the looper of the thread running onCreateView. The
        // ten-second post calls run() below.
        mHandler = new Handler();
        mHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(10));
        return v;
    }

    @Override
    public void onDestroyView() {
        // Removes the pending timeout so run() cannot fire after the view is gone.
        mHandler.removeCallbacks(this);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Reports the got-it event only when getState() is INIT_STATE and isWindowFocused() is
        // true; super.onDismiss runs in every case.
        if (this.getState() == INIT_STATE && this.isWindowFocused()) {
            notifyOnGotItPressed();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void run() {
        // The timeout closes the dialog only while the fragment is resumed. Otherwise it does
        // nothing and is not posted again.
        if (isResumed()) {
            animateClose();
        }
    }

    @Override
    public void setupAnchorView(View anchor) {
        // Replaces any click listener already on the anchor, so a tap on the anchor reports an
        // action through notifyActionPerformed.
        anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyActionPerformed();
            }
        });
    }
}
