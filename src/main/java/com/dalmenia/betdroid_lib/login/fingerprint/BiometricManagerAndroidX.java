/*
 * Shows the AndroidX BiometricPrompt for fast login and turns its results into calls on a
 * FingerprintIdentifierDialogFragment.Listener, plus Firebase tracking events. setListener should
 * come before showBiometricPrompt. showBiometricPrompt builds the prompt with the callback from
 * getAuthenticationCallback, picks the dialog texts and starts authentication. Failed attempts are
 * counted across all prompts of one instance, and a success resets the count. When the brand
 * config requires VelveTec, the third failure sends the listener to the login page and cancels the
 * prompt.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricPrompt.AuthenticationResult;
import androidx.biometric.BiometricPrompt.PromptInfo;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.P)
public class BiometricManagerAndroidX {
    private BiometricPrompt biometricPrompt;
    private Executor executor;
    private PromptInfo promptInfo;
    private FingerprintIdentifierDialogFragment.Listener mListener;
    /**
     * Showing a new prompt does not reset this count; only a successful authentication sets it
     * back to 0.
     */
    private int touchIdFailureCount;

    @RequiresApi(api = Build.VERSION_CODES.P)
    private BiometricPrompt.AuthenticationCallback getAuthenticationCallback() {
        BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // Every error, including the user pressing the negative button, reaches the
                // listener as code 0 followed by a biometric failure. The real error code goes
                // only to tracking.
                Logger.e(Logger.Type.TouchId, "BiometricPrompt-onAuthenticationError");
                FirebaseEventHelper.handleEventTrackingErrors(errorCode);
                if (mListener != null) {
                    mListener.onAuthenticationError(0);
                    mListener.onBiometricFailure();
                }
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                Logger.e(Logger.Type.TouchId, "BiometricPrompt-onAuthenticationFailed");

                // Example with VelveTec required: failures one and two each report an error to the
                // listener. Failure three brings the count to 3 and opens the login page instead.
                touchIdFailureCount++;
                FirebaseEventHelper.handleBiometricTrackingFailureEvent("login_failure", "9999", "biometric " +
                        "authentication failed");
                /* If VelveTec is required and authentication failed more than twice, ask the listener to open the normal login page */
                if (BetdroidApplication.instance().getBrandConfig().isVelveTecRequired() && touchIdFailureCount > 2) {
                    try {
                        // The payload sent is
                        // {"eventName":"OPEN_LOGIN_SCREEN","parameters":{"errorReason":"biometricLoginFailed"}}.
                        // If building it throws a JSONException, the listener call, the
                        // opened-login flag and the cancel are all skipped.
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("eventName", "OPEN_LOGIN_SCREEN");
                        Map<String, String> map = new HashMap();
                        map.put("errorReason", "biometricLoginFailed");
                        jsonObject.put("parameters", new JSONObject(map));
                        if (mListener != null) {
                            mListener.onOpenLoginPage(jsonObject.toString());
                        }
                        AutoLoginHelper.getInstance().setOpenedLoginPage(true);
                        // Cancelling closes the prompt so that the login page the listener opened
                        // is left in front.
                        biometricPrompt.cancelAuthentication();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (mListener != null) {
                    mListener.onAuthenticationError(0);
                }

                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull AuthenticationResult result) {
                FirebaseEventHelper.handleBiometricTrackingSubmitEvent("login_submit");
                touchIdFailureCount = 0;
                if (mListener != null) {
                    mListener.onAuthenticationSuccess();
                }
                super.onAuthenticationSucceeded(result);
            }
        };
        return authenticationCallback;
    }

    public void setListener(FingerprintIdentifierDialogFragment.Listener listener) {
        mListener = listener;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public void showBiometricPrompt(Context context) {
        // The main executor makes every callback above run on the UI thread. The context must be a
        // FragmentActivity, since it is cast to one for the prompt.
        executor = ContextCompat.getMainExecutor(context);
        //this will be called from Activity
        biometricPrompt = new BiometricPrompt((FragmentActivity) context, executor, getAuthenticationCallback());

        // The resource texts are the defaults. Non-empty biometric_dialog_title and
        // biometric_dialog_description parameters from the site core pop-up content replace them.
        // Any exception while reading those parameters is logged and the defaults are kept.
        String dialogTitle = UiHelper.replaceAppName(context,
                LocaleHelper.getString(context, R.string.fingerprint_dialog_title_sports));
        String dialogDescription = LocaleHelper.getString(context, R.string.fingerprint_description);
        try {
            if (BetdroidApplication.instance().getSiteCoreData() != null) {
                UpdatePopUpContent touchFaceIdPopUpContent = BetdroidApplication.instance().getSiteCoreData().
                        getTouchFaceIdPopUpContent();
                if (touchFaceIdPopUpContent != null) {
                    HashMap<String, String> parameters = touchFaceIdPopUpContent.getParameters();
                    if (parameters.containsKey("biometric_dialog_title") && !parameters.get("biometric_dialog_title").isEmpty()) {
                        dialogTitle = parameters.get("biometric_dialog_title");
                        dialogTitle = UiHelper.replaceApplicationName(context, dialogTitle);
                    }

                    if (parameters.containsKey("biometric_dialog_description") && !parameters.get("biometric_dialog_description").isEmpty()) {
                        dialogDescription = parameters.get("biometric_dialog_description");
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(Logger.Type.other, "fastlogin dlg "+e.getMessage());
        }

        // Because device credential is not allowed as an authenticator, the builder needs negative
        // button text, here the localized cancel label.
        promptInfo = new PromptInfo.Builder()
                .setTitle(dialogTitle)
                .setSubtitle(dialogDescription)
                .setNegativeButtonText(LocaleHelper.getString(context, R.string.login_cancel_button_text))
                .build();
        biometricPrompt.authenticate(promptInfo);
        // Tracking of the dialog load is sent only after authenticate has been called.
        FirebaseEventHelper.handleBiometricDialogState("login_process", "load");
    }
}
