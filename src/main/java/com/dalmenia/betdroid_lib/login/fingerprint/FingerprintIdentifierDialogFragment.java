/*
 * Shows a full-screen fingerprint dialog and runs an identify request through the current
 * `Fingerprint` identifier. Listening starts in `onResume` and stops in `onPause`. The shared
 * `mAuthenticationCallback` drives both the UI and the outcome. Errors and help messages show a
 * warning that `mResetErrorTextRunnable` reverts after two seconds. A success shows the success
 * state, then notifies the `Listener` and dismisses. A third unrecognised finger asks the listener
 * to open the login page. `onDismiss` reports `mLastErrorId` to the listener unless
 * `isAuthenticationSucceed` was set first, and `show()` decides whether anything is presented at
 * all.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.crypt.KeySafe;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A dialog which uses fingerprint APIs to authenticate the user, and opens the login page
 * after repeated failed attempts.
 */
@SuppressWarnings("ConstantConditions")
public class FingerprintIdentifierDialogFragment extends AbstractDialogFragment {

    public static String TAG = "FingerprintAuthenticationDialogFragment";

    /**
     * How long a warning stays on screen before the hint returns; also the delay before an
     * authentication error dismisses the dialog.
     */
    static final long ERROR_TIMEOUT_MILLIS = 2000;
    /**
     * Gives the user time to see the success icon and text before the listener is told and the
     * dialog closes.
     */
    static final long SUCCESS_DELAY_MILLIS = 400;
    /**
     * Default reported by `onDismiss` when the dialog closes without any recorded error, for
     * example through the cancel button before anything failed.
     */
    public static final int ERROR_CANCELLED_BY_USER = -1;

    private FingerprintManagerCompat mFingerprintManager;

    private ImageView mIcon;
    private TextView mErrorTextView;
    private View mCancelButton;
    private Listener mListener;

    /**
     * Set only in `onAuthenticationSucceeded`; `onDismiss` reads it to decide whether to report an
     * error.
     */
    private boolean isAuthenticationSucceed;
    private int mLastErrorId = ERROR_CANCELLED_BY_USER;
    /**
     * Consecutive unrecognised fingerprints; reset to zero on success.
     */
    private int touchIdFailureCount;

    private FingerprintManagerCompat.AuthenticationCallback mAuthenticationCallback = new FingerprintManagerCompat.AuthenticationCallback() {

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);

            Logger.e(Logger.Type.TouchId, "fingerprint-onAuthenticationError");

            // Returning here shows no error and schedules no dismissal, so `mLastErrorId` keeps
            // whatever value it had before.
            if (errMsgId == 5) {
                // The operation was canceled; nothing to show.
                return;
            }

            FingerprintIdentifierDialogFragment.this.showError(errString);

            // Stored so that `onDismiss` passes this code to the listener.
            mLastErrorId = errMsgId;
            mIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the dismissal if the fragment has been detached during the two-second
                    // wait.
                    if (getFragmentManager() != null) {
                        KibanaEventTracker.getInstance().sendBioMetricKibanaEvent("false");
                        dismissAllowingStateLoss();
                    }
                }
            }, ERROR_TIMEOUT_MILLIS);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();

            Logger.e(Logger.Type.TouchId, "fingerprint-onAuthenticationFailed");

            touchIdFailureCount++;
            // The first and second failures only show the "not recognised" text; the third (count
            // 3 > 2) switches to the login page.
            if(touchIdFailureCount > 2) {
                // Builds an `OPEN_LOGIN_SCREEN` event whose parameters carry `errorReason`
                // `biometricLoginFailed`; the listener receives it as a string.
                JSONObject openLoginScreenJson = new JSONObject();
                try {
                    openLoginScreenJson.put("eventName", "OPEN_LOGIN_SCREEN");
                    JsonObject parameters = new JsonObject();
                    parameters.addProperty("errorReason", "biometricLoginFailed");
                    openLoginScreenJson.put("parameters", parameters);
                    // Posting defers the listener call until after this callback returns, so
                    // `dismiss()` below is called first.
                    mIcon.post(new Runnable() {
                        @Override
                        public void run() {
                            if(mListener != null) {
                                mListener.onOpenLoginPage(openLoginScreenJson.toString());
                            }
                        }
                    });
                    AutoLoginHelper.getInstance().setOpenedLoginPage(true);
                    // Because `isAuthenticationSucceed` is false here, `onDismiss` will also
                    // report `mLastErrorId` to the listener.
                    FingerprintIdentifierDialogFragment.this.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showError(LocaleHelper.getString(mErrorTextView.getContext(), R.string.fingerprint_not_recognized));
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
            // Help messages reuse the error display and its two-second reset, but they neither
            // count as failures nor dismiss the dialog.
            showError(helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            touchIdFailureCount = 0;
            FingerprintIdentifierDialogFragment.this.showSuccess();

            // Set before the delayed dismissal so that `onDismiss` does not report an error.
            isAuthenticationSucceed = true;
            // Notify the listener after the success state has been shown
            mIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onAuthenticationSuccess();
                    }

                    dismissAllowingStateLoss();
                }
            }, SUCCESS_DELAY_MILLIS);
        }
    };

    /**
     * Restores the hint colour, hint text and default icon; `showError` schedules it.
     */
    private Runnable mResetErrorTextRunnable = new Runnable() {
        @Override
        public void run() {
            mErrorTextView.setTextColor(
                    mErrorTextView.getResources().getColor(R.color.fingerprint_hint_color));
            mErrorTextView.setText(
                    LocaleHelper.getString(mErrorTextView.getContext(), R.string.fingerprint_hint));

            mIcon.setImageResource(R.drawable.ic_fp_40px);
        }
    };

    /**
     * Created together with the fragment; when it is non-null, `show()` gives it the listener and
     * uses it to display the biometric prompt.
     */
    private BiometricManagerAndroidX biometricManager = new BiometricManagerAndroidX();

    private void showError(CharSequence error) {
        mIcon.setImageResource(R.drawable.ic_fingerprint_error);
        mErrorTextView.setText(error);
        mErrorTextView.setTextColor(
                mErrorTextView.getResources().getColor(R.color.fingerprint_warning_color));
        // Cancelling the pending reset restarts the timer on every error. An error at 0 ms
        // followed by another at 1500 ms is cleared at 3500 ms, not at 2000 ms.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mErrorTextView.postDelayed(mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
    }

    private void showSuccess() {
        // Stops a pending reset from overwriting the success text with the hint.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);

        mIcon.setImageResource(R.drawable.ic_fingerprint_success);

        mErrorTextView.setTextColor(
                mIcon.getResources().getColor(R.color.fingerprint_success_color));
        mErrorTextView.setText(
                LocaleHelper.getString(mErrorTextView.getContext(), R.string.fingerprint_success));
    }

    private void startListening() {
        // Identification starts only when fingerprints are enrolled, `KeySafe` is unlocked and an
        // identifier exists. Otherwise the dialog stays open and receives no callbacks.
        if (Fingerprint.instance().hasEnrolledFingerprints()
                && KeySafe.getInstance().isUnlocked()
                && Fingerprint.instance().getCurrentIdentifier() != null) {
            Fingerprint.instance().getCurrentIdentifier().startIdentify(mAuthenticationCallback);

            mIcon.setImageResource(R.drawable.ic_fp_40px);
        }
    }

    /**
     * Counterpart of `startListening`, called from `onPause`, so the sensor request follows the
     * fragment's resumed state.
     */
    private void stopListening() {
        if (Fingerprint.instance().getCurrentIdentifier() != null) {
            Fingerprint.instance().getCurrentIdentifier().stopIdentify();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the failure count and flags across configuration changes.
        setRetainInstance(true);
        mFingerprintManager = FingerprintManagerCompat.from(getActivity());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not close it; the cancel button and the callbacks dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
        // The sports title string has the app name substituted by `UiHelper` before it is shown.
        String title = UiHelper.replaceAppName(view.getContext(),
                LocaleHelper.getString(view.getContext(), R.string.fingerprint_dialog_title_sports));
        ((TextView) view.findViewById(R.id.dialog_info_title)).setText(title);

        String hint = LocaleHelper.getString(view.getContext(), R.string.fingerprint_description);
        ((TextView) view.findViewById(R.id.fingerprint_description)).setText(hint);

        mIcon = (ImageView) view.findViewById(R.id.fingerprint_icon);
        mErrorTextView = (TextView) view.findViewById(R.id.fingerprint_status);

        mCancelButton = view.findViewById(R.id.cancel_button);
        ((TextView) mCancelButton)
                .setText(LocaleHelper.getString(view.getContext(), R.string.login_cancel_button_text));
        // Cancelling sends a "false" biometric event. `onDismiss` then reports `mLastErrorId`,
        // which is -1 unless an earlier error replaced it.
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KibanaEventTracker.getInstance().sendBioMetricKibanaEvent("false");
                dismissAllowingStateLoss();
            }
        });

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal without a success reaches this branch, including cancel, the error
        // timeout and the redirect to the login page.
        if( ! isAuthenticationSucceed) {
            if (mListener != null) {
                mListener.onAuthenticationError(mLastErrorId);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        startListening();
        // `AutoLoginHelper` is notified after listening has been started.
        AutoLoginHelper.getInstance().onResumeFingerprintFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is stretched to full size and given a transparent background.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @SuppressLint("NewApi")
    public boolean show(HomeActivity homeActivity) {
        // Returns true once presentation was attempted. It returns false during maintenance,
        // without enrolled fingerprints, with fingerprint login turned off in `Prefs`, for an
        // inactive activity, without a home fragment manager, or when anything throws.
        boolean result = false;

        try {
            if (AppConfig.instance().getGeneralConfig().isEnableMaintenance()) {
                return false;
            }

            if (Fingerprint.instance().hasEnrolledFingerprints() &&
                    Prefs.isFingerprintLogin(homeActivity)) {
                if (biometricManager != null) {
                    // The listener is passed on before the activity check, so it is set even when
                    // the prompt is not shown.
                    biometricManager.setListener(mListener);
                    if (!homeActivity.isActive()) return false;
                    biometricManager.showBiometricPrompt(homeActivity);
                } else {
                    if (homeActivity.getHomeFManager() == null) return false;
                    homeActivity.getHomeFManager().showDialogFragment(this);
                }
                result = true;
            }
        } catch (Exception ignored) {

        }

        return result;
    }

    /**
     * `onBiometricFailure` is not called by this class's own code.
     */
    public interface Listener {
        void onAuthenticationSuccess();
        void onAuthenticationError(int errorId);
        void onOpenLoginPage(String openLoginMessage);
        void onBiometricFailure();
    }

}
