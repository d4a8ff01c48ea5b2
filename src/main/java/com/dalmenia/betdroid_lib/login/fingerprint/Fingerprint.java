/*
 * A lazily created singleton that decides whether fingerprint login can be offered. It holds a
 * DefaultIdentifier and a SamsungIdentifier and hands out the first one whose isEnabled is true.
 * isEnabled requires three things: the user's touch ID preference, an available identifier and
 * enrolment. Enrolment counts if either identifier reports it or BiometricManager accepts weak
 * biometrics.
 */
package com.dalmenia.betdroid_lib.login.fingerprint;

import androidx.biometric.BiometricManager;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;

import app.logging.AppLogger;

public class Fingerprint {
    private static Fingerprint instance;
    private DefaultIdentifier mDefaultIdentifier;

    private SamsungIdentifier mSamsungIdentifier;

    private Fingerprint(BetdroidApplication application) {
        mDefaultIdentifier = new DefaultIdentifier(application);
        mSamsungIdentifier = new SamsungIdentifier(application);
    }


    public static Fingerprint instance() {
        if (instance == null) {
            instance = new Fingerprint(BetdroidApplication.instance());
        }
        return instance;
    }


    /**
     * The check uses BIOMETRIC_WEAK, so Class 2 biometrics also qualify. Only BIOMETRIC_SUCCESS
     * gives true; statuses without a case here fall through to the final return false.
     */
    public boolean canAuthenticate() {

        BiometricManager biometricManager = BiometricManager.from(BetdroidApplication.instance());
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                AppLogger.d("MY_APP_TAG", "App can authenticate using biometrics.");
                return true;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                AppLogger.d("MY_APP_TAG", "No biometric features available on this device.");
                return false;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                AppLogger.d("MY_APP_TAG", "Biometric features are currently unavailable.");
                return false;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                AppLogger.d("MY_APP_TAG", "BIOMETRIC_ERROR_NONE_ENROLLED");
                return false;
        }
        return false;
    }

    public Identifier getCurrentIdentifier() {
        // The default identifier wins when both are enabled, and null means neither is.
        if (mDefaultIdentifier.isEnabled())
            return mDefaultIdentifier;
        else if (mSamsungIdentifier.isEnabled())
            return mSamsungIdentifier;
        else
            return null;
    }

    public boolean hasEnrolledFingerprints() {
        // The condition short-circuits, so canAuthenticate is queried only when neither identifier
        // reports enrolment.
        return (mDefaultIdentifier.hasEnrolledFingerprint() || mSamsungIdentifier.hasEnrolledFingerprint() || canAuthenticate());
    }

    public boolean isEnabled() {
        return Prefs.isEnableTouchID(BetdroidApplication.instance())
                && getCurrentIdentifier() != null && hasEnrolledFingerprints();
    }

    public void showSettings() {
        getCurrentIdentifier().showSettings();
    }

    /**
     * Basic interface definition for all fingerprint readers
     */
    public interface Identifier {

        boolean hasEnrolledFingerprint();

        boolean isEnabled();

        void showSettings();

        void startIdentify(FingerprintManagerCompat.AuthenticationCallback callback);

        void stopIdentify();
    }
}
