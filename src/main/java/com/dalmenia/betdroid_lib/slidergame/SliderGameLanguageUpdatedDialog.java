/*
 * Shows a confirmation dialog over the Unity slider game activity after a language change and
 * passes the user's answer to a listener. getInstance keeps one shared instance and points it at
 * the latest activity. show builds a fresh dialog each time, but only when the mDialogShown flag
 * is clear, so repeated calls while one is open do nothing. The OK and Cancel buttons dismiss it,
 * clear the flag, then call onReloadGameAction or onCancelAction on the listener. That listener is
 * called without a null check, so setLanguageUpdateActionListener must run before the user can
 * press a button.
 */
package com.dalmenia.betdroid_lib.slidergame;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralvetro.slidergame.activities.UnitySliderGameActivity;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.LocaleHelper;

public class SliderGameLanguageUpdatedDialog {
    /**
     * Set by show, and cleared by dismissDialog or by a cancel through the back key. While it is
     * true, further show calls are ignored.
     */
    private boolean mDialogShown = false;
    /**
     * Process-wide single instance. It keeps the activity of the latest getInstance call.
     */
    private static SliderGameLanguageUpdatedDialog mSliderGameLanguageUpdatedDialog;
    /**
     * Used as the inflater source, the dialog's context and its show listener. getInstance
     * overwrites it on every call.
     */
    private UnitySliderGameActivity mActivity;
    private SliderGameLanguageUpdatedDialog.LanguageUpdateActionListener mListener;

    private SliderGameLanguageUpdatedDialog(@NonNull UnitySliderGameActivity activity) {
        mActivity = activity;
    }

    /**
     * Each call takes its activity, so a recreated activity replaces the one before it.
     */
    public static SliderGameLanguageUpdatedDialog getInstance(@NonNull UnitySliderGameActivity activity) {
        if (mSliderGameLanguageUpdatedDialog == null) {
            mSliderGameLanguageUpdatedDialog = new SliderGameLanguageUpdatedDialog(activity);
        }
        mSliderGameLanguageUpdatedDialog.mActivity = activity;
        return mSliderGameLanguageUpdatedDialog;
    }

    /**
     * Clears the flag along with the dismiss so that the next show can build a new dialog.
     */
    private void dismissDialog(Dialog dialog) {
        dialog.dismiss();
        mDialogShown = false;
    }

    @SuppressLint("SetTextI18n")
    private Dialog buildLanguageUpdatedDialog() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.slider_game_screen_name, null);
        Button canceltextview = dialogView.findViewById(R.id.cancel_button);
        Button oktextview = dialogView.findViewById(R.id.ok_button);
        EditText screenNameEditText = dialogView.findViewById(R.id.screen_name_edit_text);
        TextView titlTextView = dialogView.findViewById(R.id.slider_screen_name_title);
        TextView subTitleTextView = dialogView.findViewById(R.id.slider_screen_name_desc);
        canceltextview.setText(LocaleHelper.getString(BetdroidApplication.instance(), R.string.alert_dialog_button_cancel));
        oktextview.setText(LocaleHelper.getString(BetdroidApplication.instance(), R.string.alert_dialog_button_ok));
        oktextview.setEnabled(true);
        screenNameEditText.setVisibility(View.GONE);
        titlTextView.setText("Language Updated");
        subTitleTextView.setText(
                "Language has been changed. Are you sure want to update it in the game? It will reload the game and all your sessions will be void.");

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
        dialogBuilder.setView(dialogView);
        Dialog dialog = dialogBuilder.create();
        // An outside touch cannot close it, but the back key can. That cancel path only resets the
        // flag and calls neither listener method.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                mDialogShown = false;
            }
        });
        // The activity itself receives the show callback, so it must implement
        // DialogInterface.OnShowListener.
        dialog.setOnShowListener(mActivity);

        oktextview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dismiss and flag reset happen before the callback, so a listener that calls
                // show again gets a new dialog instead of being blocked.
                dismissDialog(dialog);
                getUpdateListener().onReloadGameAction();
            }
        });

        canceltextview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissDialog(dialog);
                getUpdateListener().onCancelAction();
            }
        });
        return dialog;

    }

    public void show() {
        // Skips a finishing activity, and sets the flag before building so that a nested call
        // cannot build a second dialog.
        if (!mDialogShown && !mActivity.isFinishing()) {
            mDialogShown = true;
            Dialog dialog = buildLanguageUpdatedDialog();
            dialog.show();
        }
    }

    /**
     * The listener is held on the shared instance, so it persists across activity swaps; the last
     * one set replaces any earlier one.
     */
    public void setLanguageUpdateActionListener(LanguageUpdateActionListener listener) {
        mListener = listener;
    }

    private LanguageUpdateActionListener getUpdateListener() {
        return mListener;
    }

    public interface LanguageUpdateActionListener {
        void onCancelAction();

        void onReloadGameAction();
    }
}
