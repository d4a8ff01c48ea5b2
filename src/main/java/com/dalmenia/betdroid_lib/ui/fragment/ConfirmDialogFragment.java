/*
 * Builds a confirm dialog on top of InfoDialogFragment. newInstance packs the texts, line colour,
 * ok-button styling and the action type's ordinal into the arguments. After the parent has set up
 * its views, setViewsProperties relabels the ok button from the action type and turns on the
 * cancel button. The click and dismiss listeners live only in fields, not in the arguments. A
 * fragment the system recreates from its arguments therefore has neither listener, and its ok
 * button just dismisses.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.dalmenia.betdroid_lib.R;

/**
 * An information dialog with a confirm and a cancel button: the confirm button is labelled by the
 * action and runs the action click listener; cancel only closes the dialog.
 */
public class ConfirmDialogFragment extends InfoDialogFragment {

    /** What the confirm button does, and its label. */
    public enum ActionType {
        LOGIN(R.string.confirm_action_login);

        /**
         * A string resource id, given straight to the ok button's setText.
         */
        public final int labelId;

        ActionType(int labelId) {
            this.labelId = labelId;
        }
    }

    private static final String DIALOG_CANCEL_TEXT = "dialog_cancel_text";
    private static final String DIALOG_ACTION_TYPE = "dialog_action_type";

    private View.OnClickListener mActionClickListener;
    private DialogInterface.OnDismissListener mDismissListenerOfConfirm;

    public static ConfirmDialogFragment newInstance(String title, String subtitle, String message, String cancelText,
                                                    int color, ActionType actionType) {
        Bundle args = new Bundle();
        args.putString(DIALOG_TITLE, title);
        args.putString(DIALOG_SUBTITLE, subtitle);
        args.putString(DIALOG_MESSAGE, message);
        args.putInt(DIALOG_LINE_COLOR, color);
        args.putInt(DIALOG_BUTTON_OK_TEXT_COLOR_ID, R.color.ms2_brand_button_text_color);
        args.putInt(DIALOG_BUTTON_OK_DRAWABLE_ID, R.drawable.ms2_brand_button_background);
        args.putString(DIALOG_CANCEL_TEXT, cancelText);
        // Stored as an ordinal and read back with values()[...]. Reordering or removing constants
        // therefore changes which action a saved argument means; LOGIN is 0 today.
        args.putInt(DIALOG_ACTION_TYPE, actionType.ordinal());
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * A listener here replaces the default dismiss on ok, so the listener must close the dialog
     * itself if that is wanted.
     */
    public void setAtionClickListener(View.OnClickListener listener) {
        mActionClickListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        mDismissListenerOfConfirm = listener;
    }

    @Override
    public void setViewsProperties() {
        // Runs the parent first so that mButtonOk and mButtonCancel are set up before this
        // overrides their text and clicks.
        super.setViewsProperties();
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
        ActionType actionType = ActionType.values()[getArguments().getInt(DIALOG_ACTION_TYPE)];
        mButtonOk.setText(actionType.labelId);
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionClickListener != null) {
                    mActionClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        // A layout without a cancel button leaves only the ok button; nothing else depends on it.
        if (mButtonCancel != null) {
            mButtonCancel.setVisibility(View.VISIBLE);
            mButtonCancel.setText(getArguments().getString(DIALOG_CANCEL_TEXT));
            mButtonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The parent handles its own dismissal first; only then is the caller's listener told.
        super.onDismiss(dialog);
        if (mDismissListenerOfConfirm != null) {
            mDismissListenerOfConfirm.onDismiss(dialog);
        }
    }
}
