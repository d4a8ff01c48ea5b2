/*
 * Terms-and-conditions acceptance screen. On every resume it loads the terms in a background task,
 * replaces the first <var>…</var> span with a localized string, and shows the result as HTML with
 * clickable links. The accept button is enabled only while the checkbox is checked. Accepting
 * completes the authorization workflow in the background, then opens either the payment page or
 * the activity the workflow returned. Declining, or pressing a button on either error dialog,
 * finishes the host activity. One progress dialog, created in onStart, serves loading, accepting
 * and error display.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.TaCContent;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.ResponseError;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class AuthorizeTACFragment extends Fragment {
    /**
     * Recreated in each onStart and dismissed in onPause and at the end of each task. onStart
     * precedes onResume, so the dialog exists before loadTaCText or accept use it.
     */
    private ProgressDialog mDialog;

    // GUI elements
    private TextView mlabel;
    private TextView mTaCField;
    private TextView mCheckBoxTextView;
    private CheckBox mCheckBox;
    private Button acceptButton;
    private Button declineButton;

    protected static final String TAG = AuthorizeTACFragment.class.getName();

    private String str(int res) {
        return getResources().getString(res);
    }

    private void loadTaCText() {
        AsyncTask<Void, Void, TaCContent> taskTaC = new AsyncTask<Void, Void, TaCContent>() {

            @Override
            protected void onPreExecute() {
                mDialog.show();
            }

            @Override
            protected TaCContent doInBackground(Void... params) {
                TaCContent tac = null;
                try {
                    // On a connection or response error, the catch blocks post an error dialog to
                    // the UI thread and tac stays null, so onPostExecute takes the else branch.
                    tac = PosManager.instance().getTacContent();
                } catch (HttpConnectionError e) {
                    AuthorizeTACFragment.this.showErrorDialog();
                } catch (ResponseError error) {
                    AuthorizeTACFragment.this.showResponseErrorDialog(error);
                }
                return tac;
            }

            @Override
            protected void onPostExecute(TaCContent result) {
                if (result != null) {
                    final String REPLACE_TO_SUBSTRING = getString(R.string.label_url);
                    final String TaCText = result.TaCText;

                    // Worked example: for "Read <var>x</var> now", string_part1_end is 5 and the
                    // closing tag starts at 11, so string_part2_start is 17. The result is "Read "
                    // + the label_url string + " now".
                    int string_part1_end = TaCText.indexOf("<var");
                    int string_part2_start = TaCText.indexOf("</var>") + "</var>".length();

                    String localizedText = TaCText;
                    // string_part2_start is at least 6 only when "</var>" was found, because -1 +
                    // 6 gives 5. If either tag is missing or out of order, the text is shown
                    // unchanged. Only the first span is replaced.
                    if ((string_part1_end != -1) && (string_part2_start >= "</var>".length())
                            && (string_part1_end < string_part2_start)) {
                        localizedText = TaCText.substring(0, string_part1_end)
                                + REPLACE_TO_SUBSTRING
                                + TaCText.substring(string_part2_start, TaCText.length());
                    }

                    mTaCField.setText(Html.fromHtml(localizedText));
                    mTaCField.setMovementMethod(LinkMovementMethod.getInstance());
                    // toString drops the HTML spans, so the checkbox text is shown as plain,
                    // trimmed text.
                    mCheckBoxTextView.setText(Html.fromHtml(result.checkBoxText).toString().trim());
                    mCheckBoxTextView.setMovementMethod(LinkMovementMethod.getInstance());

                    mlabel.setText(result.TaCTitle);
                } else {
                    // Without content, the checkbox is disabled, so the accept button can never
                    // become enabled.
                    mCheckBox.setEnabled(false);
                }
                // The progress dialog is closed in both branches.
                mDialog.dismiss();
            }
        };
        taskTaC.execute(new Void[]{null});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_authorize_tac, container, false);
        mTaCField = (TextView) v.findViewById(R.id.tac_text);
        mCheckBox = (CheckBox) v.findViewById(R.id.tac_checkbox);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The accept button follows the checkbox state on every change.
                acceptButton.setEnabled(mCheckBox.isChecked());
            }
        });
        mlabel = (TextView) v.findViewById(R.id.tac_title);
        mCheckBoxTextView = (TextView) v.findViewById(R.id.tac_checkbox_text);
        acceptButton = (Button) v.findViewById(R.id.tac_accept_button);
        declineButton = (Button) v.findViewById(R.id.tac_decline_button);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accept();
            }
        });
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decline();
            }
        });
        // Accept starts disabled. onResume syncs it again from the checkbox, whose checked state
        // may already be set.
        acceptButton.setEnabled(false);
        declineButton.setEnabled(true);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new progress dialog is created on every start.
        mDialog = UiHelper.createProgressDialog(getActivity(), str(R.string.config_file_load_dialog_in_progress));
    }

    protected void decline() {
        getActivity().finish();
    }

    protected void accept() {
        final Activity activity = getActivity();
        // getActivity returns null once the fragment is detached, and in that case accept does
        // nothing.
        if (activity != null) {
            mDialog.setMessage(str(R.string.login_message_start));
            mDialog.show();
            new AsyncTask<Void, Void, Intent>() {
                @Override
                protected Intent doInBackground(Void... params) {
                    // Runs on a background thread with the activity captured above.
                    return Authorize.instance().finalizeWorkflow(activity);
                }

                @Override
                protected void onPostExecute(Intent intent) {
                    boolean isFirstLoginTime = false;
                    // The first-login flag defaults to false when the intent or the extra is
                    // missing. The extra is removed before the intent goes any further.
                    if(intent != null && intent.hasExtra("intent.extra.key.first_time_login")) {
                        isFirstLoginTime = intent.getBooleanExtra("intent.extra.key.first_time_login", false);
                        intent.removeExtra("intent.extra.key.first_time_login");
                    }

                    // The payment redirect happens only on a first login when the brand
                    // configuration enables it. decline then finishes this activity.
                    if (isFirstLoginTime &&
                            BetdroidApplication.instance().getBrandConfig().isEnableFtdRedirect()) {
                        CapptainSdkTracker.handleDepositLinkClick();

                        PaymentWebViewActivity.start(activity, PaymentWebViewActivity.PaymentCallPlace.ACCOUNT_INFO, true);
                        decline();
                    } else {
                        // In every other case, the intent returned by the workflow is handed to
                        // startNewActivity.
                        Authorize.startNewActivity(activity, intent, false);
                        mDialog.dismiss();
                    }
                }
            }.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        acceptButton.setEnabled(mCheckBox.isChecked());
        // The terms are reloaded on every resume, not only on the first one.
        loadTaCText();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the progress dialog from showing while the screen is paused.
        mDialog.dismiss();
    }

    private void showResponseErrorDialog(final ResponseError error) {
        // Called from doInBackground, so the dialog work is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        getActivity().finish();
                    }
                };

                // Example: status 500, code E1 and message Failed give "500 - E1 - Failed".
                String massage = error.statusCode + " - " + error.errorCode + " - " + error.errorMessage;
                Dialog dialog = UiHelper.createDialog(
                        getActivity(),
                        massage,
                        listener);
                // The progress dialog is closed before the error dialog appears.
                mDialog.dismiss();
                dialog.show();
            }
        });
    }

    private void showErrorDialog() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Any button on the error dialog finishes the host activity.
                        getActivity().finish();
                    }
                };
                Dialog dialog = UiHelper.createDialog(
                        getActivity(),
                        str(R.string.error_technicalError),
                        listener);
                mDialog.dismiss();
                dialog.show();
            }
        });
    }
}
