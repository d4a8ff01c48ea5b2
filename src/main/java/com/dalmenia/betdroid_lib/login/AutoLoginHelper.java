/*
 * Keeps one process-wide record of the user's login credentials and the "stay logged in" and
 * fingerprint-login choices, and uses it to start an automatic login or a fingerprint prompt in
 * the background. Credentials are stored encrypted in Prefs as one packed string; they are
 * decrypted and split with CryptUtil, then either handed to Authorize.startLogin or passed to
 * listeners after a successful fingerprint check. startTryBackgroundLogin is the entry point and
 * picks between the two paths from the Prefs flags. Progress and results go out through registered
 * Listener callbacks. The flags isAutologinExecuting, isCancelled and the wasBackground* pair
 * coordinate repeated or cancelled attempts across activities.
 */
package com.dalmenia.betdroid_lib.login;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.crypt.BwinPtCryptUtil;
import com.dalmenia.betdroid_lib.crypt.CryptUtil;
import com.dalmenia.betdroid_lib.crypt.KeySafe;
import com.dalmenia.betdroid_lib.data.BwinProvider;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.login.fingerprint.FingerprintIdentifierDialogFragment;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivityWithAppMenu;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.Tuple;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AutoLoginHelper implements FingerprintIdentifierDialogFragment.Listener {
    /**
     * Preference keys read by migrateUserCrdentilas and clearMigrationCredsAfterLogin from the
     * separate preference files they open; they are not used with Prefs.
     */
    private String KEY_USERNAME = "username";
    private String KEY_PASSWORD = "password";
    private String KEY_DATE_OF_BIRTH = "dateOfBirth";

    private String KEY_FINGERPRINT = "fingerprint";
    private String KEY_REMEMBERME = "rememberMe";
    /**
     * Only stored and returned through setOpenedLoginPage and isOpenedLoginPage; no logic in this
     * class reads it.
     */
    private boolean isOpenedLoginPage = false;
    /**
     * Created eagerly when the class is initialised; the private constructor reads
     * BetdroidApplication.instance() once at that point, so mContext is fixed for the life of the
     * process.
     */
    private static AutoLoginHelper mInstance = new AutoLoginHelper();

    /**
     * Copy-on-write, so the notify loops can iterate while listeners register or unregister, and
     * the handler-posted loop in onResumeFingerprintFragment sees a stable snapshot.
     */
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private final BetdroidApplication mContext;

    /**
     * Working credentials and flags filled by setUserCredentials; saveUserCredentials and
     * saveUserCredentialsToKeychain persist from these fields, not from Prefs.
     */
    private String mCurrentUsername;
    private String mCurrentPassword;
    /**
     * Separate copy returned by getInMemoryCredentials; it is only changed through
     * setInMemoryCredentials and loadCredentialsToInMemory, so clearing the working fields leaves
     * it as it was.
     */
    private String mInMemoryCurrentUsername;
    private String mInMemoryCurrentPassword;
    private boolean mStayLoggedIn;
    private boolean mUseFingerprintLogin;
    /**
     * Set when the fingerprint dialog cannot be shown yet because no home activity is in front;
     * onResumeHomeActivity reads it, clears it and shows the dialog.
     */
    private boolean showFingerprintOnHomeActivityResume;
    /**
     * Set true in startAutologin and back to false when Authorize reports a result or
     * stopAutologin runs; while true, startTryBackgroundLogin starts nothing.
     */
    public static final AtomicBoolean isAutologinExecuting = new AtomicBoolean(false);
    private boolean logoutOnFingerprintError;
    private boolean isFingerprintDialogShown;
    private boolean ignoreAutologinAndFingerprint;

    /**
     * Volatile because stopAutologin may write it from a different thread than
     * startTryBackgroundLogin reads it on.
     */
    private volatile boolean isCancelled;
    /**
     * Both flags are set true as soon as a background attempt passes its first guards, which makes
     * willAutologinStarted and willFingerprintLoginStarted return false from then on.
     */
    private boolean wasBackgroundAutoLoginStarted;
    private boolean wasBackgroundFingerprintStarted;

    private AutoLoginHelper() {
        mContext = BetdroidApplication.instance();
    }

    /**
     * Interface definition of callbacks for autologin
     */
    public interface Listener {
        /**
         * Sent from startAutologin just before Authorize.startLogin is called.
         */
        void onAutologinStarted();

        void onAutologinSuccess();

        /**
         * Sent when stored credentials can't be read, when login ends without a logged-in state,
         * when login fails, when a disabled config blocks it, or when stopAutologin cancels a
         * running attempt.
         */
        void onAutologinFail();

        /**
         * Receives the decrypted pair, with a as username and b as password, after a fingerprint
         * match.
         */
        void onFingerprintAuthenticationSuccess(Tuple.AB<String, String> credentials);

        void onFingerprintAuthenticationFail();

        /**
         * Delivered on the application handler, never from inside onResumeFingerprintFragment
         * itself.
         */
        void onFingerprintDialogResumed();
    }

    /**
     * Returns the decrypted packed credentials, or null when they are empty or lack the "/"
     * separator; on null it also fires autologin-fail and wipes the stored credentials and login
     * flags through onLoginAuthenticationFail, so callers only need to stop.
     */
    private String getDecryptedUserCredentials() {
        String encryptedUserCredentials = Prefs.getEncryptedUserCredentials(mContext);
        String decryptedUserCredentials = CryptUtil.decrypt(encryptedUserCredentials);

        // Unlike getSavedUserCredentials, there is no readDecryptValue fallback here, so a decrypt
        // result that is non-empty but lacks "/" is treated as unusable.
        if (StringHelper.isEmptyString(decryptedUserCredentials) || !decryptedUserCredentials.contains("/")) {
            notifyAboutAutologinFail();
            onLoginAuthenticationFail();
            return null;
        }

        return decryptedUserCredentials;
    }

    public static AutoLoginHelper getInstance() {
        return mInstance;
    }

    private void notifyAboutAutologinFail() {
        for (AutoLoginHelper.Listener listener : mListeners) {
            listener.onAutologinFail();
        }
    }

    private void notifyAboutAutologinStarted() {
        for (AutoLoginHelper.Listener listener : mListeners) {
            listener.onAutologinStarted();
        }
    }

    private void notifyAboutFingerprintAuthenticationFail() {
        for (AutoLoginHelper.Listener listener : mListeners) {
            listener.onFingerprintAuthenticationFail();
        }
    }

    private void notifyAboutSuccessAutologin() {
        for (AutoLoginHelper.Listener listener : mListeners) {
            listener.onAutologinSuccess();
        }
    }

    private void onFingerprintAuthenticationFail() {
        notifyAboutFingerprintAuthenticationFail();
    }

    /**
     * Persists the pair using the stay-logged-in and fingerprint flags already in Prefs, so
     * callers must write those flags first, as migrateUserCrdentilas does.
     */
    private void saveCredentials(String username, String password) {
        setUserCredentials(username, password, Prefs.isAutoLogin(mContext), Prefs.isFingerprintLogin(mContext));
        setInMemoryCredentials(username, password);
        saveUserCredentials();
    }

    /**
     * Records the credentials in the working fields, marks an attempt as running, and hands the
     * login to Authorize; the activity must be a HomeActivity, because the failure path casts it.
     */
    private void startAutologin(final FragmentActivity activity, String username, String password, final boolean isRelogin) {

        // A new attempt clears any earlier cancel, but this method is only reached from
        // startTryBackgroundLogin after its isCancelled check, so a cancel set by stopAutologin
        // stays in effect.
        isCancelled = false;
        isAutologinExecuting.set(true);

        boolean stayLoggedIn = Prefs.isAutoLogin(mContext);
        boolean useFingerprintLogin = Prefs.isFingerprintLogin(mContext);

        // The flags come from Prefs at call time, so a later saveUserCredentials writes back the
        // same choices that started this login.
        setUserCredentials(username, password, stayLoggedIn, useFingerprintLogin);

        notifyAboutAutologinStarted();

        Authorize.instance().startLogin(activity,
                username, password,
                null, stayLoggedIn, useFingerprintLogin,
                new Authorize.LoginProcedureListener() {

                    @Override
                    public void onProcessLoginFinished() {
                        // The result is read from Authorize's own login state rather than from the
                        // callback, so a finish without a session counts as a failure.
                        if(Authorize.instance().isLoggedIn()) {
                            notifyAboutSuccessAutologin();
                        }
                        else {
                            notifyAboutAutologinFail();
                        }

                        isAutologinExecuting.set(false);
                    }

                    @Override
                    public void onFailedToLogin(int code, int subCode) {
                        // rollback to login controller
                        ((HomeActivity) activity).getHomeFManager().openLogin(SlideDirection.DOWN, false, false);

                        // Only a 403 is treated as rejected credentials and wipes them; for any
                        // other code, for example 500, the stored credentials and flags survive
                        // for a later retry.
                        boolean isUnauthorized = (code == 403);

                        if(isUnauthorized) {
                            onLoginAuthenticationFail();
                        }

                        // A relogin that fails also logs out, passing whether the failure was a
                        // 403.
                        if(isRelogin) {
                            Authorize.instance().logout(mContext, isUnauthorized);
                        }

                        // Stops a pending fingerprint prompt from appearing on the next home
                        // resume after a failed autologin.
                        showFingerprintOnHomeActivityResume = false;

                        notifyAboutAutologinFail();
                        isAutologinExecuting.set(false);
                    }

                    @Override
                    public void onPreExecute() {
                    }
                });
    }

    /**
     * Removes the source data that migrateUserCrdentilas reads: the whole credentials file once it
     * holds a username, and the two flag keys in the other preference file, each only if present.
     */
    public void clearMigrationCredsAfterLogin() {
        SharedPreferences prefs = mContext.getSharedPreferences("pt.bet.app.android_preferences", Context.MODE_PRIVATE);
        SharedPreferences credsPrefs = mContext.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        if (credsPrefs != null && credsPrefs.contains(KEY_USERNAME)) {
            credsPrefs.edit().clear().apply();
        }
        if (prefs != null) {
            if (prefs.contains(KEY_FINGERPRINT)) {
                prefs.edit().remove(KEY_FINGERPRINT).apply();
            }
            if (prefs.contains(KEY_REMEMBERME)) {
                prefs.edit().remove(KEY_REMEMBERME).apply();
            }
        }

    }

    /**
     * Turns off auto login and empties the working credentials, but keeps the encrypted
     * credentials while fingerprint login is still enabled so a later fingerprint prompt can still
     * unpack them.
     */
    public void clearOnLogout() {
        Prefs.setAutoLogin(mContext, false);
        setUserCredentials(null, null, false, false);
        if (!Prefs.isFingerprintLogin(mContext)) {
            Prefs.setEncryptedUserCredentials(mContext, null);
        }

    }

    /**
     * Removes the stored credentials together with the last login time and resets the
     * don't-show-again choice; the working and in-memory fields are left unchanged.
     */
    public void clearUserCredentials() {
        Prefs.removeEncryptedUserCredentials(mContext);
        Prefs.clearlastLoginTime(mContext);
        Prefs.dontShowAgainEnabled(mContext, false);
    }

    /**
     * Returns a pair only when both username and password are set; a half-filled state gives null.
     */
    public Tuple.AB<String, String> getInMemoryCredentials() {

        if (mInMemoryCurrentUsername != null
                && mInMemoryCurrentPassword != null) {

            return Tuple.of(mInMemoryCurrentUsername, mInMemoryCurrentPassword);
        }

        return null;
    }

    /**
     * Decrypts the stored credentials and, when the result is empty or is the text
     * "decrypt_exception" in any case, falls back to BetdroidApplication.readDecryptValue; returns
     * the unpacked pair only if the text contains "/", otherwise null.
     */
    public Tuple.AB<String, String> getSavedUserCredentials() {

        Tuple.AB<String, String> userCredentials = null;

        String savedCredentials = CryptUtil.decrypt(Prefs.getEncryptedUserCredentials(mContext));
        if (TextUtils.isEmpty(savedCredentials) || savedCredentials.equalsIgnoreCase("decrypt_exception")) {
            savedCredentials = BetdroidApplication.instance().readDecryptValue();
        }

        if (!StringHelper.isEmptyString(savedCredentials)
                && savedCredentials.contains("/")) {

            if(savedCredentials == null) {
                return userCredentials;
            }
            userCredentials = CryptUtil.unpackStrings(savedCredentials);
        }

        return userCredentials;
    }

    /**
     * Nested pair of ((username, password), (stayLoggedIn, useFingerprintLogin)) taken from the
     * working fields; the strings may be null after clearOnLogout or a failed login.
     */
    public Tuple.AB<Tuple.AB<String, String>, Tuple.AB<Boolean, Boolean>> getUserCredentials() {
        return new Tuple.AB<>(new Tuple.AB<>(mCurrentUsername, mCurrentPassword),
                new Tuple.AB<>(mStayLoggedIn, mUseFingerprintLogin));
    }

    /**
     * Follows the same decrypt-then-fallback order as getSavedUserCredentials, but returns false
     * early when nothing encrypted is stored, without calling the fallback.
     */
    public boolean hasCredentials() {

        String encryptedUserCredentials = Prefs.getEncryptedUserCredentials(mContext);

        if (encryptedUserCredentials == null) {
            return false;
        }

        String userCredentials = CryptUtil.decrypt(encryptedUserCredentials);
        if (TextUtils.isEmpty(userCredentials) || userCredentials.equalsIgnoreCase("decrypt_exception")) {
            userCredentials = BetdroidApplication.instance().readDecryptValue();
        }

        if (!TextUtils.isEmpty(userCredentials) && userCredentials.contains("/")) {
            Tuple.AB<String, String> savedCredentials = CryptUtil.unpackStrings(userCredentials);

            if (savedCredentials != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * First checks the working fields: if the signed-in name equals mCurrentUsername and a
     * password is held, it answers true without decrypting anything.
     */
    public boolean hasCredentialsForCurrentUser() {

        String currentUser = BetdroidApplication.instance().getUserName();

        if (currentUser.equals(mCurrentUsername)
                && (mCurrentPassword != null)) {
            return true;
        }

        // Otherwise it falls back to the stored credentials and compares only their username part,
        // the a of the unpacked pair, with the signed-in name.
        String encryptedUserCredentials = Prefs.getEncryptedUserCredentials(mContext);

        if (encryptedUserCredentials == null) {
            return false;
        }

        String userCredentials = CryptUtil.decrypt(encryptedUserCredentials);
        if (TextUtils.isEmpty(userCredentials) || userCredentials.equalsIgnoreCase("decrypt_exception")) {
            userCredentials = BetdroidApplication.instance().readDecryptValue();
        }

        if (!StringHelper.isEmptyString(userCredentials)
                && userCredentials.contains("/")) {
            String savedCredentials = CryptUtil.unpackStrings(userCredentials).a;

            if (currentUser.equals(savedCredentials)) {
                return true;
            }
        }

        return false;
    }

    public boolean ignoreAutologinAndFingerprint() {
        return ignoreAutologinAndFingerprint;
    }

    public boolean isFingerprintDialogShown() {
        return isFingerprintDialogShown;
    }

    public boolean isOpenedLoginPage() {
        return isOpenedLoginPage;
    }

    /**
     * Replaces both in-memory fields from storage; when nothing usable is saved, both become null,
     * so earlier values are always dropped.
     */
    public void loadCredentialsToInMemory() {

        Tuple.AB<String, String> savedCredentials = AutoLoginHelper.getInstance().getSavedUserCredentials();

        if (savedCredentials != null) {
            mInMemoryCurrentUsername = savedCredentials.a;
            mInMemoryCurrentPassword = savedCredentials.b;
        } else {
            mInMemoryCurrentUsername = null;
            mInMemoryCurrentPassword = null;
        }

    }

    /**
     * Copies credentials kept in a separate "credentials" preference file into Prefs and the
     * encrypted store; the username and password are decrypted with BwinPtCryptUtil and then saved
     * through saveCredentials. Nothing happens unless that file holds a username entry.
     */
    public void migrateUserCrdentilas() {

        SharedPreferences prefs = mContext.getSharedPreferences("pt.bet.app.android_preferences", Context.MODE_PRIVATE);
        SharedPreferences credsPrefs = mContext.getSharedPreferences("credentials", Context.MODE_PRIVATE);

        if (credsPrefs != null && credsPrefs.contains(KEY_USERNAME)) {
            String encryptedUsername = credsPrefs.getString(KEY_USERNAME, "");
            String encryptedPassword = credsPrefs.getString(KEY_PASSWORD, "");
            String dateOfBirth = credsPrefs.getString(KEY_DATE_OF_BIRTH, "");
            boolean fingerprintLoginEnabled = prefs.getBoolean(KEY_FINGERPRINT, false);
            boolean staylLoggedInEnabled = prefs.getBoolean(KEY_REMEMBERME, false);

            try {
                // The two modes are made exclusive: with both flags true, stay-logged-in becomes
                // false, so fingerprint login wins, and startTryBackgroundLogin then takes the
                // fingerprint path.
                if (staylLoggedInEnabled && fingerprintLoginEnabled) {
                    staylLoggedInEnabled = false; //in case if user checked both stayLoggedIn and fingerprintLogin
                }

                if (!TextUtils.isEmpty(encryptedUsername) && !TextUtils.isEmpty(encryptedPassword)) {
                    String userName = BwinPtCryptUtil.decrypt(encryptedUsername);
                    String password = BwinPtCryptUtil.decrypt(encryptedPassword);

                    if (!TextUtils.isEmpty(dateOfBirth)) {
                        dateOfBirth = BwinPtCryptUtil.decrypt(dateOfBirth);
                        Prefs.setDateOfBirth(mContext, dateOfBirth);
                    }

                    // Written before saveCredentials because it reads these flags back from Prefs.
                    Prefs.setAutoLogin(mContext, staylLoggedInEnabled);
                    Prefs.setFingerprintLogin(mContext, fingerprintLoginEnabled);

                    saveCredentials(userName, password);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * True only with stored credentials, auto login off and fingerprint login on; it does not look
     * at the wasBackground or ignore flags, unlike willFingerprintLoginStarted.
     */
    public boolean needUseFingerprintLogin() {
        return Prefs.getEncryptedUserCredentials(mContext) != null
                && !Prefs.isAutoLogin(mContext)
                && Prefs.isFingerprintLogin(mContext);
    }

    @Override
    public void onAuthenticationError(int errWhich) {
        isFingerprintDialogShown = false;
        // An error value of 1 also turns fingerprint login off, both in the working field and in
        // Prefs; any other value only reports the failure.
        if (errWhich == 1) {
            mUseFingerprintLogin = false;
            Prefs.setFingerprintLogin(mContext, false);
        }
        onFingerprintAuthenticationFail();
    }

    @Override
    public void onAuthenticationSuccess() {

        isFingerprintDialogShown = false;
        logoutOnFingerprintError = false;

        // With no content activity in front, the credentials are not unpacked; the flag makes the
        // next onResumeHomeActivity show the fingerprint dialog again.
        if (AppHelper.getInstance().getCurrentContentActivity() == null) {
            AppLogger.logInfo(AppLogger.LogCategory.Autologin, "FingerprintAuthentication onAuthenticationSuccess() CurrentContentActivity is null");
            showFingerprintOnHomeActivityResume = true;
            return;
        }

        // A null here has already fired autologin-fail and cleared the stored credentials, so the
        // fingerprint-fail notice below is a second notification.
        String decryptedUserCredentials = getDecryptedUserCredentials();

        if (decryptedUserCredentials == null) {
            onFingerprintAuthenticationFail();
            return;
        }

        Tuple.AB<String, String> userCredentials = CryptUtil.unpackStrings(decryptedUserCredentials);

        if (userCredentials == null) {
            onFingerprintAuthenticationFail();
            return;
        }

        for (AutoLoginHelper.Listener listener : mListeners) {
            listener.onFingerprintAuthenticationSuccess(userCredentials);
        }

    }

    /**
     * Starts unlocking the key safe and reports unchecked while it is still locked.
     */
    public boolean onAutologinChecked(Activity activity, boolean isChecked) {
        // Example: checked true with the key safe locked starts the unlock and returns false;
        // checked true with it unlocked returns true; unchecked always returns false unchanged.
        if (isChecked) {

            if (!KeySafe.getInstance().isUnlocked()) {
                KeySafe.getInstance().unlock(activity);
                isChecked = false;
            }
        }

        return isChecked;
    }

    @Override
    public void onBiometricFailure() {
        Logger.e(Logger.Type.TouchId, "-Autologinhelper-BiometricFailure-errMsgId-");
    }

    /**
     * Same key-safe rule as onAutologinChecked, plus a check for enrolled fingerprints.
     */
    public boolean onFingerprintChecked(Activity activity, boolean isChecked) {

        if (isChecked) {
            if (!KeySafe.getInstance().isUnlocked()) {
                KeySafe.getInstance().unlock(activity);
                isChecked = false;
            }
        }

        // With no enrolled fingerprint, it shows a toast and opens the fingerprint settings, then
        // returns false so the option stays unchecked.
        if (isChecked && !Fingerprint.instance().hasEnrolledFingerprints()) {
            Toast.makeText(mContext, mContext.getString(R.string.fingerprint_not_registered), Toast.LENGTH_LONG).show();

            Fingerprint.instance().showSettings();
            return false;
        }

        return isChecked;
    }

    /**
     * Drops only the working password, keeping mCurrentUsername, and turns off both login modes
     * and the stored credentials, so neither auto nor fingerprint login can start again until new
     * credentials are saved.
     */
    public void onLoginAuthenticationFail() {
        mCurrentPassword = null;

        Prefs.setAutoLogin(mContext, false);
        Prefs.setFingerprintLogin(mContext, false);
        Prefs.setEncryptedUserCredentials(mContext, null);

    }

    @Override
    public void onOpenLoginPage(String input) {
        // Sent through LocalBroadcastManager, so only receivers in this app process registered for
        // "touch_id_failed" get the input under the "open_login_page" extra.
        Intent intent = new Intent("touch_id_failed");
        intent.putExtra("open_login_page", input);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    public void onResumeActivity() {

    }

    public void onResumeFingerprintFragment() {

        // Posting defers the listener calls to the application handler's thread, after the
        // fragment's resume returns.
        BetdroidApplication.instance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                for(AutoLoginHelper.Listener listener : mListeners) {
                    listener.onFingerprintDialogResumed();
                }
            }
        });

    }

    public void onResumeHomeActivity(HomeActivity activity) {

        // Consumed once: cleared before showing, so a second resume does not open another dialog.
        if(showFingerprintOnHomeActivityResume) {
            showFingerprintOnHomeActivityResume = false;
            showFingerprintDialogFragment(activity);
        }
    }

    public void registerListener(Listener listener) {
        // A listener that is already registered is not added twice, so each one gets every
        // notification once.
        if (!mListeners.contains(listener))
            mListeners.add(listener);
    }

    /**
     * Maps true to 1 and false to 0 for the integer columns written in saveUserDataToLocalDB.
     */
    public int returnIntFromBoolean(boolean flag) {
        return flag ? 1 : 0;
    }

    /**
     * Does nothing while no username is held; otherwise the flags are written even if the keychain
     * write that follows stores nothing because the password is null or no key exists.
     */
    public void saveUserCredentials() {
        if (mCurrentUsername == null) {
            return;
        }

        Prefs.setAutoLogin(mContext, mStayLoggedIn);
        Prefs.setFingerprintLogin(mContext, mUseFingerprintLogin);
        saveUserCredentialsToKeychain();
    }

    /**
     * Returns true only when a key exists after generateKeyIfNeed and a password is held; the
     * packed username and password are encrypted and stored as one Prefs value.
     */
    public boolean saveUserCredentialsToKeychain() {
        CryptUtil.generateKeyIfNeed();
        if (CryptUtil.hasKey() && (mCurrentPassword != null)) {
            String packStrings = CryptUtil.packStrings(mCurrentUsername, mCurrentPassword);
            String encryptedUserCredentials = CryptUtil.encrypt(packStrings);
            Prefs.setEncryptedUserCredentials(mContext, encryptedUserCredentials);
            return true;
        }

        return false;
    }

    /**
     * Only runs when this app's package is in the configured to-be-migrated list and the password
     * is non-empty; the passed value is stored as given and also decrypted with CryptUtil into a
     * second column.
     */
    public void saveUserDataToLocalDB(String password, boolean autoLogin, boolean fingerPrintLogin) {

        if (mContext.getPackageName() != null
                && AppConfig.instance().getAppPackagesTobeMigratedList().contains(mContext.getPackageName())) {
            if (password != null && !StringHelper.isEmptyString(password)) {
                // Existing rows are deleted first, so the provider table is left with just the row
                // inserted below.
                if (BwinProvider.getInstance() != null) {
                    BwinProvider.getInstance().deleteAllRecords();
                }

                ContentValues cv = new ContentValues();
                int appversionCode = Prefs.getVersionCode(mContext);
                int cancelCounter = Prefs.getCancelCount(mContext);
                int launchCounter = Prefs.getLaunchCount(mContext);
                int lastVersionCodeApp = Prefs.getLastVersionCodeApp(mContext);
                // Booleans are stored as 1 or 0 because the ContentValues columns are integers;
                // for example, an enabled slider game gives sliderGamesEnabled = 1.
                int sliderGameEnabled = Prefs.isSliderGameEnabled(mContext) ? 1: 0;
                int isSliderAnimated = Prefs.isSliderAnimated(mContext) ? 1: 0;
                int fastRequest = returnIntFromBoolean(Prefs.isFastLoginRequestShown(mContext));
                int rateAppPendingFlg = returnIntFromBoolean(Prefs.isRateAppPending(mContext));
                int ratingGiven = returnIntFromBoolean(Prefs.isRatingGiven(mContext));
                int isEmailNotificationChecked = returnIntFromBoolean(Prefs.isEmailNotificationChecked(mContext));
                int isSmsNotificationChecked = returnIntFromBoolean(Prefs.isSMSNotificationChecked(mContext));
                int isMarkettingNotificationEnabled = returnIntFromBoolean(Prefs.isMarketingNotificationEnabled(mContext));
                int isPushNotificationChecked = returnIntFromBoolean(Prefs.isPushNotificationChecked(mContext));
                String favoritesList = Prefs.getFavouritesList();
                String userCountryCode = Prefs.getWebLangPref(mContext);
                String appCurrency = Prefs.getLastUserCurrency(mContext);
                String sliderGameAppMigrationVersion = Prefs.getLastShownSliderGamePrompterVersion(mContext);

                cv.put("ssoKey", password);
                cv.put("isAutoLogin", autoLogin ? 1 : 0);
                cv.put("isFingerprintLogin", fingerPrintLogin ? 1 : 0);
                cv.put("isDataMigrated", 0);
                cv.put("decryptKey", CryptUtil.decrypt(password));
                cv.put("sliderGamesEnabled", sliderGameEnabled);
                cv.put("isSliderAnimated", isSliderAnimated);
                cv.put("APP_VERSION_CODE", appversionCode);
                cv.put("CANCEL_COUNT", cancelCounter);
                cv.put("LAUNCH_COUNT", launchCounter);
                cv.put("LAST_VERSION_APP_KEY", lastVersionCodeApp);
                cv.put("FAST_LOGIN_REQUEST_SHOWN", fastRequest);
                cv.put("RATE_APP_PENDING", rateAppPendingFlg);
                cv.put("RATING_GIVEN", ratingGiven);
                cv.put("EMAIL_KEY", isEmailNotificationChecked);
                cv.put("SMS_KEY", isSmsNotificationChecked);
                cv.put("MARKETING_NOTIFICATION_ENABLED_KEY", isMarkettingNotificationEnabled);
                cv.put("PUSH_NOTIFICATIONS_ENABLED_KEY", isPushNotificationChecked);
                cv.put("FAVOURITES", favoritesList);
                cv.put("USER_CURRENCY_KEY", appCurrency);
                cv.put("WEB_LANG_PREF", userCountryCode);
                cv.put("LAST_SHOWN_SLIDER_GAME_PROMPTER_VERSION", sliderGameAppMigrationVersion);
                cv.put("TARGET_PACKAGE", BwinProvider.getInstance().getTargetPackage());

                // An insert failure is logged at debug level and not rethrown, so callers get no
                // sign that nothing was written.
                try {
                    BetdroidApplication.instance().getContentResolver().insert(BwinProvider.getInstance().CONTENT_URI, cv);

                    BwinProvider.getInstance().getReadableDb(mContext).rawQuery("Select * from users", null);
                } catch (Exception e) {
                    AppLogger.logDebug("###--##", "Insertion exception-" + e.getMessage());
                }
            }
        }
    }

    public void setBackgroundAutoLoginStarted(boolean isStarted) {
        wasBackgroundAutoLoginStarted = isStarted;
    }

    public void setBackgroundFingerprintStarted(boolean isStarted) {
        wasBackgroundFingerprintStarted = isStarted;
    }

    public void setIgnoreAutologinAndFingerprint(boolean ignore) {
        ignoreAutologinAndFingerprint = ignore;
    }

    public void setInMemoryCredentials(String username, String password) {

        mInMemoryCurrentUsername = username;
        mInMemoryCurrentPassword = password;
    }

    public void setLogoutOnFingerprintError(boolean logoutOnFingerprintError) {
        this.logoutOnFingerprintError = logoutOnFingerprintError;
    }

    public void setOpenedLoginPage(boolean isOpenedLoginPage) {
        this.isOpenedLoginPage = isOpenedLoginPage;
    }

    public void setShowFingerprintOnHomeActivityResume(boolean flag) {
        showFingerprintOnHomeActivityResume = flag;
    }

    /**
     * Changes only the working fields; nothing reaches Prefs until saveUserCredentials or
     * saveUserCredentialsToKeychain runs.
     */
    public void setUserCredentials(String username, String password, boolean stayLoggedIn, boolean useFingerprintLogin) {
        mCurrentUsername = username;
        mCurrentPassword = password;
        mStayLoggedIn = stayLoggedIn;
        mUseFingerprintLogin = useFingerprintLogin;
    }

    /**
     * Marks the background fingerprint attempt as started before its other checks, so
     * willFingerprintLoginStarted turns false even when no dialog opens because one is already
     * showing.
     */
    public void showFingerprintDialogFragment(@NonNull HomeActivity activity) {

        if (ignoreAutologinAndFingerprint) {
            return;
        }

        wasBackgroundFingerprintStarted = true;

        // Checks the activity's current dialog as well as the flag, so a dialog restored by the
        // activity is not duplicated.
        boolean isFingerprintDialogCreated = activity.getCurrentDialogFragment() instanceof FingerprintIdentifierDialogFragment;

        if (isFingerprintDialogShown || isFingerprintDialogCreated) {
            return;
        }

        // The dialog needs fingerprint support, an enrolled fingerprint and an unlocked key safe;
        // missing any of these sends the fingerprint-fail notice instead.
        if (Fingerprint.instance().isEnabled()
                && Fingerprint.instance().hasEnrolledFingerprints()
                && KeySafe.getInstance().isUnlocked()) {

            FingerprintIdentifierDialogFragment fingerprintIdentifierDialogFragment = new FingerprintIdentifierDialogFragment();
            fingerprintIdentifierDialogFragment.setListener(this);
            // The flag follows the dialog's own show result, and onAuthenticationSuccess or
            // onAuthenticationError clears it again.
            isFingerprintDialogShown = fingerprintIdentifierDialogFragment.show(activity);
        } else {
            onFingerprintAuthenticationFail();
        }
    }

    /**
     * Tries one background login and returns true only when an autologin was actually handed to
     * Authorize; a fingerprint prompt or any refusal returns false.
     */
    public boolean startTryBackgroundLogin(final FragmentActivity activity, boolean isRelogin) {

        if (isCancelled) {
            return false;
        }

        if (ignoreAutologinAndFingerprint) {
            return false;
        }

        // Set before the running and session checks, so even an attempt that stops there counts as
        // started for the will*Started checks.
        wasBackgroundAutoLoginStarted = true;
        wasBackgroundFingerprintStarted = true;

        if (isAutologinExecuting.get()) {
            return false;
        }

        // An existing valid session means nothing needs to start.
        if (Session.instance().isValid()) {
            return false;
        }

        // Unreadable credentials have already been wiped and reported inside
        // getDecryptedUserCredentials.
        String decryptedUserCredentials = getDecryptedUserCredentials();

        if (decryptedUserCredentials == null) {
            return false;
        }

        // Example: fingerprint on and auto login off takes this branch; fingerprint off and auto
        // login on, or both on, takes the autologin branch; both off returns false.
        if (Prefs.isFingerprintLogin(mContext) && !Prefs.isAutoLogin(mContext)) {

            setShowFingerprintOnHomeActivityResume(false);

            // Touch ID disabled in config wipes the credentials and both login flags, so this path
            // is not retried on later calls.
            if (!Prefs.isEnableTouchID(mContext)) {
                AppLogger.logWarning(AppLogger.LogCategory.Autologin, "AutoLoginHelper impossible to perform fingerprint login cause it's disabled in config!");
                AutoLoginHelper.getInstance().onLoginAuthenticationFail();
                notifyAboutAutologinFail();
                return false;
            }

            AbstractActivityWithAppMenu activityWithAppMenu = AppHelper.getInstance().getCurrentContentActivity();

            // The dialog is only shown over a HomeActivity; otherwise the request waits for
            // onResumeHomeActivity.
            if (!(activityWithAppMenu instanceof HomeActivity )) {
                setShowFingerprintOnHomeActivityResume(true);
                return false;
            }

            showFingerprintDialogFragment((HomeActivity)activityWithAppMenu);

        } else {

            if (Prefs.isAutoLogin(mContext)) {

                if (!Prefs.isEnableAutoLogin(mContext)) {
                    AppLogger.logWarning(AppLogger.LogCategory.Autologin, "AutoLoginHelper impossible to perform autologin cause it's disabled in config!");
                    AutoLoginHelper.getInstance().onLoginAuthenticationFail();
                    notifyAboutAutologinFail();
                    return false;
                }

                // A locked key safe only returns false, leaving credentials and flags in place for
                // a later call.
                if (!KeySafe.getInstance().isUnlocked()) {
                    return false;
                }

                Tuple.AB<String, String> userCredentials = CryptUtil.unpackStrings(decryptedUserCredentials);

                startAutologin(activity, userCredentials.a, userCredentials.b, isRelogin);

                return true;
            }
        }

        return false;
    }

    /**
     * Cancels background login for later startTryBackgroundLogin calls; listeners hear of a
     * failure only if an attempt was running.
     */
    public void stopAutologin(boolean isClearUserData) {

        isCancelled = true;

        // Passing true also turns off auto login and may remove the stored credentials through
        // clearOnLogout.
        if(isClearUserData) {
            clearOnLogout();
        }

        setShowFingerprintOnHomeActivityResume(false);

        if(isAutologinExecuting.get()) {
            notifyAboutAutologinFail();
        }

        isAutologinExecuting.set(false);
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    /**
     * Keeps the saved username and replaces only the password in the working, in-memory and
     * encrypted copies; nothing changes when no credentials are saved or the new password is
     * empty.
     */
    public void updatePassword(String password) {

        Tuple.One username = getSavedUserCredentials();

        if (username != null && !TextUtils.isEmpty(password)) {
            mCurrentUsername = (String) username.a;
            mCurrentPassword = password;

            setInMemoryCredentials(mCurrentUsername, mCurrentPassword);

            saveUserCredentialsToKeychain();
        }
    }

    /**
     * True only before any background attempt, with stored credentials and auto login on, and
     * while not told to ignore auto and fingerprint login.
     */
    public boolean willAutologinStarted() {
        return !wasBackgroundAutoLoginStarted && Prefs.getEncryptedUserCredentials(mContext) != null
                && Prefs.isAutoLogin(mContext) && !ignoreAutologinAndFingerprint;
    }

    /**
     * Fingerprint counterpart of willAutologinStarted: it also requires auto login off, matching
     * the branch order in startTryBackgroundLogin.
     */
    public boolean willFingerprintLoginStarted() {

        return !wasBackgroundFingerprintStarted && Prefs.getEncryptedUserCredentials(mContext) != null
                && !Prefs.isAutoLogin(mContext)
                && Prefs.isFingerprintLogin(mContext) && !ignoreAutologinAndFingerprint;
    }
}
