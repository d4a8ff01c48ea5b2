/*
 * Static factory for the bonus-available alert, with a title, a message and an OK button; the
 * close listener is tied to the dialog's dismissal.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dalmenia.betdroid_lib.R;

/**
 * The start-up dialog telling the user a bonus is available; closing it lets the start-up dialog
 * queue go on.
 */
public final class BonusDialogBuilder {

    /** Told once the dialog is gone, however it was closed. */
    public interface OnDialogCloseListener {
        void onDialogClosed();
    }

    private BonusDialogBuilder() {
    }

    public static Dialog build(Activity activity, final OnDialogCloseListener listener) {
        // A null click listener on OK means the button just closes the dialog, which still reaches
        // the dismiss listener set below.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_bonus_title)
                .setMessage(R.string.dialog_bonus_message)
                .setPositiveButton(R.string.ok, null)
                .create();
        // A dismiss listener is used rather than a button listener, because every way of closing
        // the dialog ends in dismissal.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // A null listener is allowed; the dialog then just closes.
                if (listener != null) {
                    listener.onDialogClosed();
                }
            }
        });
        return dialog;
    }
}
