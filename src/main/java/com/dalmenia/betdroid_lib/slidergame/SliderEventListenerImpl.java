/*
 * Reacts to callbacks from the slider game layer by driving the home activity it was built with:
 * it opens web views and the cashier, shows dialogs, forwards tracking events, and pushes settings
 * or scripts into the activity's webContainer. A single Handler created in the constructor
 * schedules the delayed openings of the slider game, both after login and after a screen name is
 * entered. The rcpu continue and quit calls run on new background threads, so the callback returns
 * at once. onUpdateQuickGame and updateLiveStreamPlayStatus use webContainer without checking it,
 * so they expect it to exist when they are called.
 */
package com.dalmenia.betdroid_lib.slidergame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.model.slidemenu.SliderEventListener;
import com.ralvetro.slidergame.pref.SliderGamePref;
import com.ralvetro.slidergame.pref.SliderGamePrefConstants;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.ResponseError;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.AppLogger;

/** Listener for events from Slider Game. */
public class SliderEventListenerImpl implements SliderEventListener {

    /**
     * Controls delay between event 'OnLoggedIn' and open slider action.
     */
    private static final int OPEN_DELAY = 1500;
    private static final int CLOSE_DELAY = 300;
    /**
     * Delay in milliseconds between getting a screen name from the dialog and opening the slider
     * game.
     */
    public static final int OPEN_DELAY_SCREEN_NAME = 500;

    private HomeActivityWrapper homeActivityWrapper;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds this listener, and every posted runnable runs on that thread.
     */
    private Handler handler;
    /**
     * onLoggedIn acts only while this is true, and clears it before scheduling anything, so one
     * login can open the slider at most once.
     */
    private boolean isTryUpdateSso;


    public SliderEventListenerImpl(HomeActivityWrapper homeActivityWrapper) {
        // Fails at construction instead of at the first callback, since every callback needs the
        // activity.
        if (homeActivityWrapper == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        this.homeActivityWrapper = homeActivityWrapper;
        handler = new Handler();
        isTryUpdateSso = false;
    }

    private void openUrl(String url) {
        Intent intent = new Intent(homeActivityWrapper, CommonWebViewActivity.class);
        // Passes the URL to the web view activity under this extra key.
        intent.putExtra("intent.extra.transferred.url", url);
        homeActivityWrapper.startActivity(intent);
    }

    @Override
    public void loadHistory(String url) {
        openUrl(url);
    }

    @Override
    public void onGameLoaded(String string) {
        AppLogger.d("GameLoaded in SliderEventListernerImpl", string);
    }

    public void onLoggedIn() {
        if (isTryUpdateSso) {
            isTryUpdateSso = false;
            // The slider is opened only when auto-login will start; otherwise the flag is simply
            // cleared and nothing is scheduled.
            if (AutoLoginHelper.getInstance().willAutologinStarted()) {
                // Waits OPEN_DELAY (1500 ms) before opening the slider.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeActivityWrapper.openSliderGame();
                    }
                }, OPEN_DELAY);
            }
        }
    }

    @Override
    public void onGameInitResponseError(String errorMessage) {
        // The dialog displays the error text it receives from the game layer.
        new SliderGameInitResponseErrorDialog(homeActivityWrapper).show(errorMessage);
    }

    @Override
    public void onLowBalance() {
        new SliderGameLowBalanceDialog(homeActivityWrapper).show();
    }

    @Override
    public void onScreenNameMissed() {
        ScreenNameDialog dialog = new ScreenNameDialog(homeActivityWrapper);
        dialog.setScreenNameListener(new ScreenNameDialog.ScreenNameListener() {
            @Override public void onDismiss() {
            }

            @Override public void onScreenNameObtained(final String screenName) {
                // Update screen name
                BetdroidApplication application = BetdroidApplication.instance();
                // User data may be absent, in which case only the slider authorization gets the
                // new name.
                if (application.getUserData() != null) {
                    application.getUserData().setScreenName(screenName);
                }
                PGConnectionUtils connectionUtils = PGConnectionUtils.INSTANCE;
                SliderAuthorize sliderAuthorize = connectionUtils.getSliderAuthorize();
                if (sliderAuthorize != null) {
                    sliderAuthorize.setScreenName(screenName);
                }
                // Open slider game
                if (!connectionUtils.isUseKYCPending()) {
                    if (!connectionUtils.isGameInitResponseError()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                homeActivityWrapper.openSliderGame();
                            }
                        }, OPEN_DELAY_SCREEN_NAME);
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onUpdateBalance() {
        // The balance is refreshed only while the activity has a web container.
        if (homeActivityWrapper.webContainer != null) {
            AppHelper.getInstance().updateUserBalance(true);
        }
    }

    @Override
    public void onRcpuContinue() {
        // The PosManager call runs on its own thread, so it stays off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // If no PosManager instance exists, nothing is sent and the thread ends
                    // quietly.
                    if (PosManager.instance() != null) {
                        PosManager.instance().callRcpuContinue();
                    }
                } catch (final ResponseError e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onRcpuQuit() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (PosManager.instance() != null) {
                        PosManager.instance().callRcpuQuit();
                    }
                } catch (final ResponseError e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // Responsible Gaming Page
    @Override
    public void onRegulatoryLoaded() {
        Tracker.handleResponsibleGamingPage();
    }

    @Override
    public void onUpdateQuickGame() {
        try {
            // The preference key is the enum constant's name, not a separate string.
            final String ENABLE_QUICK_GAME = SliderGamePrefConstants.ENABLE_QUICK_GAME.name();
            if (Prefs.isEnableSlider(BetdroidApplication.instance())) {
                SliderGamePref instance = SliderGamePref.INSTANCE;
                if (instance != null) {
                    if (instance.getPreferences() != null) {
                        SharedPreferences preferences = instance.getPreferences();
                        // Nothing is sent when the flag was never stored; the whole settings
                        // message depends on this value.
                        if (preferences.getString(ENABLE_QUICK_GAME, null) != null) {
                            // Any value other than "true" in any letter case, for example "yes",
                            // counts as disabled.
                            boolean b = instance.getPreferences().getString(ENABLE_QUICK_GAME, null)
                                    .equalsIgnoreCase("true");
                            Prefs.setSliderGameEnabled(homeActivityWrapper, b);
                            // Only enabled features add entries. With the slider playable,
                            // auto-login on and touch ID off, the map holds sliderGamesEnabled and
                            // keepMeSignedInEnabled only.
                            Map<String, Object> sendings = new HashMap<>();
                            if (BetdroidApplication.instance().hasPossibilityToPlaySliderGame()) {
                                sendings.put("sliderGamesEnabled", b);
                            }
                            if (AppConfig.instance().getFeaturesConfig().isEnableAutoLogin()) {
                                sendings.put("keepMeSignedInEnabled",
                                        Prefs.isAutoLogin(homeActivityWrapper));
                            }
                            if (AppConfig.instance().getFeaturesConfig().isEnableTouchID()) {
                                sendings.put(
                                        "deviceTouchSupported",
                                        Fingerprint.instance().isEnabled()
                                );
                                sendings.put(
                                        "isTouchIDLoginEnabled",
                                        Prefs.isFingerprintLogin(homeActivityWrapper)
                                );
                            }
                            // The message sent to the web page has the form
                            // {"eventName":"SET_APPLICATION_SETTINGS","parameters":{...}}, with
                            // the map above as parameters.
                            JSONObject json = new JSONObject();
                            json.put("eventName", "SET_APPLICATION_SETTINGS");
                            json.put("parameters", new JSONObject(sendings));
                            // This call assumes webContainer is set; unlike onUpdateBalance, it is
                            // not checked here.
                            homeActivityWrapper.webContainer.sendMessage(json.toString());
                        }
                    }
                }
            }
        } catch (JSONException ex) {
            // A JSON error is printed and no settings message reaches the web page.
            ex.printStackTrace();
        }
    }

    /**
     * Opens PaymentWebViewActivity from the slide menu.
     */
    @Override
    public void openCashier() {
        AppLogger.d("OpenDeposit", "openDeposit final");
        // The cashier is started with SLIDE_MENU as the call place, so the payment screen can tell
        // it came from the slide menu.
        PaymentWebViewActivity.start(
                homeActivityWrapper,
                PaymentWebViewActivity.PaymentCallPlace.SLIDE_MENU,
                false,
                true
        );
    }

    @Override public void showKYCVerificationPendingDialog() {
        // Shown when the game layer reports that KYC verification is still pending.
        new SliderKYCVerificationPendingDialog(homeActivityWrapper).show();
    }

    @Override public void trackGameLoaded(String sliderGameName) {
        // Records which mini game was opened, by the name the slider reports.
        Tracker.handleMiniGameOpen(sliderGameName);
    }

    /**
     * Track quick games event.
     *
     * @param buttonName Event name.
     * @param params     Extra firebase params.
     */
    @Override
    public void trackQuickGamesEvents(String buttonName,
                                      Bundle params) {
        // The button name and bundle are passed to the Firebase helper unchanged.
        FirebaseEventHelper.sendSliderGameEvent(buttonName, params);
    }

    /**
     * Evaluates the given script in the webContainer's WebView.
     *
     * @param value script to evaluate.
     */
    @Override
    public void updateLiveStreamPlayStatus(@NonNull String value) {
        // The null callback drops whatever the script returns; this also expects webContainer and
        // its WebView to exist.
        homeActivityWrapper.webContainer.getWebView().evaluateJavascript(value, null);
    }
}
