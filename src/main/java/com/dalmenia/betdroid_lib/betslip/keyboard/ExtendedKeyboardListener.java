package com.dalmenia.betdroid_lib.betslip.keyboard;

import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Class that simplifies usage of KeyboardListener.
 * <p/>
 * It keeps its input state as the view's tag and uses KeyboardListener.onKeyboardStartInput and
 * KeyboardListener.onKeyboardEndInput to show background transitions on the View passed to its constructor,
 * when that view's background is a TransitionDrawable.
 * <p/>
 * Restrictions for using this class - the View passed to its constructor should not use its tag,
 * as it is used while event listening by the class.
 */
public class ExtendedKeyboardListener implements KeyboardListener {
    /**
     * Target of the tag state and background transitions; the tag must stay free for this class's
     * ViewTag.
     */
    private View ownerView;

    private double initialValue;

    /**
     * Duration of going from default view state to activated input state and vice-versa.
     */
    private static final int LIGHTING_DURATION = 300;

    /**
     * Handler used to perform background reset after specific delay.
     */
    private static final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    public void onKeyboardStartInput(double initialValue) {
        if (ownerView.getTag() == null) {
            ownerView.setTag(new ViewTag());
        }

        ((ViewTag) ownerView.getTag()).keyboardVisible = true;

        // Save added value as initial.
        this.initialValue = initialValue;

        if (isBackgroundTransitionDrawable()) {
            ((TransitionDrawable) ownerView.getBackground()).startTransition(LIGHTING_DURATION);
        }
    }

    public void onKeyboardEndInput(boolean canceled, double enteredValue) {
        if (ownerView.getTag() == null) {
            ownerView.setTag(new ViewTag());
        }

        ((ViewTag) ownerView.getTag()).keyboardVisible = false;

        // Values equal to two decimal places count as unchanged, so the highlight is reversed at
        // once instead of kept.
        if (canceled || isDoubleEquals(initialValue, enteredValue)) {

            if (isBackgroundTransitionDrawable()) {
                ((TransitionDrawable) ownerView.getBackground()).reverseTransition(LIGHTING_DURATION);
            }

        } else {
            Runnable switchBackgroundTask = new Runnable() {
                @Override
                public void run() {
                    // Runs only if no new input started meanwhile; a restarted input sets
                    // keyboardVisible back to true and keeps the highlight.
                    if (ownerView.getTag() instanceof ViewTag && !((ViewTag) ownerView.getTag()).keyboardVisible) {
                        if (isBackgroundTransitionDrawable()) {
                            TransitionDrawable drawable = (TransitionDrawable) ownerView.getBackground();
                            drawable.resetTransition();
                        }

                        // Clearing the tag makes the next input create a fresh ViewTag with no
                        // pending runnable.
                        ownerView.setTag(null);
                    }
                }
            };

            if (ownerView.getTag() instanceof ViewTag) {
                ViewTag tag = (ViewTag) ownerView.getTag();

                // Cancels the reset posted by an earlier edit so only the latest one fires, five
                // seconds after the last change.
                uiThreadHandler.removeCallbacks(tag.runnable);

                tag.runnable = switchBackgroundTask;
            }

            // Keep the changed value highlighted for five seconds before resetting the background.
            uiThreadHandler.postDelayed(switchBackgroundTask, 5000L);
        }
    }

    public ExtendedKeyboardListener(View ownerView) {
        this.ownerView = ownerView;
    }

    private boolean isBackgroundTransitionDrawable() {
        return ownerView.getBackground() instanceof TransitionDrawable;
    }

    /**
     * Truncates after scaling by 100, e.g. 1.239 and 1.23 both give 123 and compare equal; values
     * above about 21 million overflow int.
     */
    private static boolean isDoubleEquals(double value1, double value2) {
        int roundedValue1 = (int) (value1 * 100);
        int roundedValue2 = (int) (value2 * 100);

        return roundedValue1 == roundedValue2;
    }

    /**
     * Per-view input state stored as the owner view's tag.
     */
    private static class ViewTag {
        boolean keyboardVisible;
        Runnable runnable;
    }
}
