/*
 * Tracks a fingerprint identify request on Samsung devices as a pending flag. `startIdentify`
 * stores the callback and marks a request as pending, and `stopIdentify` clears that flag. A
 * second start or an unmatched stop is logged and ignored. The stored callback is not invoked
 * anywhere in this class. `hasEnrolledFingerprint` reports false, and `showSettings` opens the
 * system settings screen.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.dalmenia.common_lib.Logger;

/**
 * Fingerprint identifier used on Samsung devices.
 */

class SamsungIdentifier implements Fingerprint.Identifier {
    private final Handler mHandler;
    private final Context mContext;
    private FingerprintManagerCompat.AuthenticationCallback mCallback;

    private boolean success;
    private boolean isFeatureEnabled_fingerprint;
    private boolean onReadyIdentify;
    private boolean needRetryIdentify;


    public SamsungIdentifier(Context context) {
        mContext = context;
        // The handler is bound to the main looper, whatever thread constructs the object.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean hasEnrolledFingerprint() {
        // Always false, whatever the device state.
        return false;
    }

    @Override
    public boolean isEnabled() {
        return isFeatureEnabled_fingerprint;
    }

    @Override
    public void showSettings() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // `FLAG_ACTIVITY_NEW_TASK` lets the settings screen start from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startIdentify(FingerprintManagerCompat.AuthenticationCallback callback) {
        mCallback = callback;
        startIdentify();
    }

    private void startIdentify() {
        // Refuses to start while a request is pending; the earlier callback stays stored but the
        // pending state is unchanged.
        if(onReadyIdentify) {
            Logger.e(Logger.Type.Autologin, "SamsungIddentifier.startIdentify() \"The previous request is remained. Please finished or cancel first\"");
            return;
        }
        try {
            onReadyIdentify = true;
        } catch (Exception e) {
            onReadyIdentify = false;
        }
    }

    @Override
    public void stopIdentify() {
        // A stop without a pending request is logged and changes nothing. Otherwise the pending
        // flag and the retry flag are both cleared.
        if (!onReadyIdentify) {
            Logger.e(Logger.Type.Autologin, "SamsungIddentifier.stopIdentify() \"Please request Identify first\"");
            return;
        }

        onReadyIdentify = false;
        needRetryIdentify = false;
    }

}
