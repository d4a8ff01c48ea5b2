/*
 * Asks the user for a screen name in a non-cancelable dialog, sends it to the POS server in the
 * background, and then either passes it to a listener or shows an error dialog. show builds the
 * input dialog and uses mDialogShown to avoid stacking a second one; dismissDialog clears that
 * flag again. The OK button is enabled only while the field holds text. Pressing it closes the
 * dialog and hands the text to ScreenNameAsyncTask. The task shows a lock-screen spinner before
 * the request, maps a non-zero error code to a string resource afterwards, and hides the spinner
 * on both paths.
 */
package com.dalmenia.betdroid_lib.minigame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.ResponseError;
import com.dalmenia.betdroid_lib.util.StringHelper;

public class ScreenNameDialog {
    /**
     * True from show until either button dismisses the dialog; a show call while it is true does
     * nothing.
     */
    private boolean mDialogShown = false;
    private Context mContext;
    /**
     * Receives the name as typed, after the server accepts it; it is called from doInBackground
     * with no null check, so it must be set before a successful update.
     */
    private ScreenNameListener mListener;

    public interface ScreenNameListener {
        void onScreenNameObtained(String screenName);
    }

    public ScreenNameDialog(Context context) {
        mContext = context;
    }

    public void setScreenNameListener(ScreenNameListener listener) {
        mListener = listener;
    }

    public void show() {
        if (!mDialogShown) {
            Dialog dialog = buildScreenNameDialog();
            dialog.show();
            mDialogShown = true;
        }
    }

    private Dialog buildScreenNameDialog() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.slider_game_screen_name, null);

        Button cancelButton = (Button) layout.findViewById(R.id.cancel_button);
        final Button okButton = (Button) layout.findViewById(R.id.ok_button);
        final EditText screenNameEditText = (EditText) layout.findViewById(R.id.screen_name_edit_text);

        // The OK state is recalculated on every edit, and an empty field disables it. Before the
        // first edit, the enabled state comes from the layout, because the watcher fires only on a
        // change.
        screenNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean hasText = (s != null && s.length() > 0);
                okButton.setEnabled(hasText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(layout);
        // Back press and outside touches cannot close this dialog, so the two buttons are the only
        // way out, and both go through dismissDialog, which resets mDialogShown.
        builder.setCancelable(false);
        // Created before the click listeners so both can capture it as a final local.
        final Dialog dialog = builder.create();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so a failure shows a separate error
                // dialog rather than returning to the input; show must be called again to retry.
                dismissDialog(dialog);
                String screenName = screenNameEditText.getText().toString();
                tryUpdateScreenName(screenName);
            }
        });

        return dialog;
    }

    private void tryUpdateScreenName(String screenName) {
        // A name that StringHelper treats as empty starts no task, so no spinner or error appears.
        if (!StringHelper.isEmptyString(screenName)) {
            new ScreenNameAsyncTask().execute(screenName);
        }
    }

    private void dismissDialog(Dialog dialog) {
        dialog.dismiss();
        mDialogShown = false;
    }

    private void showScreenNameError(String errorMessage) {
        Dialog dialog = buildErrorDialog(errorMessage);
        dialog.show();
    }

    private Dialog buildErrorDialog(String errorMessage) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.slider_game_screen_name_error, null);

        TextView messageTextView = (TextView) layout.findViewById(R.id.error_message);
        Button okButton = (Button) layout.findViewById(R.id.ok_button);
        messageTextView.setText(errorMessage);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(layout);
        // This dialog keeps the builder's default cancelable setting, unlike the input dialog; its
        // OK button only dismisses it.
        final Dialog dialog = builder.create();
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    private class ScreenNameAsyncTask extends AsyncTask<String, Void, Integer> {
        @Override
        protected Integer doInBackground(String... params) {
            // execute always passes a varargs array, so this only triggers on a direct call with
            // null.
            if (params == null) {
                throw new IllegalStateException("Screen name is null");
            }

            String screenName = params[0];
            try {
                // Ampersands are encoded before sending, while the listener later gets the raw
                // name. A ResponseError ends the method early with its errorCode, which becomes
                // the result passed to onPostExecute.
                PosManager.instance().setScreenName(StringHelper.encodeAmpersandToASCII(screenName));
            } catch (ResponseError error) {
                return error.errorCode;
            }
            // Runs on the worker thread, so listener code that touches views has to post back to
            // the UI thread itself.
            mListener.onScreenNameObtained(screenName);
            // Zero means success, and onPostExecute then shows no error.
            return 0;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground; the spinner is hidden at the end of
            // onPostExecute for both success and error.
            AppHelper.getInstance().showLockScreenSpinner();
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // a non-zero result is the error code returned by the server
            if (result != 0) {
                int messageId;
                // Each listed code has its own string. Any other non-zero code, for example 500,
                // falls to default and shows the same text as 111117.
                switch (result) {
                    case 1:
                        messageId = R.string.slider_game_screen_name_error_1;
                        break;
                    case 594:
                        messageId = R.string.slider_game_screen_name_error_594;
                        break;
                    case 111111:
                        messageId = R.string.slider_game_screen_name_error_111111;
                        break;
                    case 111112:
                        messageId = R.string.slider_game_screen_name_error_111112;
                        break;
                    case 111113:
                        messageId = R.string.slider_game_screen_name_error_111113;
                        break;
                    case 111114:
                        messageId = R.string.slider_game_screen_name_error_111114;
                        break;
                    case 111116:
                        messageId = R.string.slider_game_screen_name_error_111116;
                        break;
                    case 111117:
                        messageId = R.string.slider_game_screen_name_error_111117;
                        break;
                    case 111118:
                        messageId = R.string.slider_game_screen_name_error_111118;
                        break;
                    default:
                        messageId = R.string.slider_game_screen_name_error_111117;
                        break;
                }

                // The string comes from the application instance, while the error dialog is built
                // with mContext.
                showScreenNameError(BetdroidApplication.instance().getString(messageId));
            }
            AppHelper.getInstance().hideLockScreenSpinner();
        }
    }
}
