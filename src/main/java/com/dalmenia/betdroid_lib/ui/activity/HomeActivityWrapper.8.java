package com.dalmenia.betdroid_lib.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import app.logging.AppLogger;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.eventbus.NevadaEventListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.location.LocationHelper;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.prefs.TrackerUtils;
import com.dalmenia.betdroid_lib.tracking.BwinOtherLevelsTracker;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.Logger.Type;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.InterceptorLoginHandler;

import webview.WebContainer;
import lobby.LobbyReloadTimer;
import java.util.HashMap;

/**
 * Home screen for the wrapper build. It picks the lobby URL for the current state, reloads the web
 * container only when that URL changes, sets up the idle and session timeout tasks, and shows the
 * idle timeout dialogs.
 */
public abstract class HomeActivityWrapper extends HomeActivity implements NetworkManager.ConnectionListener,
        NevadaEventListener, UpdateDataListener<SiteCoreData> {

    private String orignalUrl;

    public String timeOutWarnMsgTitle;
    public String timeOutWarnMsg;
    public String timeOutWarnMsgButtonTitle;
    public String timeOutmsgTitle;
    public String timeOutmsg;
    public String timeOutmsgButtonTitle;
    public String timeoutWarnMsgGambling;
    public String accountLogoutPhoneNumber;
    public String okText;
    private boolean isLobbyLoadedStateSwitch = false;
    private AlertDialog idleTimeOutWarnDialog;
    private AlertDialog idleTimeOutDialog;
    private boolean isIdleTimeoutLoginClicked;
    private boolean isIdleWarnDlgShown;
    private boolean isExplictDialgShown;
    private boolean isStartedShowingIdleTimeDlg;
    private boolean isGameClosed;
    public IdleTimeoutTask idleTimeoutTask;
    private SessionTimeMonitorTask sessionTimeMonitorTask;
    private RelativeLayout toolbarLayout;
    private boolean isEmptyTrackingUrlLoaded;
    private boolean isFTDTriggered;
    private boolean mIsEventReadyLoginBack;
    private LocationHelper locationHelper;
    private String fcmId;
    public WebContainer webContainer;


    @TargetApi(19)
    @Override
    public void setContentView(View view) {

        Logger.e(Type.singleApp,"HomeactivtiyWrapper-setContentView");


        super.setContentView(view);

        InitializeManager.getInstance().addSiteCoreListener(this);
        initSingle(view);

        // In a stadium state, the tracker endpoint is switched and saved to prefs. Country and
        // state are then re-sent under that endpoint.
        if (SingleInitConfig.instance().checkCurrentStateIsStadium(this)) {
            BwinOtherLevelsTracker.internalOlEndPoint = SingleInitConfig.getInstance().getConfigSettings().getMobileServiceAppIndigoUrl();
            Prefs.setLastBwinOtherLevelUrl(BetdroidApplication.instance(), BwinOtherLevelsTracker.internalOlEndPoint);
            TrackerHandler.getInstance().registerCountryCode();
            TrackerHandler.getInstance().trackUpdateCountry(BetdroidApplication.instance().getCountryID());
            TrackerHandler.getInstance().trackUpdateState(Prefs.getLastStateCode(BetdroidApplication.instance()));
            TrackerUtils.updateBwinOtherLevelsEndPoint(BetdroidApplication.instance(),
                    "com_dalmenia_betdroid_lib_key_bwin_other_levels_end_point",
                    BwinOtherLevelsTracker.internalOlEndPoint);
        }

        String url = "";
        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbar_layout);
        toolbarLayout.setVisibility(View.GONE);
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            // Right after an app refresh, the stored state code is taken from the fresh
            // geolocation region.
            if (BetdroidApplication.instance().isAppRefreshed()) {
                Prefs.setLastStateCode(BetdroidApplication.instance(),SingleInitConfig.getInstance().getGeoLocationData().getRegionCode());
            }
            if (BetdroidApplication.instance().isValidSate()) {
                if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                    url = SingleInitConfig.LANDING_URL;
                } else {
                    url = AppUrls.portal().getmWrapperBaseUrl();
                    String lobby_url = Prefs.getLobbyurl(BetdroidApplication.instance());
                    Logger.e(Type.Performancre, "*******" + url);
                    Logger.e(Type.Performancre, "&&&&&&&" + lobby_url);
                }
            } else {
                url = null;
                String lobby_url = Prefs
                        .getLobbyurl(BetdroidApplication.instance());
                Logger.e(Type.Performancre, "*******-else" + url);
                Logger.e(Type.Performancre, "&&&&&&&-else" + lobby_url);
                // After a refresh, the state-switch URL comes from the new unified config.
                // Otherwise the value saved in prefs is used.
                if (BetdroidApplication.instance().isAppRefreshed()) {
                    url = SingleInitConfig.getInstance().getUnifiedDataConfig().getStateWitchUrl();
                } else {
                    url = Prefs
                            .getStateSwitchUrl(BetdroidApplication.instance());
                }
            }
            // The refresh flag is cleared only after it has been read above. Any later call then
            // falls back to the cached prefs.
            if (BetdroidApplication.instance().isAppRefreshed()) {
                BetdroidApplication.instance().setAppRefreshed(false);
            }
        } else {
            url = AppUrls.portal().getmWrapperBaseUrl();
        }
        Logger.e(Type.Performancre, "*******-final url " + url);
        Logger.e(Type.Performancre, "Compare = " + orignalUrl + " " + url);
        // The lobby is reloaded only when the chosen URL differs from the one last loaded,
        // ignoring case. On the first call orignalUrl is still empty, so the reload branch always
        // runs.
        if ((!TextUtils.isEmpty(orignalUrl) && orignalUrl
                .equalsIgnoreCase(url))) {

            Logger.e(Type.DynaconInit, "HomeactivtiyWrapper--first-else");
            if (!BetdroidApplication.instance().getBrandConfig()
                    .isStandAloneApp()) {
                // Same URL as before. The splash screen is hidden right away if the lobby has
                // already finished loading; otherwise we wait. Stadium and invalid states share
                // the invalid-state wait.
                if (!webContainer.isLobbyLoaded()) {
                    Logger.e(Type.Performancre, "lobby not loaded, need to wait");
                    if (BetdroidApplication.instance().isValidSate()) {
                        if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                            waitTillLobbyLoadForInvalidState();
                        } else {
                            waitTillLobbyLoad();
                        }
                    } else {
                        waitTillLobbyLoadForInvalidState();
                    }
                } else {
                    Logger.e("showmm", "beforeHideSplash_screen");
                    hideSplashScreen(webContainer);
                }
            } else {
                if (!webContainer.isLobbyLoaded()) {
                    AppLogger.d("Performance", "lobby not loaded, need to wait");
                    waitTillLobbyLoad();

                } else {
                    AppLogger.d("Performance", "lobby loaded, call to hide splash screen");
                    hideSplashScreen(webContainer);
                }

            }
        } else {

            Logger.e(Type.DynaconInit, "HomeactivtiyWrapper--first-if");
            Logger.e(Type.Performancre,
                    "Lobby URL mismatch, trying to reload. URL = ");
            Logger.e(Type.Performancre, "Current URL = " + orignalUrl);
            Logger.e(Type.Performancre, "New URL = " + url);
            // The lobby is marked not loaded and reloading before loadUrl, so the wait calls below
            // do not see a stale loaded flag from the previous page.
            webContainer.setLobbyLoaded(false);
            webContainer.setLobbyReloading(true);
            // remember when the lobby reload started
            LobbyReloadTimer.isLobbyReloadingRequired = System
                    .currentTimeMillis();
            // save lobby url
            Prefs.setLobbyurl(HomeActivityWrapper.this, url);
            String reloadUrl = "";
            // orignalUrl is updated before reloadUrl is built. The next call compares against this
            // value, and the toolbar close button reloads from it.
            orignalUrl = url;
            // Promo URLs go through the state-switch builder. Logged-in or registered users get
            // the plain URL. Everyone else also gets tracking data appended, but only when it is
            // non-empty.
            if (url.contains("promo")) {
                reloadUrl = Utility.constructURLStateSwitch(orignalUrl);
            } else if (Prefs.getIsLoggedIn().equalsIgnoreCase("is"+ "LoggedIn")
                    || Prefs.isRegistrationDone().equalsIgnoreCase("is" +
                    "Reg" + "istration")) {
                reloadUrl = Utility.constructURL(orignalUrl);
            } else {
                String trackingData = Utility.constructTrackingURL(false, this);
                if (!TextUtils.isEmpty(trackingData)) {
                    reloadUrl = Utility.constructURL(orignalUrl)+
                            trackingData;
                } else {
                    reloadUrl = Utility.constructURL(orignalUrl);
                }
            }
            // A stadium state always loads the landing URL, whatever the login or tracking branch
            // produced above.
            if (SingleInitConfig.instance().checkCurrentStateIsStadium(HomeActivityWrapper.this)) {
                reloadUrl = SingleInitConfig.LANDING_URL;
            }

            webContainer.getWebView().loadUrl(reloadUrl);

            // A promo page in a valid state keeps the lobby flagged as not loaded, even if loading
            // finishes while we are still in this method.
            if (reloadUrl.contains("promo") && BetdroidApplication.instance().isValidSate()) {
                webContainer.setLobbyLoaded(false);
            }

            if (!BetdroidApplication.instance().getBrandConfig()
                    .isStandAloneApp()) {

                if (BetdroidApplication.instance().isValidSate()) {
                    if (SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                        waitTillLobbyLoadForInvalidState();
                    } else {
                        waitTillLobbyLoad();
                    }
                } else {
                    waitTillLobbyLoadForInvalidState();
                }
            } else {

                waitTillLobbyLoad();
            }

        }

        try
        {
            String message = LocaleHelper.getString(this, R.string.time_out_warnmsg_original);
            String message_1 = getResources().getString(R.string.time_out_msg_original);
            Logger.i(Type.HomeActivityWrapper,"access on setcontentview");
            // Resource strings are loaded first. They are the defaults that server content may
            // override below, so this step must stay ahead of the server lookup.
            if (!Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                timeOutWarnMsg = LocaleHelper.getString(this, R.string.idle_timeout_warn_msg);
                timeOutmsg =  LocaleHelper.getString(this, R.string.idle_timeout_msg);
            } else {
                timeoutWarnMsgGambling = getResources().getString(R.string.timeout_warnmsg_gambling);
                accountLogoutPhoneNumber = getResources().getString(R.string.account_logout_phone_number);
                // The " %s%@%@" marker is kept inside the warning text. The %@ parts become line
                // breaks further down; %s is left as is.
                timeOutWarnMsg = message + " %s%@%@" + timeoutWarnMsgGambling + " " + accountLogoutPhoneNumber;
                timeOutmsg = message_1 + " " + accountLogoutPhoneNumber;
                timeOutmsgTitle = getResources().getString(R.string.timeout_msg_title);
                timeOutmsgButtonTitle = getResources().getString(R.string.timeout_msg_button_title);
                timeOutWarnMsgButtonTitle = getResources().getString(R.string.timeout_warnmsg_button_title);
                timeOutWarnMsgTitle = getResources().getString(R.string.timeout_warnmsg_title);

            }

            if (BetdroidApplication.instance().getSiteCoreData()!=null){

                UpdatePopUpContent updatePopUpContent = BetdroidApplication.instance().getSiteCoreData().getUsCompliancePopUpContent();
                if (updatePopUpContent!=null){
                    HashMap<String,String> hashMap = updatePopUpContent.getParameters();

                    if (!Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())){
                        // In the old popup mode, a server value replaces the resource text only
                        // when its key is present and its value is non-empty.
                        if (hashMap.containsKey("idle_timeout_warn_msg")&&!hashMap.get("idle_timeout_warn_msg").isEmpty()) {
                            timeOutWarnMsg = hashMap.get("idle_timeout_warn_msg");
                        }
                        if (hashMap.containsKey("idle_timeout_msg")&&!hashMap.get("idle_timeout_msg").isEmpty()) {
                            timeOutmsg = hashMap.get("idle_timeout_msg");
                        }
                    }else {

                        // In the new popup mode, each field falls back to the resource value
                        // loaded above, so a missing key keeps the local text. The phone number is
                        // appended after the message and warning text are chosen.
                        timeOutWarnMsg = getOrDefault(hashMap, "new_inactive_warn_pop_up_inactive_message",message);
                        timeOutWarnMsg+= " %s%@%@";
                        timeOutWarnMsg+= getOrDefault(hashMap, "new_inactive_warn_pop_up_message",timeoutWarnMsgGambling);
                        timeOutWarnMsgButtonTitle = getOrDefault(hashMap, "new_inactive_warn_pop_up_button_title",timeOutWarnMsgButtonTitle);
                        timeOutWarnMsgTitle = getOrDefault(hashMap, "new_inactive_warn_pop_up_title",timeOutWarnMsgTitle);
                        timeOutmsg = getOrDefault(hashMap, "new_inactive_pop_up_message",message_1);
                        accountLogoutPhoneNumber = getOrDefault(hashMap,"account_logout_phone_nunber",accountLogoutPhoneNumber);
                        timeOutmsg += " " + accountLogoutPhoneNumber;
                        timeOutWarnMsg += " " + accountLogoutPhoneNumber;
                        timeOutmsgTitle = getOrDefault(hashMap,"new_inactive_pop_up_title",timeOutmsgTitle);
                        timeOutmsgButtonTitle = getOrDefault(hashMap,"new_inactive_pop_up_button_title",timeOutmsgButtonTitle);


                    }

                }

                UpdatePopUpContent touchFaceIdPopUpContent = BetdroidApplication.instance().getSiteCoreData().getTouchFaceIdPopUpContent();
                if (touchFaceIdPopUpContent!=null){
                    HashMap<String,String> touchFaceIdMap = touchFaceIdPopUpContent.getParameters();
                    // okText keeps its current value when the server sends no "ok" entry. Before
                    // that it is unset.
                    okText = getOrDefault(touchFaceIdMap, "ok",okText);
                }
            }
            // This runs after both the resource and server sources, so a %@ coming from either one
            // turns into a newline. The old popup mode leaves %@ untouched.
            if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())){
                timeOutmsg = (String )timeOutmsg.replace("%@","\n");
                timeOutWarnMsg = (String )timeOutWarnMsg.replace("%@","\n");

            }
            // The timeout tasks capture the final message strings, so they must be built last. If
            // anything in this block throws, the error is only logged and the tasks are not
            // created on this call.
            idleTimeoutTask = new IdleTimeoutTask(this, webContainer, timeOutmsg, timeOutWarnMsg);
            sessionTimeMonitorTask = new SessionTimeMonitorTask(this);
        } catch (Exception e) {
            Logger.e(Type.Crashlytics, "IdleTimeOut&SessionTimeout-Intilization");
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.toolbar_back) {
                    HomeActivityWrapper.this.onBackPressed();
                } else if (viewId == R.id.toolbar_close) {
                    // Close reloads the current lobby URL through constructURL without tracking
                    // data, then hides the toolbar again.
                    String newUrl = Utility.constructURL(orignalUrl);
                    Logger.e(Type.Performancre, "onClick: URL = " + newUrl);
                    webContainer.getWebView().loadUrl(newUrl);
                    toolbarLayout.setVisibility(View.GONE);
                }
            }
        };
        FontIconTextView backButton = (FontIconTextView) toolbarLayout.findViewById(R.id.toolbar_back);
        backButton.setText("\ue978");
        backButton.setOnClickListener(listener);
        FontIconTextView closeButton = (FontIconTextView) toolbarLayout.findViewById(R.id.toolbar_close);
        closeButton.setOnClickListener(listener);
        closeButton.setText("\uea34");

        UiHelper.setConfig(this);

        if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getUrl() != Prefs.getKibanaLoggerUrl(this)){
            Prefs.setKibanaLoggerUrl(this, AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getUrl());
        }

        if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnabled() != Prefs.isKIbanaLogerEnabled(this)){
            Prefs.setEnableKibanaLogger(this,AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnabled());
        }

        if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnable_session_tracking()!=Prefs.isSessionTrackingEnable(this)){
            Prefs.setEnableSessionTracking(this,AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnable_session_tracking());
        }

        if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getMax_session_count()!=Prefs.getSessionTrackingMaxCount(this)){
            Prefs.SetSessionTrackingMaxCount(this, AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getMax_session_count());
        }
        try{
            if(BetdroidApplication.instance().getBrandConfig().getProduct()== "sports"){
                Prefs.setCNSSUbLabelName(this, !TextUtils.isEmpty(AppConfig.instance().getFeaturesConfig().getCnsSubLabel1()) ?
                        AppConfig.instance().getFeaturesConfig().getCnsSubLabel1() :
                        BetdroidApplication.instance().getString(R.string.label_sub_name));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e("CNSSubName",!TextUtils.isEmpty(AppConfig.instance().getFeaturesConfig().getFrontEndId()) ?
                AppConfig.instance().getFeaturesConfig().getCnsSubLabel1() :
                BetdroidApplication.instance().getString(R.string.label_sub_name));

        Log.e("frontEndID",!TextUtils.isEmpty(AppConfig.instance().getFeaturesConfig().getFrontEndId()) ?
                AppConfig.instance().getFeaturesConfig().getFrontEndId() :
                BetdroidApplication.instance().getString(R.string.bwin_other_levels_frontend_key));

        fcmId = BetdroidApplication.instance().getGcmDeviceToken();
    }

    public void setEmptyTrackingUrlLoaded(boolean emptyTrackingUrlLoaded) {
        isEmptyTrackingUrlLoaded = emptyTrackingUrlLoaded;
    }

    public void setFTDTriggered(boolean isFTDTriggered) {
        this.isFTDTriggered = isFTDTriggered;
    }

    public void setGameClosed(boolean isGameClosed) {
        this.isGameClosed = isGameClosed;
    }

    public void setIdleTimeOutDialog(AlertDialog dialog) {
        idleTimeOutDialog = dialog;
    }

    public void setIdleTimeOutWarnDialog(AlertDialog dialog) {
        idleTimeOutWarnDialog = dialog;
    }

    public void setIdleTimeoutLoginClicked(boolean isClicked) {
        isIdleTimeoutLoginClicked = isClicked;
    }

    public void setIsEventReadyLoginBack(boolean isLaunch) {
        this.mIsEventReadyLoginBack = isLaunch;
    }

    public void setLobbyLoadedStateSwitch(boolean isLobbyLoadedStateSwitch) {
        this.isLobbyLoadedStateSwitch = isLobbyLoadedStateSwitch;
    }

    public void setLocationHelper(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    public void setStartedShowingIdleTimeDlg(boolean isStartedShowingIdleTimeDlg) {
        this.isStartedShowingIdleTimeDlg = isStartedShowingIdleTimeDlg;
    }

    /**
     * Show idletimeout warn and idletimeout explicit dialog safe <br/>
     * With the new idle timeout change, nothing is shown once the explicit
     * dialog has been shown.
     *
     * @param dialog the dialog to show
     * @param isWarnDialog true for the warn dialog, false for the explicit one
     */
    public void showIdleTimeOutDialogs(AlertDialog dialog, boolean isWarnDialog) {

        // With the new idle timeout change on, no further dialog of either kind is shown once the
        // explicit dialog has been shown. The old behaviour shows every request.
        if (AppConfig.instance().getFeaturesConfig().getRealTimeValidationConfig().isEnableNewIdleTimeoutChange()) {
            if (!isExplictDialgShown) {
                // For the explicit dialog, the logout event is sent before the dialog appears. For
                // the warning dialog, only the warned flag is set.
                if (!isWarnDialog) {
                    sendLogOutEvent();
                } else {
                    isIdleWarnDlgShown = true;
                }
                ActivityHelper.showWithCheck(dialog);
            }
        } else {
            if (!isWarnDialog) {
                sendLogOutEvent();
            } else {
                isIdleWarnDlgShown = true;
            }
            ActivityHelper.showWithCheck(dialog);
        }

    }

    /**
     * Show idletimeout explicit dialog<br/>
     * <br/>
     * The idletimeout warn dialog is dismissed first; the explicit dialog
     * is shown only while it is eligible.
     */
    public void showIdleTimeOutExplicitDialog() {

        // This runs only when an explicit dialog has been set and is not already on screen. The
        // warning dialog is dismissed first so the two never overlap.
        if (idleTimeOutDialog != null && !idleTimeOutDialog.isShowing()) {
            ActivityHelper.dismissWithCheck(idleTimeOutWarnDialog);

            // The eligibility flag is consumed after showing. The dialog therefore appears once,
            // until the login handler marks it eligible again.
            if (InterceptorLoginHandler.isEligibleIdleTimeoutDilg()) {
                isExplictDialgShown = true;
                sendLogOutEvent();
                ActivityHelper.showWithCheck(idleTimeOutDialog);
                InterceptorLoginHandler.setIsEligibleIdleTimeoutDialg(false);
            }
        }
        // The positive button color is applied on every call, whether or not the dialog was shown
        // here.
        ActivityHelper.setDiaButtonColor(this,idleTimeOutDialog,R.color.nj_dilaog_positive_color);
    }


}
