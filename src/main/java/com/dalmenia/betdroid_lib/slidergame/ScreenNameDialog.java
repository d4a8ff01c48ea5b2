/*
 * Asks the player for a screen name in a dialog, submits it to the server in the background and
 * reports the outcome through a ScreenNameListener. show() builds a fresh dialog unless one is
 * already up. The OK button dismisses it and starts ScreenNameAsyncTask, which calls PosManager
 * and reports success to the listener. If the server returns an error, onPostExecute maps the code
 * to a localized message shown in a second dialog. The listener must be set before any dismissal
 * or request completion, since those paths call it directly. The wasOkButtonClicked flag lets the
 * dismiss handler tell an OK from a cancel.
 */
package com.dalmenia.betdroid_lib.slidergame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralvetro.slidergame.activities.UnitySliderGameActivity;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.ResponseError;
import com.dalmenia.betdroid_lib.util.FontFix;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.Utility;

import app.logging.AsyncTask2;

public class ScreenNameDialog
{
    /**
     * The activity also receives the dialog's show event and a forwarded copy of its dismiss
     * event.
     */
    private UnitySliderGameActivity mActivity;
    private ScreenNameListener      mListener;
    /**
     * Set by the OK button before dismissing, then read and reset by the dismiss listener. Cancel
     * or any other dismissal therefore reaches mListener.onDismiss(), while OK does not.
     */
    private boolean wasOkButtonClicked;

    /**
     * True from show() until any dismissal; it stops show() from stacking a second dialog.
     */
    private boolean mDialogShown = false;

    /**
     * onScreenNameObtained gets the name after the server accepted it. onDismiss fires when the
     * dialog closes without OK and when the error dialog closes.
     */
    public interface ScreenNameListener {
        public void onScreenNameObtained(String screenName);
        public void onDismiss();
    }

    public ScreenNameDialog(@NonNull UnitySliderGameActivity activity)
    {
        mActivity = activity;
    }

    /**
     * Every call inflates a new view with no parent and creates a new dialog. It fills localized
     * texts, wires the listeners and adds Epcot styling when that feature is on.
     */
    private Dialog buildScreenNameDialog() {
        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.slider_game_screen_name, null);

        final Button cancelButton = (Button)view.findViewById(R.id.cancel_button);
        final Button okButton = (Button)view.findViewById(R.id.ok_button);
        final EditText editText = (EditText)view.findViewById(R.id.screen_name_edit_text);
        final TextView titleTextView = (TextView) view.findViewById(R.id.slider_screen_name_title);
        final TextView descriptionTextView = (TextView) view.findViewById(R.id.slider_screen_name_desc);

        cancelButton.setText(LocaleHelper.getString(BetdroidApplication.instance(), R.string.alert_dialog_button_cancel));
        okButton.setText(LocaleHelper.getString(BetdroidApplication.instance(), R.string.alert_dialog_button_ok));
        editText.setHint(LocaleHelper.getString(BetdroidApplication.instance(), R.string.slider_game_screen_name_nickname));
        titleTextView.setText(LocaleHelper.getString(BetdroidApplication.instance(),R.string.slider_game_screen_name_title));
        descriptionTextView.setText(LocaleHelper.getString(BetdroidApplication.instance(),R.string.slider_game_screen_name_description));

        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable editable)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {
            }

            // OK is enabled only while the field holds at least one character. Before the first
            // edit it keeps the enabled state set by the layout.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
                boolean enabled = charSequence != null && charSequence.length() > 0;
                okButton.setEnabled(enabled);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(view);
        final Dialog dialog = builder.create();
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        // With the activity as show listener, and its onDismiss called below, the activity sees
        // both ends of the dialog's life.
        dialog.setOnShowListener(mActivity);
        if (isEpcotEnabled()) {

            final int epcotPadding = mActivity.getResources().getDimensionPixelOffset(R.dimen.low_balance_header_padding);
            final int epcotTextHorizontalPadding = mActivity.getResources().getDimensionPixelOffset(R.dimen.low_balance_title_tv_padding);
            LinearLayout linearLayout = view.findViewById(R.id.header_layout);
            linearLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.epcot_card_header));
            linearLayout.setPadding(epcotPadding, epcotPadding, epcotPadding, epcotPadding);
            okButton.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.epcot_positive_button_bg));
            okButton.setTextColor(ContextCompat.getColor(mActivity, R.color.epcot_header_text_color));
            cancelButton.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.epcot_negitive_button_bg));
            editText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.epcot_negitive_button_bg));
            cancelButton.setTextColor(ContextCompat.getColor(mActivity, R.color.epcot_header_text_color));
            okButton.setTypeface(Utility.getEpcotPoppinsMediumFont(mActivity));
            cancelButton.setTypeface(Utility.getEpcotPoppinsMediumFont(mActivity));
            titleTextView.setTypeface(Utility.getEpcotSemiBoldFont(mActivity));
            editText.setTypeface(Utility.getEpcotPoppinsRegFont(mActivity));
            descriptionTextView.setTypeface(Utility.getEpcotPoppinsRegFont(mActivity));
            titleTextView.setGravity(Gravity.LEFT);
            titleTextView.setPadding(epcotTextHorizontalPadding, 0, 0, 0);
            editText.setPadding(epcotTextHorizontalPadding, 0, epcotTextHorizontalPadding, 0);
            editText.setHintTextColor(ContextCompat.getColor(mActivity, R.color.grey_1));
            // Moves the window to the top of the screen, offset 400 pixels down from there.
            final Window dialogWindow = dialog.getWindow();
            final WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.gravity = Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = 400;
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialogInterface)
            {
                // Forwards to the activity first, then notifies the listener only when OK was not
                // the cause. It then clears both flags so the next show() starts fresh.
                mActivity.onDismiss(dialogInterface);
                if (!wasOkButtonClicked) {
                    mListener.onDismiss();
                }
                wasOkButtonClicked = false;
                mDialogShown = false;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismissDialog(dialog);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The flag must be set before dismissing, because the dismiss listener reads it to
                // decide whether to report a cancel.
                wasOkButtonClicked = true;
                dismissDialog(dialog);
                // The text is read after dismiss; the EditText still holds it.
                String screenName = editText.getText().toString();
                tryUpdateScreenName(screenName);
            }
        });

        return dialog;
    }

    /**
     * Clears mDialogShown at once instead of waiting for the dismiss listener, which clears it
     * again.
     */
    private void dismissDialog(Dialog dialog) {
        dialog.dismiss();
        mDialogShown = false;
    }

    private boolean isEpcotEnabled() {

        boolean isEpcotEnabled;
        try {
            // Any exception while reading the config counts as the feature being off.
            isEpcotEnabled = AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();

        } catch (Exception e) {
            isEpcotEnabled = false;
            e.printStackTrace();
        }

        return isEpcotEnabled;
    }

    /**
     * Builds a one-button error dialog and hands FontFix.showDialog a dismiss listener that calls
     * mListener.onDismiss(). A failed attempt thus ends the same way as a cancel.
     */
    private void showScreenNameError(String errorMessage) {
        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.slider_game_screen_name_error, null);

        TextView error_message = (TextView) view.findViewById(R.id.error_message);
        Button button_ok = (Button) view.findViewById(R.id.ok_button);
        button_ok.setText(LocaleHelper.getString(BetdroidApplication.instance(), R.string.alert_dialog_button_ok));

        error_message.setText(errorMessage);

        if (isEpcotEnabled()) {
            button_ok.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.epcot_positive_button_bg));
            button_ok.setTextColor(ContextCompat.getColor(mActivity, R.color.epcot_header_text_color));
            button_ok.setTypeface(Utility.getEpcotPoppinsMediumFont(mActivity));
            error_message.setTypeface(Utility.getEpcotPoppinsRegFont(mActivity));
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        alertDialogBuilder.setView(view);
        final Dialog dialog = alertDialogBuilder.create();

        button_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        FontFix.showDialog(dialog, new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialogInterface)
            {
                mListener.onDismiss();
            }
        });
    }

    private void tryUpdateScreenName(String screenName)
    {
        // A name that StringHelper.isEmptyString rejects starts no request.
        if (!StringHelper.isEmptyString(screenName))
        {
            new ScreenNameAsyncTask().execute(screenName);
        }
    }

    /**
     * The result is 0 on success or the server's error code. onPreExecute shows the lock-screen
     * spinner and onPostExecute hides it for every result.
     */
    public class ScreenNameAsyncTask extends AsyncTask2<String, Integer, Integer>
    {
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            AppHelper.getInstance().showLockScreenSpinner();
        }

        @Override
        public Integer doInBackground(String... screenName)
        {
            if (screenName == null)
            {
                throw new IllegalStateException("Screen name is null");
            }
            // Only element 0 is read; tryUpdateScreenName passes exactly one name.
            String screenNameValue = screenName[0];
            try
            {
                //encode "&" in case it is present
                PosManager.instance().setScreenName(StringHelper.encodeAmpersandToASCII(screenNameValue));
            }
            catch (ResponseError responseError)
            {
                // The error code becomes the task result, and the success callback below is
                // skipped.
                return responseError.errorCode;
            }
            // Reached only when setScreenName did not throw. The listener gets the name as typed,
            // not the ampersand-encoded form.
            mListener.onScreenNameObtained(screenNameValue);
            return 0;
        }

        @Override
        public void onPostExecute(Integer integer)
        {
            super.onPostExecute(integer);

            switch (integer)
            {
                // 0 means success and shows nothing.
                case 0:

                    break;
                default:
                    // Codes without a case of their own, such as 2, keep this 111117 message.
                    String errorText = LocaleHelper.getString(BetdroidApplication.instance(), R.string.slider_game_screen_name_error_111117);
                    switch (integer)
                    {
                        case 111111:
                            errorText = LocaleHelper.getString(BetdroidApplication.instance(), R.string.slider_game_screen_name_error_111111);
                            break;
                        case 111112:
                            errorText = LocaleHelper.getString(BetdroidApplication.instance(), R.string.slider_game_screen_name_error_111112);
                            break;
                        case 111113:
                            errorText = LocaleHelper.getString(BetdroidApplication.instance(), R.string.slider_game_screen_name_error_111113);
                            break;
                        case 111114:
                            errorText = LocaleHelper.getString(BetdroidApplication.instance(), R.string.slider_game_screen_name_error_111114);
                            break;
                        case 111116:
                            errorText = LocaleHelper.getString(BetdroidApplication.instance(), R.string.slider_game_screen_name_error_111116);
                            break;
                        case 111117:
                            errorText = LocaleHelper.getString(BetdroidApplication.instance(), R.string.slider_game_screen_name_error_111117);
                            break;
                        case 111118:
                            errorText = LocaleHelper.getString(BetdroidApplication.instance(), R.string.slider_game_screen_name_error_111118);
                            break;
                        case 1:
                            errorText = LocaleHelper.getString(BetdroidApplication.instance(), R.string.slider_game_screen_name_error_1);
                            break;
                        case 594:
                            errorText = LocaleHelper.getString(BetdroidApplication.instance(), R.string.slider_game_screen_name_error_594);
                    }
                    // The listener's onDismiss runs only once this error dialog is closed.
                    showScreenNameError(errorText);
                    break;
            }
            // The spinner is hidden on both the success and error paths, after any error dialog is
            // shown.
            AppHelper.getInstance().hideLockScreenSpinner();
        }
    }

    public void setScreenNameListener(ScreenNameListener listener)
    {
        // The dismiss handlers and the task use mListener directly, so set it before calling
        // show().
        mListener = listener;
    }

    public void show()
    {
        // Guards against stacking a second dialog, and against showing one on a finishing
        // activity. mDialogShown is cleared whenever the dialog is dismissed, by any means.
        if (!mDialogShown && !mActivity.isFinishing())
        {
            Dialog dialog = buildScreenNameDialog();
            dialog.show();
            mDialogShown = true;
        }
    }
}
