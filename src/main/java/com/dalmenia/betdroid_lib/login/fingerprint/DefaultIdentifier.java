/*
 * Implements Fingerprint.Identifier on top of FingerprintManagerCompat. Hardware presence is read
 * once in the constructor and stays fixed for the object's life. startIdentify stores the caller's
 * callback, creates a new CancellationSignal and passes that callback straight to authenticate,
 * and stopIdentify cancels through the signal. The callback overrides in this class forward each
 * event to the stored callback. onAuthenticationError drops the event once stopIdentify has set
 * mSelfCancelled.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import app.logging.AppLogger;

/**
 * A wrapper around the default Android fingerprint APIs.
 */
@SuppressWarnings("MissingPermission")
class DefaultIdentifier extends FingerprintManagerCompat.AuthenticationCallback
        implements Fingerprint.Identifier {
    private final boolean isEnabled;
    private final FingerprintManagerCompat mFingerprintManager;
    private final Context mContext;
    private CancellationSignal mCancellationSignal;
    /**
     * This flag is set just before a requested cancel, so the error that follows the cancel is not
     * passed on. startIdentify clears it again.
     */
    private boolean mSelfCancelled;
    private FingerprintManagerCompat.AuthenticationCallback mCurrentCallback;

    @SuppressLint("MissingPermission")
    public DefaultIdentifier(Context context) {
        mContext = context;
        mFingerprintManager = FingerprintManagerCompat.from(context);
        isEnabled = FingerprintManagerCompat.from(context).isHardwareDetected();
    }

    @Override
    public boolean hasEnrolledFingerprint() {
        // Any exception from the query is logged and treated as no fingerprints enrolled.
        try {
            return FingerprintManagerCompat.from(mContext).hasEnrolledFingerprints();

        } catch (Exception ee) {
            AppLogger.logException(ee);
        }

        return false;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        super.onAuthenticationError(errMsgId, errString);
        if (!mSelfCancelled) {
            mCurrentCallback.onAuthenticationError(errMsgId, errString);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        mCurrentCallback.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        super.onAuthenticationHelp(helpMsgId, helpString);
        mCurrentCallback.onAuthenticationHelp(helpMsgId, helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        mCurrentCallback.onAuthenticationSucceeded(result);
    }

    @Override
    public void showSettings() {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // The context may not be an activity, so a new task is required
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startIdentify(FingerprintManagerCompat.AuthenticationCallback callback) {

        try {
            mCurrentCallback = callback;
            mCancellationSignal = new CancellationSignal();
            mSelfCancelled = false;
            // With no crypto object and flags 0, a successful result only proves a fingerprint
            // match. Any exception thrown here is printed and otherwise ignored.
            mFingerprintManager.authenticate(null, 0, mCancellationSignal, mCurrentCallback, null);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void stopIdentify() {
        // The null check makes a repeated stopIdentify, or one called before startIdentify, do
        // nothing.
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
