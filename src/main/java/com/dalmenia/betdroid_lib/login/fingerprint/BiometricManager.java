/*
 * Shows the platform biometric prompt and passes its outcome to one listener. showBiometricPrompt
 * builds the prompt with localized texts, then starts authentication with a new cancellation
 * signal and callback. Success calls onAuthenticationSuccess. The negative button, an error, a
 * failed attempt and cancellation all call onAuthenticationError(0). Help messages are not
 * forwarded. Results are dropped while no listener has been set through setListener.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

@RequiresApi(api = Build.VERSION_CODES.P)
public class BiometricManager {

	/**
	 * Read when each callback fires, not when the prompt is built, so replacing it while a prompt
	 * is open sends later results to the new listener.
	 */
	private FingerprintIdentifierDialogFragment.Listener mListener;

	public BiometricManager() {
	}

	@TargetApi(Build.VERSION_CODES.P)
	public void showBiometricPrompt(Context context) {
		BiometricPrompt.Builder biometricPrompt = new BiometricPrompt.Builder(context)
				.setTitle(UiHelper.replaceAppName(context, LocaleHelper.getString(context, R.string.fingerprint_dialog_title_sports)))
				.setDescription(LocaleHelper.getString(context, R.string.fingerprint_description))
				.setNegativeButton(LocaleHelper.getString(context, R.string.login_cancel_button_text), context.getMainExecutor(), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						if (mListener != null) {
							// The code is always 0, so the listener cannot tell this button press
							// apart from a platform error or a rejected finger.
							mListener.onAuthenticationError(0);
						}
					}
				});
		// The negative button handler and all authentication callbacks run on the context's main
		// executor. The cancellation signal is not kept, so this class never cancels the prompt
		// itself.
		biometricPrompt.build().authenticate(getCancellationSignal(), context.getMainExecutor(), getAuthenticationCallback());
	}

	@RequiresApi(api = Build.VERSION_CODES.P)
	private BiometricPrompt.AuthenticationCallback getAuthenticationCallback() {
		return new BiometricPrompt.AuthenticationCallback() {

			@Override
			public void onAuthenticationError(int errorCode, CharSequence errString) {
				if (mListener != null) {
					mListener.onAuthenticationError(0);
				}
				super.onAuthenticationError(errorCode, errString);
			}

			@Override
			public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
				super.onAuthenticationHelp(helpCode, helpString);
			}

			// This fires for a rejected attempt while the prompt may stay open, so one session can
			// report several errors before it ends.
			@Override
			public void onAuthenticationFailed() {
				if (mListener != null) {
					mListener.onAuthenticationError(0);
				}
				super.onAuthenticationFailed();
			}

			@Override
			public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
				if (mListener != null) {
					mListener.onAuthenticationSuccess();
				}
				super.onAuthenticationSucceeded(result);
			}
		};
	}

	private CancellationSignal getCancellationSignal() {
		CancellationSignal cancellationSignal = new CancellationSignal();
		cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
			@SuppressLint("NewApi")
			@Override
			public void onCancel() {
				if (mListener != null) {
					mListener.onAuthenticationError(0);
				}
			}
		});
		return cancellationSignal;
	}


	public void setListener(FingerprintIdentifierDialogFragment.Listener listener) {
		mListener = listener;
	}
}
