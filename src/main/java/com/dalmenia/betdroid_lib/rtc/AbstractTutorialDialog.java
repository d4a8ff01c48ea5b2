/*
 * Tutorial variant that starts out cancelable and delays the listener's onShow by 500 ms after
 * showing. It notifies only if the fragment is still visible and resumed; if it is resumed but not
 * visible, it cancels instead. onStop removes the pending task. open() makes the dialog
 * non-cancelable before running the base opening steps.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

abstract class AbstractTutorialDialog extends AbstractCommunicatorDialog{
    private static final long INACTION_TIME = 500L;

    private final Runnable mOpenTask  = new Runnable() {
        @Override
        public void run() {
            if (isVisible() && isResumed()) {
                getCommunicationListener().onShow(mHomeActivity, AbstractTutorialDialog.this);
            }
            else if (isResumed()) {
                cancel();
            }
        }
    };

    public AbstractTutorialDialog() {
    }

    @Override
    public void onShow(DialogInterface dialog) {
        mHomeActivity.getTaskHandler().postDelayed(mOpenTask, INACTION_TIME);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public void onStop() {
        super.onStop();

        mHomeActivity.getTaskHandler().removeCallbacks(mOpenTask);
    }

    @Override
    public void open() {
        setCancelable(false);
        super.open();
    }
}
