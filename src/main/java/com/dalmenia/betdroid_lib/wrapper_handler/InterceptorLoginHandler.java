/*
 * Turns login events that the web layer sends as JSON into native app state. A PRE_LOGIN event
 * keeps the typed user name and password in fields and updates the stored last-visitor name. A
 * later POST_LOGIN event, or any event once the application's post-login flag is set, merges those
 * kept values into its parameters, clears them and runs the login pipeline. That pipeline saves or
 * clears auto-login credentials, fills the POS session tokens, builds the user data, records the
 * first login time, may authorize the slider game and start geolocation, and then notifies
 * listeners and logging. State moves through static flags, the home activity and application-wide
 * singletons, so PRE_LOGIN must come before POST_LOGIN for the typed credentials to carry over.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ralvetro.gameserver.GeMessages.CloudFrontTrackingInfo;
import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.model.AppSideMessages.SliderAppSideMessages;
import com.ralvetro.slidergame.model.SpainSessionSettingMessages.SessionSettingMessages;
import com.ralvetro.slidergame.model.rcpu.RCPUDialogBrandColors;
import com.ralvetro.slidergame.model.rcpu.SGRCPUPopupContent;
import com.ralvetro.slidergame.model.rcpu.SGRegulatoryPopupContent;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.crypt.CryptUtil;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.Balance;
import com.dalmenia.betdroid_lib.pos.ExecutorServiceHelper;
import com.dalmenia.betdroid_lib.pos.KYCData;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.slidergame.SliderGameAvailabilityImpl;
import com.dalmenia.betdroid_lib.slidergame.SliderGameConfigData;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.ui.fragment.TouchIdAutoClearDialogFragment;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.kibana.KibanaMessage;
import com.dalmenia.kibana.KinesisLogger;
import com.dalmenia.kibana.model.KibanaApp;
import com.dalmenia.kibana.model.KibanaAutoLoginEvent;
import com.dalmenia.kibana.model.KibanaBioMetricEvent;
import com.dalmenia.kibana.model.KibanaDeviceFingerPrint;
import com.dalmenia.kibana.model.KibanaEventTracker;

import app.logging.AsyncTask2;
import geolocation.GeoLocationManager;
import app.webview.WebMessageHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptorLoginHandler extends WebMessageHandler {
    /**
     * Set to true only after a POST_LOGIN whose parameters end up with a userName; nothing in this
     * class sets it back to false. While it is true, every incoming web message first calls
     * prompt().
     */
    public static boolean isLoggedIn;
    private static final String TAG = "InterceptorLoginHandler";
    private HomeActivityWrapper mHomeActivity;
    /**
     * uName and password hold the PRE_LOGIN values only until the next POST_LOGIN merges them and
     * sets both to null. userName is not cleared there, and onLoginSuccess compares it with the
     * email.
     */
    private String uName;
    private String password;
    private String userName;
    private String userNameOnly;
    private String email;
    private String accountID;
    private GeoLocationManager geoLocationManager;
    /**
     * Static, so the value is shared by every handler instance. It is set to true on each
     * successful POST_LOGIN and otherwise changed only through the static setter.
     */
    private static boolean isEligibleIdleTimeoutDialg;
    private static boolean isIdleTmeoutCrossClick;
    /**
     * Listeners are called in the order they were added, each time onLoginSuccess runs.
     * addLoginSuccessListener rejects nulls, but the same listener added twice is called twice.
     */
    private List<LoginSuccessListener> loginSuccessListeners = new ArrayList<>();


    public static boolean isIsIdleTmeoutCrossClick() {
        return isIdleTmeoutCrossClick;
    }

    public static void setIsIdleTmeoutCrossClick(boolean isIdleTmeoutCrossClick) {
        InterceptorLoginHandler.isIdleTmeoutCrossClick = isIdleTmeoutCrossClick;
    }

    public static boolean isEligibleIdleTimeoutDilg() {
        return isEligibleIdleTimeoutDialg;
    }

    public static void setIsEligibleIdleTimeoutDialg(boolean isEligibleIdleTimeoutDialg) {
        InterceptorLoginHandler.isEligibleIdleTimeoutDialg = isEligibleIdleTimeoutDialg;
    }

    /**
     * Every step of the login pipeline dereferences mHomeActivity, so the activity passed here
     * must be non-null.
     */
    public InterceptorLoginHandler(HomeActivityWrapper activity) {

        this.mHomeActivity = activity;
    }

    public boolean isValidCCB(String ccb) {
        return false;
    }

    /**
     * Each message is checked against PRE_LOGIN first, which returns early, and then against
     * POST_LOGIN. After the application flag isPostLoginReceived is set, every later message goes
     * down the POST_LOGIN path. A message there without a "parameters" object throws JSONException
     * inside the try, so nothing after that point runs for it.
     */
    @Override
    public void messageFromWeb(JSONObject jsonObject) {

        // This runs before the event name is checked, so any message, login-related or not, can
        // trigger the slider prompt. prompt() guards itself with a Prefs flag, so the animation is
        // shown only once until that flag is reset.
        if (isLoggedIn) {
            prompt();
        }

        if (isInterceptorEvent(jsonObject, "PRE_LOGIN")) {
            try {
                // Marks the activity as coming from a login and resets the post-login flag.
                // saveCredentials and saveLastLoginDateTime then treat the next POST_LOGIN as the
                // first one for this login.
                mHomeActivity.setFromLogin(true);
                mHomeActivity.setPostLoginReceivedAlready(false);
                JSONObject eventParams = jsonObject.getJSONObject("parameters");
                // A missing key gives null instead of throwing, so a PRE_LOGIN without a password
                // still stores the user name.
                password = eventParams.has("password") ? eventParams.getString("password") : null;
                uName = eventParams.has("userName") ? eventParams.getString("userName") : null;
                userName = eventParams.has("userName") ? eventParams.getString("userName") : null;
                Prefs.setUserName(mHomeActivity, CryptUtil.encrypt(uName));


                boolean prefillUserName = false;
                String lastVisitor = "";

                if (eventParams.has("prefillUserName")) {
                    prefillUserName = eventParams.getBoolean("prefillUserName");
                }
                if (eventParams.has("lastVisitor")) {
                    lastVisitor = eventParams.getString("lastVisitor");
                }

                // When prefill is requested, the typed name wins and lastVisitor is the fallback.
                // For example, userName "" with lastVisitor "ana" stores the encrypted "ana".
                // Without prefill, any stored last visitor is cleared to the empty string.
                if (prefillUserName) {
                    if (!TextUtils.isEmpty(uName)) {
                        Prefs.setLastVisitor(mHomeActivity, CryptUtil.encrypt(uName));
                    } else {
                        if (!TextUtils.isEmpty(lastVisitor)) {
                            Prefs.setLastVisitor(mHomeActivity, CryptUtil.encrypt(lastVisitor));
                        }

                    }
                } else {
                    if (!TextUtils.isEmpty(Prefs.getLastVisitor(mHomeActivity))) {
                        Prefs.setLastVisitor(mHomeActivity, "");
                    }
                }


                userNameOnly = uName;
            } catch (Exception e) {
                e.printStackTrace();
                uName = null;
                password = null;
            }
            // Returning here keeps a PRE_LOGIN message out of the POST_LOGIN branch below.
            return;
        }



        if (isInterceptorEvent(jsonObject, "POST_LOGIN") || BetdroidApplication.instance().isPostLoginReceived()) {
            try {
                // The flag is set before the parameters are read, so it stays set even if this
                // message fails to parse. Every later message then comes back into this branch.
                BetdroidApplication.instance().setPostLoginReceived(true);
                mHomeActivity.setSessionLoggedOut(false);
                JSONObject eventParams = jsonObject.getJSONObject("parameters");
                email = eventParams.has("email") ? eventParams.getString("email") : null;
                // A missing language becomes the empty string, which counts as a change whenever
                // the current language is non-empty. A change stores the web language, updates the
                // locale and reloads site-core data on a background executor so this thread is not
                // blocked.
                String language = eventParams.has("language") ? eventParams.getString("language") : "";
                if (!language.equalsIgnoreCase(LocaleHelper.getCurrentLanguage())) {
                    Prefs.setWebLangPref(mHomeActivity, language);
                    BwinLanguage.updateLocale(mHomeActivity);
                    new ExecutorServiceHelper(new Runnable() {
                        @Override
                        public void run() {
                            BetdroidApplication.instance().setSiteCoreData(PosManager.instance().getSiteCoreData());
                        }
                    }).executeTask();
                }
                userNameOnly = eventParams.has("userName") ? eventParams.getString("userName") : null;
                Prefs.setEmail(mHomeActivity, CryptUtil.encrypt(email));
                Prefs.setUserNameOnly(mHomeActivity, CryptUtil.encrypt(userNameOnly));

                // Values the web did not send are filled from the PRE_LOGIN fields. For example,
                // no userName here and "bob" from PRE_LOGIN gives userName "bob". With org.json,
                // putting a null value removes the key, so an empty field leaves the key absent.
                if (!eventParams.has("userName")) {
                    eventParams.put("userName", uName);
                }
                if (!eventParams.has("password")) {
                    eventParams.put("password", password);
                }

                if (!eventParams.has("nameIdentifier")) {
                    eventParams.put("password", password);
                }

                if (!eventParams.has("email")) {
                    eventParams.put("email", email);
                }
                // The kept values are cleared after the merge, so a later POST_LOGIN that has no
                // PRE_LOGIN before it cannot reuse them.
                uName = null;
                password = null;

                // Reached when neither this event nor PRE_LOGIN supplied a user name, since
                // putting null removed the key. The return comes before isLoggedIn is set, so
                // nothing is marked as logged in.
                if (!eventParams.has("userName")) {
                    Logger.e(Logger.Type.Login, "messageFromWeb: parameter 'userName' is missed");
                    return;
                }

                isLoggedIn = true;

                // For a biometric login, the activity's post-login timer is stopped and success is
                // reported to Firebase with the account id, or "" if it is missing. Then the
                // trigger flag is cleared so the event is reported only once.
                if (mHomeActivity.isBiometricTriggred) {
                    mHomeActivity.stopTimerPostLoginEvent();
                    accountID = eventParams.has("accountId") ? eventParams.getString("accountId") : "";
                    FirebaseEventHelper.handleBiometricTrackingSuccessEvent("login_success", isLoggedIn, accountID);
                    mHomeActivity.isBiometricTriggred = false;
                }

                isEligibleIdleTimeoutDialg = true;
                // useParams runs before onLoginSuccess, so listeners see the session and user data
                // already updated. A JSONException or number-format error in useParams skips the
                // listeners, the keychain save and the logging event, because the catch below
                // takes them all.
                useParams(eventParams);
                onLoginSuccess(eventParams);
                // Persists the credentials that saveCredentials put in memory during useParams, so
                // this call has to come after it.
                AutoLoginHelper.getInstance().saveUserCredentialsToKeychain();
                if (AppConfig.instance().getFeaturesConfig().isEnableMigration()) {
                    AutoLoginHelper.getInstance().clearMigrationCredsAfterLogin();
                }

                sendKibanaLoginEvent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares the "eventName" value without regard to case. A missing or non-string eventName is
     * logged and treated as no match.
     */
    private boolean isInterceptorEvent(JSONObject jsonObject, String name) {
        try {
            return jsonObject.getString("eventName").equalsIgnoreCase(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The order matters. saveCredentials reads isPostLoginReceivedAlready before
     * saveLastLoginDateTime sets it to true. loginToSliderGame needs the user data from
     * setUserData and the SSO token from updatePosSession. workflowType is stored before
     * handleGeoInfo checks it for 0.
     */
    public void useParams(JSONObject eventParams) throws JSONException {

        saveCredentials(eventParams);
        mHomeActivity.setBiometricDisplayed(false);
        updatePosSession(eventParams);
        setUserData(eventParams);
        saveLastLoginDateTime(mHomeActivity);
        Logger.e(Logger.Type.Applanguage, "InterceptLoginhandler curr lang:::" + LocaleHelper.getCurrentLanguage());
        // The slider-game login is attempted only when the verification check passes and the
        // application says slider play is possible.
        if ((checkPlayMGMUserVerification(eventParams) && BetdroidApplication.instance().hasPossibilityToPlaySliderGame())) {
            loginToSliderGame(eventParams);
        }

        // getInt throws JSONException when the value is not numeric, which ends useParams before
        // geolocation starts.
        if (eventParams.has("workflowType")) {
            BetdroidApplication.instance().setWorkFlowType(eventParams.getInt("workflowType"));
        }
        if (Prefs.isEnableVelveTec(BetdroidApplication.instance())) {
            handleGeoInfo();
        }
    }

    /**
     * Returns true unless all of these hold: a slider config exists, its verification toggle is
     * on, the brand needs VelveTec, and postLoginValues is present. When they all hold, the
     * result is the playerCommVrfnStatus flag, and false if it is missing or unreadable.
     */
    private boolean checkPlayMGMUserVerification(JSONObject eventParams) {

        if (!(AppConfig.instance().getSliderGameConfig() != null && AppConfig.instance().getSliderGameConfig().getToggleSliderFeaturesConfig().getCheckPlayMGMUserVerification() && BetdroidApplication.instance().getBrandConfig().isVelveTecRequired() && eventParams.has("postLoginValues"))) {
            return true;
        }
        try {
            JSONObject postLoginValue = eventParams.getJSONObject("postLoginValues");
            return postLoginValue.has("playerCommVrfnStatus") && postLoginValue.getBoolean("playerCommVrfnStatus");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Builds a slider authorization from the slider config, feature config, user data and POS
     * session, then pushes it into the PGConnectionUtils singleton together with dialog colors,
     * site-core content and the KYC state. After that it may tell the activity the user is ready,
     * and in portrait it schedules a slider prompt.
     */
    private void loginToSliderGame(JSONObject eventParams) {


        if (eventParams == null)
            return;

        BetdroidApplication application = BetdroidApplication.instance();
        SliderGameConfigData sliderGameConfig = AppConfig.instance().getSliderGameConfig();
        FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
        AppConfig.instance().getServicesConfig();
        String countryID = null;

        // If countryCode is missing, the slider login is skipped.
        try {
            countryID = eventParams.getString("countryCode");
            // The registered country is stored on the application before any other slider state,
            // so it is kept even when user data turns out to be missing below.
            BetdroidApplication.instance().setUserRegisteredcountryID(countryID);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The supported game types depend on the user's country code.
        int[] games = sliderGameConfig.getSupportedGameTypes(countryID);
        int defaultGameType = sliderGameConfig.getDefaultGameType();
        String ipAddress = application.getIpAddressFromPos();
        String baseUrl = sliderGameConfig.getBaseUrl();
        Userdata userData = application.getUserData();

        // getUserData is null when setUserData could not build a record, for example with no
        // accountId, and then no slider authorization is created.
        if (userData == null)
            return;
        // The brand id defaults to the string resource and is replaced only by a non-null,
        // non-empty brand id from the features config.
        String brandId = BetdroidApplication.instance().getString(R.string.unity_brand_name);
        if (featuresConfig != null) {
            String brand = featuresConfig.getBrandId();
            if (brand != null && !brand.isEmpty()) {
                brandId = brand;
            }
        }
        // Device details (battery, network class, Android id, model, OS, free disk space and app
        // version) travel with the authorization as tracking info.
        CloudFrontTrackingInfo cloudFrontTrackingInfo = new CloudFrontTrackingInfo();
        cloudFrontTrackingInfo.setBatteryLevel(String.valueOf(SystemHelper.getBatteryLevel(mHomeActivity)));
        cloudFrontTrackingInfo.setNetworkType(SystemHelper.getNetworkClass(mHomeActivity));
        cloudFrontTrackingInfo.setProductType(sliderGameConfig.getInvokerProduct().isEmpty() ? "BETTING" : sliderGameConfig.getInvokerProduct());
        cloudFrontTrackingInfo.setUserName(userData.getUserName());
        cloudFrontTrackingInfo.setUuid(SystemHelper.getAndroidId(mHomeActivity));
        cloudFrontTrackingInfo.setModel(Build.MODEL);
        cloudFrontTrackingInfo.setOsVersion(ActivityHelper.getOSDetails());
        cloudFrontTrackingInfo.setPlatform("Android");
        cloudFrontTrackingInfo.setBrandId(brandId);
        cloudFrontTrackingInfo.setMemoryAvailable(String.valueOf(SystemHelper.getFreeDiskSpaceInBytes()));
        cloudFrontTrackingInfo.setAppVersion(SystemHelper.getVersionInfo());
        // Empty config strings fall back to defaults: frontEndId "bz", productId "CASINO",
        // invokerProduct "BETTING", launchType "EL" and gameChannel "AN". ipCountryCode is the
        // lowercased country code, so "GB" becomes "gb". The SSO token comes from the session that
        // updatePosSession just filled.
        SliderAuthorize sliderAuthorize = new SliderAuthorize.Builder().accountName(userData.getUserName()).screenName(userData.getScreenName()).setUserId(String.valueOf(userData.getAccountId())).currencyCode(userData.getBalance().getCurrency()).countryCode(countryID).ipCountryCode(countryID.toLowerCase()).ssoSecureToken(Session.instance().getPosSession().getSsoTokenString()).nameIdentifier(userData.getNameIdentifier()).
                brand(brandId).gameTypes(games).defaultGameType(defaultGameType).language(LocaleHelper.getCurrentLanguage()).ipAddress(ipAddress).baseUrl(baseUrl).frontEndId(sliderGameConfig.getFrontEndId().isEmpty() ? "bz" : sliderGameConfig.getFrontEndId()).productId(sliderGameConfig.getProductId().isEmpty() ? "CASINO" : sliderGameConfig.getProductId()).invokerProduct(!sliderGameConfig.getInvokerProduct().isEmpty() ? sliderGameConfig.getInvokerProduct() : "BETTING").launchType(sliderGameConfig.getLaunchType().isEmpty() ? "EL" : sliderGameConfig.getLaunchType()).gameChannel(sliderGameConfig.getGameChannel().isEmpty() ? "AN" : sliderGameConfig.getGameChannel()).appVersion(SystemHelper.getVersionInfo()).sliderGamesListBaseURL(sliderGameConfig.getSliderGamesListBaseURL()).sliderGameImageBaseURL(sliderGameConfig.getSliderGameImageBaseURL()).sliderGameServerIP(sliderGameConfig.getSliderGameServerIP()).sliderGameServerPort(sliderGameConfig.getSliderGameServerPort()).setUserBalance(userData.getBalance().getAmount()).setRTMSServerURL(sliderGameConfig.getRTMSServerURL()).setRTMSPlayBreakServerURL(sliderGameConfig.getmRTMSPlayBreakServerURL()).setRTMSInvokerProduct(sliderGameConfig.getRtmsInvokerProduct()).setSessionTimeForOneHourPopup(sliderGameConfig.getSessionTimeForOneHourPopup()).setIdleTimeForOneHourPopup(sliderGameConfig.getIdleTimeForOneHourPopup()).setIsEzNav2(sliderGameConfig.isEnableEzNav2()).setResponsibleGamingURL(sliderGameConfig.getResponsibleGamingURL()).setOntarioIGamingUrl(sliderGameConfig.getOntarioIgamingUrl()).setIsRGIconOnEzNav(sliderGameConfig.isEnableRGIconOnEzNav()).setIsDepositIconOnEzNav(sliderGameConfig.isEnableDepositIconOnEzNav()).setIsKYCVerificationEnabled(sliderGameConfig.isEnableKYCVerification()).setGameLaunchKPIURL(sliderGameConfig.getGameLaunchkpiURL()).setEnableEpcotFeature(featuresConfig.isEnableEpcotFeature()).setSliderIconPositionConfig(sliderGameConfig.getSliderIconPositionConfig()).setEnableDisableSliderFeatures(sliderGameConfig.getToggleSliderFeaturesConfig()).setLruGameBundleCount(sliderGameConfig.getLruGameBundleCount()).setAppConfiBaseUrl(AppConfig.instance().getPosApiUrl()).setAppInfoAnalytics(sliderGameConfig.getAppInfoAnalytics()).gameLogDns(sliderGameConfig.getGameLogDns()).historyUrl(sliderGameConfig.getHistoryUrl()).launchSource(sliderGameConfig.getLaunchSource()).gameDisplayName(sliderGameConfig.getGameDisplayName()).setCloudFrontDetails(sliderGameConfig.getCloudFrontDetails()).setProdCloudFrontDetails(sliderGameConfig.getProdCloudFrontDetails()).setIsEnableBwinEsNewGame(sliderGameConfig.getIsEnableNewGamesInBwinEs()).setEnableJackpotForSlotGame(sliderGameConfig.isEnableJackpotForSlotGames()).setRGLogoPath(sliderGameConfig.getRgLogoImagePath()).setIgamingImagePath(sliderGameConfig.getOntarioIgamingImagePath()).setSupportedGameLang(sliderGameConfig.getSupportedGameLang()).setBetaCloudFrontBaseUrl(sliderGameConfig.getBetaSliderGamesCloudFrontUrl()).setProdCloudFrontBaseUrl(sliderGameConfig.getProdSliderGamesCloudFrontUrl()).setCloudFrontTrackingInfo(cloudFrontTrackingInfo).setSessionSettingsConfig(sliderGameConfig.getSessionSettingsConfig()).setWithdrawlUrl(sliderGameConfig.getWithdrawUrl()).setCashierBaseUrl(AppConfig.instance().getCashierConfig().getCashierUrl()).setLobbyType(sliderGameConfig.getLobbyType()).setRCPUTimeFormat(sliderGameConfig.getRcpuTimeFormat()).setSitecoreMappingKey(sliderGameConfig.getSitecoreMappingKey()).setSessionSettingsStyleGuide(sliderGameConfig.getSessionSettingsStyleGuide())
                .setSlotSessionMinimumValue(sliderGameConfig.getSlotSessionMinimumValue())
                .setDefaultErrorResponceTime(sliderGameConfig.getDefaultErrorResponceTime()).setSliderEnable(sliderGameConfig.isEnable()).ukCountryList((ArrayList) sliderGameConfig.getUserCountriesUK()).canadaCountryList((ArrayList) sliderGameConfig.getUserCountriesCanada()).build();

        // Only IllegalStateException is caught here. Other runtime errors propagate up to
        // messageFromWeb's catch.
        try {
            PGConnectionUtils.INSTANCE.setSliderAuthorize(sliderAuthorize);
            PGConnectionUtils.INSTANCE.setEnableDisableSliderFeaturesConfig(sliderAuthorize.getEnableDisableSliderFeaturesConfig());
            PGConnectionUtils.INSTANCE.setDynaconSupportedGamesList(sliderGameConfig.getSupportedGamesList(countryID));
            RCPUDialogBrandColors mRCPUDialogBrandColors = new RCPUDialogBrandColors.Builder().setBackGroundColor(mHomeActivity.getResources().getColor(R.color.slider_rcpu_bg_color)).setTextColor(mHomeActivity.getResources().getColor(R.color.slider_rcpu_text_color)).setPositiveButtonBGColor(mHomeActivity.getResources().getColor(R.color.slider_rcpu_pos_btn_bg_color)).setPositiveButtonTextColor(mHomeActivity.getResources().getColor(R.color.slider_rcpu_pos_btn_txt_color)).setNegativeButtonBGColor(mHomeActivity.getResources().getColor(R.color.slider_rcpu_neg_btn_bg_color)).setNegativeButtonTextColor(mHomeActivity.getResources().getColor(R.color.slider_rcpu_neg_btn_txt_color)).setNegativeButtonBorderColor(mHomeActivity.getResources().getColor(R.color.slider_rcpu_neg_btn_border_color)).setEzNavBGColor(mHomeActivity.getResources().getColor(R.color.slider_eznav_bg_color)).setEpcotBgColor(mHomeActivity.getResources().getColor(android.R.color.white)).setEpcotButtonColor(mHomeActivity.getResources().getColor(R.color.epcot_golden_color)).setEpcotDescTextColor(mHomeActivity.getResources().getColor(R.color.epcot_desc_text_color)).setEpcotHeaderTextColor(mHomeActivity.getResources().getColor(R.color.epcot_header_text_color)).build();
            PGConnectionUtils.INSTANCE.setRCPUDialogBrandColors(mRCPUDialogBrandColors);
            // Site-core content is pushed only when site-core data exists, and each popup or
            // message block is set only if it is non-null. Blocks that are absent keep whatever
            // value PGConnectionUtils already held.
            if (BetdroidApplication.instance().getSiteCoreData() != null) {
                SGRCPUPopupContent sgRcpuPopupContent = BetdroidApplication.instance().getSiteCoreData().getSGRCPUPopupContent();
                if (sgRcpuPopupContent != null) {
                    PGConnectionUtils.INSTANCE.setSGRCPUPopupContent(sgRcpuPopupContent);
                }
                SGRegulatoryPopupContent sgRegulatoryPopupContent = BetdroidApplication.instance().getSiteCoreData().getSGRegulatoryPopupContent();
                if(sgRegulatoryPopupContent != null){
                    PGConnectionUtils.INSTANCE.setSGRegulatoryPopupContent(sgRegulatoryPopupContent);
                }
                SliderAppSideMessages sliderAppSideMessages = BetdroidApplication.instance().getSiteCoreData().getSliderAppSideContent();
                if (sliderAppSideMessages != null) {
                    PGConnectionUtils.INSTANCE.setSliderAppSideMessages(sliderAppSideMessages);
                }

                SessionSettingMessages sessionSettingMessages = BetdroidApplication.instance().getSiteCoreData().getSessionSettingsContent();
                if (sessionSettingMessages != null) {
                    PGConnectionUtils.INSTANCE.setSessionSettingMessages(sessionSettingMessages);
                }
            }
            // With KYC verification on, the status is fetched asynchronously and may later mark
            // the user as pending. With it off, pending is cleared right away.
            if(sliderGameConfig.getToggleSliderFeaturesConfig().getEnableKYCVerification()) {
                getUserKYCStatus();
            }else{
                PGConnectionUtils.INSTANCE.setUseKYCPending(false);
            }
            SliderGameAvailabilityImpl sliderGameAvailability = new SliderGameAvailabilityImpl();
            // The activity is told the user is ready only when the availability check allows
            // slider game requests.
            if (sliderGameAvailability.isSliderEnabledForGameRequest()) {
                mHomeActivity.onUserLoginReady();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // In portrait, prompt() runs again after 5 seconds. new Handler() binds to the calling
        // thread's Looper, so this method has to run on a thread that has one.
        if (isPortrait()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prompt();
                }
            }, TimeUnit.SECONDS.toMillis(5));
        }
    }

    private boolean isPortrait() {
        // An orientation mode value of 1 is what this class treats as portrait.
        return mHomeActivity.getBetdroidApplication().getOrientationMode() == 1;
    }

    /**
     * Fetches KYC data in the background and swallows any error as a null result. On the UI
     * callback, any verification status other than 3 sets the pending flag. A null result, or a
     * status of 3, leaves the flag unchanged.
     */
    private void getUserKYCStatus() {
        new AsyncTask2<Void,Void, KYCData>(){

            @Override
            public KYCData doInBackground(Void... params) {
                KYCData kycData = null;
                try {
                    kycData = PosManager.instance().getKYCData();
                } catch (Exception e) {
                }
                return kycData;
            }

            @Override
            public void onPostExecute(KYCData kycData) {
                super.onPostExecute(kycData);
                if(kycData != null){
                    if(kycData.getVerificationStatus() != 3){
                        PGConnectionUtils.INSTANCE.setUseKYCPending(true);
                    }
                }
            }
        }.execute((Void) null);
    }

    private void prompt() {
        // All three must hold: slider play is possible, the slider game is not marked sensitive,
        // and the screen is portrait. The Prefs flag is set before the activity prompts, so
        // repeated calls animate only once.
        if (BetdroidApplication.instance().hasPossibilityToPlaySliderGame() && !SensitivePageHandler.getInstance().isSliderGameSensitive() && isPortrait()) {
            if (!Prefs.isSliderAnimated(mHomeActivity)) {
                Prefs.setSliderAnimated(mHomeActivity, true);
                mHomeActivity.prompt();
            }
        }
    }

    /**
     * Reads the fields one by one inside a single try, so the first missing required key stops all
     * reads after it. For example, no "accountBalance" leaves currency, country, screen name and
     * birth date null. A record is still built because userName and accountId were read, with
     * balance 0 and a null currency.
     */
    private void setUserData(JSONObject eventParams) {

        String userName = null;
        String email = null;
        String nameIdentifier = null;
        String accountId = null;
        String accountBalance = null;
        String accountCurrency = null;
        String countryCode = null;
        String screenName = null;
        String dob = null;
        try {
            userName = eventParams.getString("userName");
            email = eventParams.has("email") ? eventParams.getString("email") : null;
            nameIdentifier = eventParams.getString("nameIdentifier");
            // The name identifier is stored encrypted as soon as it is read, even if a later field
            // fails.
            if (nameIdentifier != null)
                Prefs.setNameIdentifier(mHomeActivity, CryptUtil.encrypt(nameIdentifier));
            accountId = eventParams.getString("accountId");
            accountBalance = eventParams.getString("accountBalance");
            accountCurrency = eventParams.getString("accountCurrency");
            countryCode = eventParams.getString("countryCode");
            // The country is written to Prefs only if none is stored yet, so the first login's
            // country is kept.
            if (TextUtils.isEmpty(Prefs.getCountry(mHomeActivity))) {
                Prefs.setCountry(mHomeActivity, countryCode);
            }
            screenName = eventParams.getString("screenName");
            if (eventParams.has("birthDate")) {
                dob = eventParams.getString("birthDate");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(accountId)) {
            Userdata userdata = new Userdata();
            userdata.setUserName(userName);
            userdata.seteMailAdress(email);
            userdata.setNameIdentifier(nameIdentifier);
            // A non-numeric accountId or accountBalance throws NumberFormatException here. It
            // passes through useParams and is caught in messageFromWeb, which skips the rest of
            // the login pipeline.
            userdata.setAccountId(Integer.valueOf(accountId));
            userdata.setBalance(new Balance(Double.valueOf(accountBalance == null ? "0" : accountBalance), accountCurrency));
            userdata.setCountry(countryCode);
            userdata.setScreenName(screenName);
            // The birth date is saved even when it is null, replacing any earlier stored value.
            Prefs.setDateOfBirth(mHomeActivity, dob);
            BetdroidApplication.instance().setUserData(userdata);
        }
    }

    /**
     * All three tokens must be present and non-empty. A missing key throws and leaves the later
     * tokens null, and then the shared session is not changed at all. When all three are there,
     * the POS session is updated, the session is marked authorized, and the GCM token is sent to
     * the server on a background task.
     */
    private void updatePosSession(JSONObject eventParams) {
        String ssoToken = null;
        String sessionToken = null;
        String userToken = null;
        try {
            ssoToken = eventParams.getString("ssoToken");
            sessionToken = eventParams.getString("sessionToken");
            userToken = eventParams.getString("userToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(ssoToken) && !TextUtils.isEmpty(sessionToken) && !TextUtils.isEmpty(userToken)) {
            PosSession posSession = Session.instance().getPosSession();
            posSession.setSsoTokenString(ssoToken);
            posSession.updateTokens(sessionToken, userToken);
            posSession.updateSessionToken(sessionToken);

            Session session = Session.instance();
            session.setPosSession(posSession);
            session.setAuthorized(true);
            new AsyncTask2<Void, Void, Void>() {

                @Override
                public Void doInBackground(Void... params) {
                    Authorize.instance().sendGcmTokenToServer(posSession);
                    return null;
                }
            }.execute(null, null, null);
        }
    }

    /**
     * Does nothing when the brand does not save credentials. The login name is the email when only
     * email login is allowed, and otherwise the userName.
     */
    private void saveCredentials(JSONObject eventParams) throws JSONException {

        if (!BetdroidApplication.instance().getBrandConfig().saveCredentials())
            return;
        String username = null;
        String password = null;

        if (AppConfig.instance().getFeaturesConfig().isOnlyEmailLoginAllowed()) {
            if (eventParams.has("email")) {
                username = eventParams.getString("email");
            }
        } else {
            if (eventParams.has("userName")) {
                username = eventParams.getString("userName");
            }
        }

        if (eventParams.has("password")) {
            password = eventParams.getString("password");
        }
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            AutoLoginHelper.getInstance().setUserCredentials(username, password, Prefs.isAutoLogin(mHomeActivity), Prefs.isFingerprintLogin(mHomeActivity));
            Tuple.AB credentials = AutoLoginHelper.getInstance().getInMemoryCredentials();
            // If the in-memory credentials already match (name compared without case, password
            // exactly) and the biometric login alert is on but not yet shown, only the fast-login
            // dialog is shown and nothing is saved again.
            if (AppConfig.instance().getFeaturesConfig() != null && AppConfig.instance().getFeaturesConfig().getBiometricdata().isEnableLoginBiometricAlert() && credentials != null && ((String) credentials.a).equalsIgnoreCase(username) && ((String) credentials.b).equals(password) && !mHomeActivity.isBiometricDisplayed()) {
                Utility.displayFastLoginDlg(mHomeActivity, "Login Process");
            } else {
                // Otherwise the new credentials are put in memory and saved, and the fast-login
                // dialog follows when the alert is enabled and has not been shown yet.
                AutoLoginHelper.getInstance().setInMemoryCredentials(username, password);
                AutoLoginHelper.getInstance().saveUserCredentials();
                if (AppConfig.instance().getFeaturesConfig() != null && AppConfig.instance().getFeaturesConfig().getBiometricdata().isEnableLoginBiometricAlert()) {
                    if (!mHomeActivity.isBiometricDisplayed()) {
                        Utility.displayFastLoginDlg(mHomeActivity, "Login Process");
                    }
                }
            }
        } else {
            Logger.e(Logger.Type.Autologin, "Clearing credentials as uname/password is empty in CCB");
            // With no usable credentials, stored ones are cleared only when remember-me is off and
            // this is the first POST_LOGIN since PRE_LOGIN reset the flag.
            if (!Prefs.getRememberMeEnabledFlag(BetdroidApplication.instance()) && !mHomeActivity.isPostLoginReceivedAlready()) {
                AutoLoginHelper.getInstance().clearUserCredentials();
            }
        }
    }

    /**
     * Does its work only when the auto-clear timeout is positive. In every case it finally marks
     * the post-login as received, so a repeated POST_LOGIN does not show the dialog again or clear
     * credentials.
     */
    private void saveLastLoginDateTime(Context mContext) {
        int autoClearCredTimeout = AppConfig.instance().getFeaturesConfig().getAutoClearCredentialsTimeout();
        if (autoClearCredTimeout > 0) {
            // The login time is stamped only when none is recorded, with stored values "0" and ""
            // both meaning none, so the first login time is kept until something resets it.
            if ((Prefs.getLastLoginDateTime(mContext).equalsIgnoreCase("0")) || (Prefs.getLastLoginDateTime(mContext).equalsIgnoreCase(""))) {

                // Stored as the decimal string of System.currentTimeMillis().
                String currentTime = System.currentTimeMillis() + "";
                Prefs.setLastLoginDateTime(currentTime, mContext);

            }

            if (Prefs.isFingerprintLogin(mContext) && !Prefs.getLastLoginDateTime(mContext).equalsIgnoreCase("0") && !mHomeActivity.isPostLoginReceivedAlready()) {
                // The touch-id dialog is shown only if "don't show again" is off, no dialog
                // fragment is held by the activity, and the feature is enabled. Any failure while
                // showing it is ignored.
                if (!Prefs.isDontShowAgainEnabled(mContext) && mHomeActivity.getTouchIdAutoClearDialogFragment() == null && AppConfig.instance().getFeaturesConfig().isEnableTouchIdPopUp()) {
                    if (mContext != null) {
                        try {
                            mHomeActivity.setTouchIdAutoClearDialogFragment(new TouchIdAutoClearDialogFragment());
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "login");
                            mHomeActivity.getTouchIdAutoClearDialogFragment().setArguments(bundle);
                            // mContext is cast to HomeActivityWrapper, which holds because
                            // useParams passes mHomeActivity.
                            mHomeActivity.getTouchIdAutoClearDialogFragment().show(((HomeActivityWrapper) mContext).getSupportFragmentManager(), "fragmentnote");
                        } catch (Exception ex) {

                        }
                    }
                }
                // The from-login flag is cleared only on this fingerprint branch. Other logins
                // leave it as PRE_LOGIN set it.
                mHomeActivity.setFromLogin(false);
            }
        }
        mHomeActivity.setPostLoginReceivedAlready(true);
    }

    /**
     * Listeners run before the analytics, so an exception from a listener skips them. A
     * JSONException here is rethrown as a RuntimeException, which messageFromWeb's catch then
     * swallows.
     */
    public void onLoginSuccess(JSONObject eventParams) {
        WrapperAppsFlyerTracker.clearRegistrationPayload();
        for (InterceptorLoginHandler.LoginSuccessListener listener : loginSuccessListeners) {
            listener.onLoginSuccess(eventParams);
        }
        try {
            String login_method = "";
            if (eventParams.has("email") || eventParams.has("userName")) {
                if (eventParams.optString("email").equalsIgnoreCase(userName)) {
                    login_method = "email";
                } else {
                    login_method = "userName";
                }
                // getString throws when accountId is missing, and the JSONException becomes the
                // RuntimeException below.
                FirebaseEventHelper.sendLoginSuccessEvent(login_method, eventParams.getString("accountId"));

            }
            String ssoToken = eventParams.has("ssoToken") ? eventParams.optString("ssoToken") : null;
            // The remember-me flag is updated only when the web sends it; otherwise the stored
            // value stays.
            if (eventParams.has("rememberMeEnabled")) {
                Prefs.setRememberMeEnabledFlag(BetdroidApplication.instance(), eventParams.getBoolean("rememberMeEnabled"));
            }
            updateUserDetailsInKibana(ssoToken);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing when the logger has no message. Otherwise it stores the name identifier from
     * Prefs, a shortened SSO token and the front-end id, then writes the message back to the
     * logger.
     */
    public void updateUserDetailsInKibana(String ssoToken){
        KibanaMessage message = KinesisLogger.getInstance().getKibanaMessage();
        if (message != null) {
            KibanaDeviceFingerPrint kibanaDeviceFingerPrint = message.getDeviceFingerPrint();
            message.setUserName(Prefs.getNameIdentifier(mHomeActivity));
            if (ssoToken != null)
                message.setSsoToken(ssoToken.substring(0, Math.min(ssoToken.length(), 10)));
            KibanaApp kibanaApp = kibanaDeviceFingerPrint.getApp();
            kibanaApp.setFrontEndID(SystemHelper.getKibanaFrontEndId(mHomeActivity));
            kibanaDeviceFingerPrint.setApp(kibanaApp);
            message.setDeviceFingerPrint(kibanaDeviceFingerPrint);
            KinesisLogger.getInstance().setKibanaMessage(message);
        }
    }

    public interface LoginSuccessListener {
        void onLoginSuccess(JSONObject eventParams);
    }

    /**
     * Null listeners are ignored. Listeners are held for the life of this handler.
     */
    public void addLoginSuccessListener(InterceptorLoginHandler.LoginSuccessListener listener) {
        if (listener != null)
            loginSuccessListeners.add(listener);
    }

    private void sendKibanaLoginEvent() {
        // Sends exactly one event: the biometric one when fingerprint login is enabled, and the
        // auto-login one otherwise.
        if (Prefs.isFingerprintLogin(mHomeActivity)) {
            KibanaBioMetricEvent.getInstance().setIsLoggedIn("true");
            KibanaEventTracker.getInstance().sendBioMetricEvent(false);
        } else {
            KibanaAutoLoginEvent.getInstance().setIsLoggedIn("true");
            KibanaEventTracker.getInstance().sendAutoLoginEvent();
        }
    }

    /**
     * The VelveTec session is started only for workflow type 0. Any previous manager is stopped
     * and dropped before a new one is created for the current POS session.
     */
    private void handleGeoInfo() {
        if (BetdroidApplication.instance().getWorkFlowType() == 0) {
            if (BetdroidApplication.instance().getGeoLocationManager() != null) {
                BetdroidApplication.instance().getGeoLocationManager().stop();
                BetdroidApplication.instance().setGeoLocationManager(null);
            }
            BetdroidApplication.instance().initGeoLocationManager(mHomeActivity);
            geoLocationManager = BetdroidApplication.instance().getGeoLocationManager();
            PosSession posSession = Session.instance().getPosSession();
            // The POS session passed here was filled earlier in useParams by updatePosSession, so
            // a session without tokens starts geolocation with whatever tokens it already had.
            geoLocationManager.startSession(posSession);
            geoLocationManager.setLogoutRequested(false);
            BetdroidApplication.instance().setFromLogin(true);
            // The connectivity receiver is registered only when beacons are off and both IP-change
            // settings are on. RECEIVER_NOT_EXPORTED limits it to system and same-app broadcasts.
            if (!AppConfig.instance().getFeaturesConfig().isEnableBeacons()) {
                if (AppConfig.instance().getFeaturesConfig().isiPChangeVelveTecPoll()) {
                    if (AppConfig.instance().getFeaturesConfig().isEnableEntainIPDetection()) {
                        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                        BetdroidApplication.instance().registerReceiver(BetdroidApplication.instance().ipChangeReciever(mHomeActivity), intentFilter, Context.RECEIVER_NOT_EXPORTED);
                    }
                }
            }
        }
    }

    /**
     * Lets callers that hold only a handler instance trigger the private prompt(), with all of its
     * portrait, sensitivity and once-only checks.
     */
    public static void invokePrompt(InterceptorLoginHandler mInterceptorLoginHandler) {
        mInterceptorLoginHandler.prompt();
    }
}
