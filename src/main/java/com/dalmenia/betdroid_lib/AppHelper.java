/*
 * Tracks which activity is resumed, which is started and which is the resumed home (content)
 * activity, fed by the start/resume/pause/stop hooks that each activity kind calls. It uses that
 * state for session checks, lock-screen spinners, the slider game view and deferred maintenance
 * dialogs. On each resume it re-checks the session; if the user was logged in and the session is
 * gone, it tries background login, fingerprint login or logout. Balance updates go from a
 * background fetch into user data, a broadcast and the slider game. Static helpers parse and
 * replace URL hosts and do case-insensitive lookups.
 */
package com.dalmenia.betdroid_lib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.Balance;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivityWithAppMenu;
import com.dalmenia.betdroid_lib.ui.activity.AbstractWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.util.Broadcast;
import com.dalmenia.common_lib.Logger;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import app.logging.AsyncTask2;

public class AppHelper {

    /**
     * Holds only what setInstance stored, so getInstance returns null until then;
     * forceHideSliderGame and the web-view branch of checkLoginSession dereference it.
     */
    private static AppHelper instance;
    /**
     * Set in onResumeActivity and cleared in onPauseActivity, so it is null while no activity is
     * resumed.
     */
    protected Activity mCurrentActivity;
    /**
     * Set in onStartActivity and cleared in onStopActivity.
     */
    protected Activity mCurrentNonStopedActivity;
    /**
     * Set in onResumeContentActivity and cleared in onPauseContentActivity;
     * isContentActivityVisible and forceHideSliderGame read it.
     */
    protected HomeActivity mCurrentContentActivity;
    /**
     * Becomes true once tryToShowMaintenanceMessage shows the dialog; while it is true, later
     * requests are only queued.
     */
    private boolean hasDialogOnScreen;
    /**
     * A maintenance message waiting for the next onResumeContentActivity.
     */
    private boolean hasMaintenanceMessage;
    private boolean isSwipeBackAvailable = true;
    /**
     * Set by onPauseWebActivity and cleared at the end of onResumeActivity, so during
     * checkLoginSession it tells whether a web activity was paused just before this resume.
     */
    private boolean isLastActivityWasWebView = false;

    /**
     * A null value never matches, because equalsIgnoreCase(null) returns false.
     */
    public static boolean containsCaseInsensitive(String value, ArrayList<String> list) {
        if (list == null) {
            return false;
        }
        if (list.size() == 0) {
            return false;
        }
        for (String entry : list) {
            if (entry.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the whole set, because Set.contains would compare case-sensitively.
     */
    public static boolean containsCaseInsensitiveSet(String value, Set<String> list) {
        if (list == null) {
            return false;
        }
        if (list.size() == 0) {
            return false;
        }
        for (String entry : list) {
            if (entry.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    public static void forceExitFromApp() {
        // The flag is set before the kill so that, if the process is still alive, the next
        // onResumeActivity calls this method again.
        AppState.isForceExitFromApp = true;
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception ex) {
            // do nothing
        }
    }

    public static String formatTime(Date dd) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; it
        // uses the default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z");
        return df.format(dd);
    }

    public static String getDomainName(String url) {
        String result = null;
        try {
            Logger.i(Logger.Type.appsflyer, "Apphelper-getDomain-" + url);
            // java.net.URI is tried first. A URI that parses but has no host gives "". A URI that
            // fails to parse falls back to java.net.URL parsing, which gives "" if it also fails.
            URI uri = new URI(url);
            result = uri.getHost();
            if (result != null) {
                return result;
            }
            return "";
        } catch (URISyntaxException e) {
            return getHostFromUrl(url);
        } catch (Exception ee) {
            return getHostFromUrl(url);
        }
    }

    public static String getHostFromUrl(String url) {
        try {
            // Parsing fails, giving "", when the string has no known protocol.
            URL netUrl = new URL(url);
            return netUrl.getHost();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    public static AppHelper getInstance() {
        return instance;
    }

    public static boolean isMainThread(Thread thread) {
        return Looper.getMainLooper().getThread() == thread;
    }

    public static boolean isVanillaBlocked(String url) {
        try {
            // Any exception, including a NullPointerException from a null url, makes the result
            // false.
            if (AppConfig.instance().getVanillablockeddataConfig() != null
                    && AppConfig.instance().getVanillablockeddataConfig()
                    .getVanillaAppBlockedUrls() != null) {
                for (String vURL : AppConfig.instance().getVanillablockeddataConfig()
                        .getVanillaAppBlockedUrls()) {
                    if (!TextUtils.isEmpty(vURL)) {
                        // A prefix match: each non-empty configured entry blocks itself and every
                        // URL that starts with it.
                        if (url.equals(vURL) || url.startsWith(vURL)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /** Opens the login page as a normal (not deep-link) open, sized for this device. */
    public static void openLogin(Activity activity) {
        openLogin(activity, false, BetdroidApplication.isTablet(activity));
    }

    public static void openLogin(Activity activity, boolean fromDeepLink, boolean isTablet) {
        // Only a HomeActivity can open the login page; any other activity leaves this call with no
        // effect.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).getHomeFManager()
                    .openLogin(SlideDirection.DOWN, fromDeepLink, isTablet);
        }
    }

    public static String replaceHostInUrl(String url, String host) {
        // Either argument null returns url unchanged.
        if (url == null || host == null) {
            return url;
        }
        try {
            URL jUrl = new URL(url);
            int port = -1;
            boolean hasPort = host.indexOf(":") != -1;
            int existingPort = jUrl.getPort();
            if (hasPort) {
                URL newJUrl = new URL("http://" + host);

                host = newJUrl.getHost();
                port = newJUrl.getPort();
            }
            boolean isHttps = jUrl.getProtocol().equals("https");
            if ((port == 443 && isHttps) || (port == 80 && !isHttps)) {
                port = -1;
            }
            // getFile carries the path and query string into the new URL.
            URL newUrl = new URL(jUrl.getProtocol(), host, port, jUrl.getFile());
            return newUrl.toString();
        } catch (MalformedURLException e) {
            // A malformed url or host raises an unchecked exception that carries both values.
            throw new RuntimeException(
                    "Couldnt replace host in url, originalUrl=" + url + ", newHost=" + host);
        }
    }

    public static void setInstance(AppHelper appHelper) {
        instance = appHelper;
    }

    public static void updateBalance(Balance balance, boolean isUpdateFromUnity) {
        // A null balance, or missing user data, makes the call do nothing. Otherwise the balance
        // goes to user data, then a MY_BALANCE_UPDATED broadcast with amount text and currency,
        // then the slider game when one is possible.
        if (balance != null) {
            Userdata ud = BetdroidApplication.instance().getUserData();
            if (ud != null) {
                ud.setBalance(balance);
                String total_balance = balance.toAmountString();
                String currencyCode = balance.getCurrency();
                Broadcast.sendBroadcast(BetdroidApplication.instance(),
                        Broadcast.Event.MY_BALANCE_UPDATED, total_balance, currencyCode);
                if (BetdroidApplication.instance().hasPossibilityToPlaySliderGame()) {
                    SliderAuthorize authorize = PGConnectionUtils.INSTANCE.getSliderAuthorize();
                    if (authorize != null) {
                        authorize.setUserBalance(balance.getAmount());
                        // When isUpdateFromUnity is true, the slider authorize object is updated
                        // but the balance is not sent back to the slider game.
                        if (!isUpdateFromUnity) {
                            // The amount is sent as an integer count of hundredths, truncated: an
                            // amount of 2.5 is sent as 250.
                            SliderGameUtils.INSTANCE.sendUpdatedBalance(
                                    (int) (balance.getAmount() * 100.0));
                        }
                    }
                }
            }
        }
    }

    public void checkLoginSession(Activity resumedActivity) {
        // Acts only when the session is invalid and the user was logged in before.
        if (!Session.instance().isValid()) {
            if (AppState.wasLoggedIn.get()) {
                // Returns without clearing wasLoggedIn, so the check runs again on the next resume
                // of a FragmentActivity.
                if (!(resumedActivity instanceof FragmentActivity)) {
                    return;
                }
                // A web-view activity hands the loss to a new home activity with a marker extra,
                // and wasLoggedIn stays set so that the home activity's resume handles it.
                if (resumedActivity instanceof AbstractWebViewActivity) {
                    Intent intentObj = new Intent(resumedActivity,
                            AppHelper.getInstance().getHomeActivityClass());
                    intentObj.putExtra("session_loss_on_in_app_browser", true);
                    resumedActivity.startActivity(intentObj);
                    return;
                }
                // Cleared here so that the session loss is handled once.
                AppState.wasLoggedIn.set(false);
                // The marker extra is added only for a home activity resumed right after a web
                // activity was paused.
                boolean isWebActivity = resumedActivity instanceof HomeActivity
                        && isLastActivityWasWebView;

                if (isWebActivity) {
                    resumedActivity.getIntent().putExtra(
                            "session_loss_on_in_app_browser", true);
                }

                // Without fingerprint login, a background login is tried. Logout happens only when
                // startTryBackgroundLogin returns false, and credentials are cleared unless
                // autologin and fingerprint are ignored.
                if (!AutoLoginHelper.getInstance().needUseFingerprintLogin()) {
                    AutoLoginHelper.getInstance().setBackgroundAutoLoginStarted(false);
                    if (!AutoLoginHelper.getInstance()
                            .startTryBackgroundLogin((FragmentActivity) resumedActivity, true)) {
                        Logger.i(Logger.Type.Autologin,
                                "AppHelper.onResumeActivity() logout with clearing credentials");
                        Authorize.instance().logout(resumedActivity,
                                !AutoLoginHelper.getInstance().ignoreAutologinAndFingerprint());
                    }
                } else {
                    Logger.i(Logger.Type.Autologin,
                            "AppHelper.onResumeActivity() logout. Fingerprint authentication will be showed (or after session lost dialog)");
                    AutoLoginHelper.getInstance().setBackgroundFingerprintStarted(false);
                    // A resumed home activity gets the fingerprint request as an intent extra; any
                    // other activity leaves a flag for the next home activity resume.
                    if (resumedActivity instanceof HomeActivity) {
                        resumedActivity.getIntent().putExtra("fingerprint_login",
                                true);
                    } else {
                        AutoLoginHelper.getInstance().setShowFingerprintOnHomeActivityResume(true);
                    }
                    // If autologin and fingerprint are ignored, the logout happens now and keeps
                    // credentials; otherwise it waits for a fingerprint error.
                    if (AutoLoginHelper.getInstance().ignoreAutologinAndFingerprint()) {
                        Authorize.instance().logout(resumedActivity, false);
                    } else {
                        AutoLoginHelper.getInstance().setLogoutOnFingerprintError(true);
                    }
                }
            }
        }
    }

    public String fixLangParamForPortal(String url) {
        if (url != null) {
            // Replaces every occurrence, so "lang=nl" in the query and "/nl/" in the path both
            // become the English forms.
            return url.replace("lang=nl", "lang=en").replace("/nl/", "/en/");
        }
        return url;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public AbstractActivityWithAppMenu getCurrentContentActivity() {
        return mCurrentContentActivity;
    }

    public Class<?> getHomeActivityClass() {
        return HomeActivity.class;
    }

    public Class getLoginFragmentClass() {
        return LoginFragment.class;
    }

    public Class<?> getMybetFragmentClass() {
        return com.dalmenia.betdroid_lib.ui.fragment.MybetFragment.class;
    }

    public boolean hasBetDetailsAAMSInfo() {
        return false;
    }

    public void hideLockScreenSpinner() {
        // Has no effect unless the resumed activity is an AbstractActivityWithAppMenu.
        if (mCurrentActivity != null
                && mCurrentActivity instanceof AbstractActivityWithAppMenu) {
            ((AbstractActivityWithAppMenu) mCurrentActivity).hideScreenLockView();
        }
    }

    public boolean isSwipeBackAvailable() {
        return isSwipeBackAvailable;
    }

    public void onPauseActivity() {
        mCurrentActivity = null;
        AppState.appHasActiveActivity.set(false);
    }

    public void onPauseConnectionFailedActivity() {
        onPauseActivity();
    }

    public void onPauseContentActivity() {
        mCurrentContentActivity = null;
        onPauseActivity();
    }

    public void onPausePrefsActivity() {
        onPauseActivity();
    }

    public void onPauseWebActivity() {
        onPauseActivity();
        // Set after onPauseActivity so that the next onResumeActivity sees it in checkLoginSession
        // before clearing it.
        isLastActivityWasWebView = true;
    }

    public void onResumeActivity(Activity resumedActivity) {
        // A pending forced exit, set by forceExitFromApp, is retried on every resume.
        if (AppState.isForceExitFromApp) {
            forceExitFromApp();
        }
        if (AppState.isLandscapeOrientationEnabled) {
            resumedActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // The current activity and the active flag are set before the session and autologin
        // helpers run, so that code reached from them sees this activity as current.
        mCurrentActivity = resumedActivity;
        AppState.appHasActiveActivity.set(true);
        Session.instance().onResumeActivity();
        AutoLoginHelper.getInstance().onResumeActivity();
        checkLoginSession(resumedActivity);
        // Reset only after checkLoginSession has read it.
        isLastActivityWasWebView = false;
    }

    public void onResumeConnectionFailedActivity(Activity activity) {
        onResumeActivity(activity);
    }

    public void onResumeContentActivity(HomeActivity activity) {
        // A LOGOUT extra finishes the activity and kills the process.
        if (activity.getIntent().getBooleanExtra("LOGOUT", false)) {
            activity.finish();
            try {
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (Exception ex) {
                // do nothing
            }
        }
        // Set before onResumeActivity so that checkLoginSession and any dialog code see this home
        // activity.
        mCurrentContentActivity = activity;
        onResumeActivity(activity);

        // Cleared before the retry, because tryToShowMaintenanceMessage sets it again if it still
        // cannot show the dialog.
        if (hasMaintenanceMessage) {
            hasMaintenanceMessage = false;
            tryToShowMaintenanceMessage();
        }
    }

    public void onResumePrefsActivity(Activity activity) {
        onResumeActivity(activity);
    }

    public void onResumeWebActivity(Activity activity) {
        onResumeActivity(activity);
    }

    public void onStartActivity(Activity activity) {
        mCurrentNonStopedActivity = activity;
    }

    public void onStartConnectionFailedActivity(Activity activity) {
        onStartActivity(activity);
    }

    public void onStartContentActivity(Activity activity) {
        onStartActivity(activity);
    }

    public void onStartPrefsActivity(Activity activity) {
        onStartActivity(activity);
    }

    public void onStartWebActivity(Activity activity) {
        onStartActivity(activity);
    }

    public void onStopActivity() {
        mCurrentNonStopedActivity = null;
    }

    public void onStopConnectionFailedActivity() {
        onStopActivity();
    }

    public void onStopContentActivity() {
        onStopActivity();
    }

    public void onStopPrefsActivity() {
        onStopActivity();
    }

    public void onStopWebActivity() {
        onStopActivity();
    }

    public void setAllowedEarlyPayout(boolean allowedEarlyPayout) {
        AppState.isAllowedEarlyPayout.set(allowedEarlyPayout);
    }

    public void setSwipeBackAvailable(boolean swipeBackAvailable) {
        isSwipeBackAvailable = swipeBackAvailable;
    }

    public void showLockScreenSpinner() {
        if (mCurrentActivity != null
                && mCurrentActivity instanceof AbstractActivityWithAppMenu) {
            ((AbstractActivityWithAppMenu) mCurrentActivity).showScreenLockView();
        }
    }

    public void tryToShowMaintenanceMessage() {
        // The dialog is shown only when a home activity is resumed and no maintenance dialog is up
        // yet; otherwise the request is queued for onResumeContentActivity.
        if (mCurrentContentActivity != null && !hasDialogOnScreen) {
            mCurrentContentActivity.showDialog(24);
            hasDialogOnScreen = true;
        } else {
            hasMaintenanceMessage = true;
        }
    }

    public void updateUserBalance(final boolean isUpdateFromUnity) {
        // Fetches the balance in doInBackground and passes it to updateBalance in onPostExecute;
        // any exception becomes null, which updateBalance ignores.
        new AsyncTask2<Void, Void, Balance>() {

            @Override
            public Balance doInBackground(Void... params) {
                try {
                    return PosManager.instance().getBalance();
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(Balance balance) {
                AppHelper.updateBalance(balance, isUpdateFromUnity);
                super.onPostExecute(balance);
            }

        }.execute((Void) null);
    }

    /** True while the home (content) activity is in front. */
    public boolean isContentActivityVisible() {
        return mCurrentContentActivity != null;
    }

    /** Stakes are split in columns (for the taxation) when the tax rate info gives a column size. */
    public boolean hasStakeColumns() {
        com.dalmenia.betdroid_lib.util.TaxationHelper.TaxRateInfo info = com.dalmenia.betdroid_lib.settings.SettingsManager.getTaxRateInfo();
        // A missing info object or column size, or a column size of zero or less, means no
        // columns.
        return info != null && info.columnSize != null && info.columnSize.signum() > 0;
    }

    /** The footer builder of the bet slip; a brand may return its own kind. */
    public com.dalmenia.betdroid_lib.betslip.BetslipFooterBuilder instantiateBetslipFooterBuilder(HomeActivity activity, com.dalmenia.betdroid_lib.betslip.AbstractBetSlip betSlip) {
        return new com.dalmenia.betdroid_lib.betslip.BetslipFooterBuilder(activity, betSlip);
    }

    /**
     * Hides the slider game while a page needs the whole screen (e.g. an expanded ticker), and
     * shows it again afterwards if it is available.
     */
    public static void forceHideSliderGame(boolean hide) {
        // Needs the shared instance set through setInstance. The call does nothing unless the home
        // activity is resumed and has a slider game view.
        HomeActivity activity = getInstance().mCurrentContentActivity;
        if (activity == null || activity.getSliderGameView() == null) {
            return;
        }
        // hide true always gives GONE; hide false gives VISIBLE only when the slider game is
        // available, and GONE otherwise.
        boolean show = !hide && BetdroidApplication.instance().isSliderGameAvailable();
        activity.getSliderGameView().setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
