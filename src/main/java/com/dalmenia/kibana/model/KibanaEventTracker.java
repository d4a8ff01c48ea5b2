/*
 * Builds analytics events for app lifecycle, dialog and popup clicks, permissions, install
 * attribution data, slider games, web view errors and biometrics. It wraps each one in a
 * KibanaEventDetails and hands it to the KinesisLogger singleton. Public methods choose enum
 * constant names as the feature and action strings. Many delegate to private helpers that put a
 * click-action event inside an app analytics event. The tracker holds no event data itself.
 * Notification, auto-login and biometric events are shared objects read through their own
 * getInstance calls, so whatever fills them has to run before the matching send method.
 */
package com.dalmenia.kibana.model;

import com.dalmenia.kibana.KinesisLogger;

public class KibanaEventTracker {

    /**
     * The one shared tracker; it stays null until the first getInstance call creates it.
     */
    private static KibanaEventTracker instance = null;

    /**
     * Private, so getInstance is the only place a tracker is ever constructed.
     */
    private KibanaEventTracker(){
    }

    public static KibanaEventTracker getInstance() {

        // The first call creates the tracker and every later call returns that same object.
        if(instance == null) {
            instance = new KibanaEventTracker();
        }

        return instance;
    }

    /**
     * Sends an analytics event whose only content is the app status string, such as "Background"
     * or "Foreground" from the AppStatus enum names.
     */
    private void logAppState(String appState) {
        KibanaAppAnalyticsEvent event = new KibanaAppAnalyticsEvent.Builder()
                .setAppStatus(appState)
                .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Generic click helper for popups whose feature name is not fixed. Example:
     * log24HrsLogoutGotIt passes feature "TwentyfourHrsLogoutPopup" and action "Gotit".
     */
    private void logClickAction(String feature, String clickAction) {
        KibanaClickActionEvent clickActionEvent = new KibanaClickActionEvent();
        clickActionEvent.setFeature(feature);
        clickActionEvent.setUserAction(clickAction);

        KibanaAppAnalyticsEvent appAnalyticsEvent = new KibanaAppAnalyticsEvent.Builder()
                .setClickActions(clickActionEvent)
                .build();

        KibanaEventDetails eventDetails = new KibanaEventDetails(appAnalyticsEvent);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Same shape as logClickAction, but the feature is always "NFAlerts"; only the action varies,
     * for example "Close" or "Gotosettings".
     */
    private void logNFAlertEvent(String clickAction) {
        KibanaClickActionEvent clickActionEvent = new KibanaClickActionEvent();
        clickActionEvent.setFeature(KibanaEnumType.ClickActionFeatureType.NFAlerts.name());
        clickActionEvent.setUserAction(clickAction);

        KibanaAppAnalyticsEvent appAnalyticsEvent = new KibanaAppAnalyticsEvent.Builder()
                .setClickActions(clickActionEvent)
                .build();

        KibanaEventDetails eventDetails = new KibanaEventDetails(appAnalyticsEvent);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Unlike the other fixed-feature helpers, this one also records a screen name beside the click
     * action, under the "newRTA" feature.
     */
    private void logNewRTAEvent(String clickAction, String screenName) {
        KibanaClickActionEvent clickActionEvent = new KibanaClickActionEvent();
        // The "newRTA" feature keeps these events apart from the older ones that logRTAEvent sends
        // under "RTA".
        clickActionEvent.setFeature(KibanaEnumType.ClickActionFeatureType.newRTA.name());
        clickActionEvent.setUserAction(clickAction);

        KibanaAppAnalyticsEvent appAnalyticsEvent = new KibanaAppAnalyticsEvent.Builder()
                .setClickActions(clickActionEvent)
                .setScreenViews(screenName)
                .build();

        KibanaEventDetails eventDetails = new KibanaEventDetails(appAnalyticsEvent);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Click helper fixed to the "OSPrimers" feature, used by the five OS primer dialog methods
     * with actions such as "Allow" or "Later".
     */
    private void logOSPrimersEvent(String clickAction) {
        KibanaClickActionEvent clickActionEvent = new KibanaClickActionEvent();
        clickActionEvent.setFeature(KibanaEnumType.ClickActionFeatureType.OSPrimers.name());
        clickActionEvent.setUserAction(clickAction);

        KibanaAppAnalyticsEvent appAnalyticsEvent = new KibanaAppAnalyticsEvent.Builder()
                .setClickActions(clickActionEvent)
                .build();

        KibanaEventDetails eventDetails = new KibanaEventDetails(appAnalyticsEvent);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Click helper fixed to the older "RTA" feature. No screen name is set here, unlike
     * logNewRTAEvent.
     */
    private void logRTAEvent(String clickAction) {
        KibanaClickActionEvent clickActionEvent = new KibanaClickActionEvent();
        clickActionEvent.setFeature(KibanaEnumType.ClickActionFeatureType.RTA.name());
        clickActionEvent.setUserAction(clickAction);

        KibanaAppAnalyticsEvent appAnalyticsEvent = new KibanaAppAnalyticsEvent.Builder()
                                                    .setClickActions(clickActionEvent)
                                                    .build();

        KibanaEventDetails eventDetails = new KibanaEventDetails(appAnalyticsEvent);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Sends an analytics event that carries only a screen name, with no click action attached.
     */
    private void logScreenViewEvent(String screenName) {
        KibanaAppAnalyticsEvent event = new KibanaAppAnalyticsEvent.Builder()
                .setScreenViews(screenName)
                .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Click helper fixed to the "Upgrade" feature, shared by the force-upgrade and soft-upgrade
     * button methods.
     */
    private void logUpgradeEvent(String clickAction) {
        KibanaClickActionEvent clickActionEvent = new KibanaClickActionEvent();
        clickActionEvent.setFeature(KibanaEnumType.ClickActionFeatureType.Upgrade.name());
        clickActionEvent.setUserAction(clickAction);

        KibanaAppAnalyticsEvent appAnalyticsEvent = new KibanaAppAnalyticsEvent.Builder()
                                                    .setClickActions(clickActionEvent)
                                                    .build();

        KibanaEventDetails eventDetails = new KibanaEventDetails(appAnalyticsEvent);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Both 24-hour logout popup buttons use the same feature and differ only in the action name
     * ("DontShow" versus "Gotit").
     */
    public void log24HrsLogoutDontShow() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.TwentyfourHrsLogoutPopup.name(),
                       KibanaEnumType.ClickActionType.DontShow.name());
    }

    public void log24HrsLogoutGotIt() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.TwentyfourHrsLogoutPopup.name(),
                       KibanaEnumType.ClickActionType.Gotit.name());
    }

    /**
     * The background and foreground methods differ only in the AppStatus name passed to
     * logAppState.
     */
    public void logAppBackgroundState() {
        logAppState(KibanaEnumType.AppStatus.Background.name());
    }

    public void logAppForegroundState() {
        logAppState(KibanaEnumType.AppStatus.Foreground.name());
    }

    /**
     * The builder's setter decides each output field, not the parameter name. osLang is stored
     * through appLang, and deadlyLang through supportedLang. deviceLang and defaultLang go to
     * setters of the same name.
     */
    public void logAppLanguage(String osLang, String deviceLang, String defaultLang, String deadlyLang) {
        KibanaAppLanguage appLanguage = new KibanaAppLanguage.LanguageBuilder()
                .appLang(osLang)
                .defaultLang(defaultLang)
                .deviceLang(deviceLang)
                .supportedLang(deadlyLang)
                .build();

        KibanaEventDetails eventDetails = new KibanaEventDetails(appLanguage);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * The launch time is passed through unchanged as a long; any unit comes from the caller.
     */
    public void logAppLaunchTimeEvent(long launchTime) {
        KibanaAppAnalyticsEvent event = new KibanaAppAnalyticsEvent.Builder()
                .setLaunchTime(launchTime)
                .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Translates one permission keyword into a single "true"/"false" string field on the
     * permission builder. Example: "GpsDisabled" calls gps("false") and leaves the other
     * permissions unset by this call.
     */
    public void logAppPermission(String permission) {
        KibanaAppPermission.PermissionBuilder permissionBuilder = new KibanaAppPermission.PermissionBuilder();

        // A switch on a String matches exact, case-sensitive text, so "gpsdisabled" matches no
        // case. A null argument throws NullPointerException here, before anything is sent.
        switch (permission) {

            case "PNEnabled":
                permissionBuilder.pushNotification("true");
                break;

            case "PNDisabled":
                permissionBuilder.pushNotification("false");
                break;

            case "LocationEnable":
                permissionBuilder.location("true");
                break;

            case "LocationDenied":
                permissionBuilder.location("false");
                break;

            case "GpsEnabled":
                permissionBuilder.gps("true");
                break;

            case "GpsDisabled":
                permissionBuilder.gps("false");
                break;

            case "CameraEnable":
                permissionBuilder.camera("true");
                break;

            case "CameraDenied":
                permissionBuilder.camera("false");
                break;
        }
        // This runs even when no case matched, so an unknown keyword still sends a permission
        // event with none of the four fields set by this method.
        KibanaAppPermission appPermission = permissionBuilder.build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(appPermission);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Each of the six AppsFlyer methods fills exactly one builder field with the caller's string,
     * then sends it. This one fills the deposit field.
     */
    public void logAppsFlyerDeposit(String depositInfo) {
        KibanaAppsFlyer appsFlyer = new KibanaAppsFlyer
                .AppsFlyerBuilder()
                .handleSuccessfullDeposit(depositInfo)
                .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(appsFlyer);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Non-organic attribution payload, passed through as a raw string.
     */
    public void logAppsFlyerNonOrganicData(String payload) {
        KibanaAppsFlyer appsFlyer = new KibanaAppsFlyer
                .AppsFlyerBuilder()
                .nonOrganicPayLoad(payload)
                .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(appsFlyer);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    public void logAppsFlyerSuccessfulBet(String betInfo) {
        KibanaAppsFlyer appsFlyer = new KibanaAppsFlyer
                .AppsFlyerBuilder()
                .handleSuccessfullBetplacement(betInfo)
                .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(appsFlyer);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Registration details go into their own builder field, separate from the login and bet
     * fields.
     */
    public void logAppsFlyerSuccessfulReg(String regInfo) {
        KibanaAppsFlyer appsFlyer = new KibanaAppsFlyer
                .AppsFlyerBuilder()
                .handleSuccessfullRegistration(regInfo)
                .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(appsFlyer);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    public void logAppsFlyerUserLogin(String userInfo) {
        KibanaAppsFlyer appsFlyer = new KibanaAppsFlyer
                .AppsFlyerBuilder()
                .handleUserLogin(userInfo)
                .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(appsFlyer);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Organic attribution data, passed through as a raw string.
     */
    public void logAppsflyerOrganicData(String organicInfo) {
        KibanaAppsFlyer appsFlyer = new KibanaAppsFlyer
                .AppsFlyerBuilder()
                .organic(organicInfo)
                .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(appsFlyer);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Biometric popup clicks always use the "NativeBiometricPopup" feature. The caller supplies
     * both the action and the screen it happened on.
     */
    public void logBioMetricClickEvent(String clickAction, String screenName) {
        KibanaClickActionEvent clickActionEvent = new KibanaClickActionEvent();
        clickActionEvent.setFeature(KibanaEnumType.ClickActionFeatureType.NativeBiometricPopup.name());
        clickActionEvent.setUserAction(clickAction);

        KibanaAppAnalyticsEvent event = new KibanaAppAnalyticsEvent.Builder()
                                            .setClickActions(clickActionEvent)
                                            .setScreenViews(screenName)
                                            .build();

        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * The force-upgrade OK button is logged as action "ForceUpgradeOK" under the "Upgrade"
     * feature.
     */
    public void logForceUpgradeOkButtonEvent() {
        logUpgradeEvent(KibanaEnumType.ClickActionType.ForceUpgradeOK.name());
    }

    /**
     * Records an "Ok" click on the GC Bluetooth popup.
     */
    public void logGCBluetooth() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.GCBluetoothPopup.name(),
                       KibanaEnumType.ClickActionType.Ok.name());
    }

    /**
     * Each slider-game method builds a KibanaSliderGamesEvent with one field set and sends it.
     * This one records a game message.
     */
    public void logGameMessage(String gameMsg) {
        KibanaSliderGamesEvent event = new KibanaSliderGamesEvent.Builder()
                                            .gameMessage(gameMsg)
                                            .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Records the device's country together with the enabled-country list it was checked against.
     * Both are plain strings handed to the builder as given.
     */
    public void logGeoRestriction(String country, String geoList) {
        KibanaGeoRestriction geoRestriction = new KibanaGeoRestriction.GeoRestrictionBuilder()
                                                .deviceCountry(country)
                                                .enableCountryList(geoList)
                                                .build();

        KibanaEventDetails eventDetails = new KibanaEventDetails(geoRestriction);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);

    }

    /**
     * Records that the geo-restriction screen was shown, using only a screen view.
     */
    public void logGeoRestrictionScreenEvent() {
        logScreenViewEvent(KibanaEnumType.ScreenViews.GeoRestriction.name());
    }

    /**
     * The idle timeout and idle timeout warning both log an "Ok" action and differ only in feature
     * name.
     */
    public void logIdleTimeout() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.IdleTimeout.name(),
                       KibanaEnumType.ClickActionType.Ok.name());
    }

    public void logIdleTimeoutWarning() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.IdleTimeoutWarning.name(),
                       KibanaEnumType.ClickActionType.Ok.name());
    }

    /**
     * Logged under the older "RTA" feature. logNewRTAInAppRating records the same kind of moment
     * under "newRTA" with the entry screen.
     */
    public void logInAppRTA() {
        logRTAEvent(KibanaEnumType.ClickActionType.InAppRatingShown.name());
    }

    public void logNFAlertsDialogCloseEvent() {
        logNFAlertEvent(KibanaEnumType.ClickActionType.Close.name());
    }

    public void logNFAlertsDialogGotoSettingsEvent() {
        logNFAlertEvent(KibanaEnumType.ClickActionType.Gotosettings.name());
    }

    /**
     * The rating string is stored as the click action, and screenView as the screen name. Example:
     * ("4", "newRTAFeedbackScreen") sends action "4" under feature "newRTA".
     */
    public void logNewRTACloseEvent(String rating, String screenView) {
        logNewRTAEvent(rating, screenView);
    }

    /**
     * The like and dislike buttons both report the "newRTAEntryScreen" screen name.
     */
    public void logNewRTADialogDisLikeEvent() {
        logNewRTAEvent(KibanaEnumType.ClickActionType.DisLike.name(),
                       KibanaEnumType.ScreenViews.newRTAEntryScreen.name());
    }

    public void logNewRTADialogLikeEvent() {
        logNewRTAEvent(KibanaEnumType.ClickActionType.Like.name(),
                       KibanaEnumType.ScreenViews.newRTAEntryScreen.name());
    }

    /**
     * Uses the dedicated feedback event type because it carries a star rating in addition to the
     * click and screen fields that logNewRTAEvent sets.
     */
    public void logNewRTAFeedBackSubmittedEvent(String stars) {
        KibanaClickActionEvent clickActionEvent = new KibanaClickActionEvent();
        clickActionEvent.setFeature(KibanaEnumType.ClickActionFeatureType.newRTA.name());
        clickActionEvent.setUserAction(KibanaEnumType.ClickActionType.FeedBackSubmitted.name());

        // The screen is fixed to "newRTAFeedbackScreen", and the rating string is passed through
        // unchanged.
        KibanaNewRTAFeedBackEvent feedBackEvent = new KibanaNewRTAFeedBackEvent.Builder()
                .setClickActions(clickActionEvent)
                .setScreenViews(KibanaEnumType.ScreenViews.newRTAFeedbackScreen.name())
                .setRating(stars)
                .build();

        KibanaEventDetails eventDetails = new KibanaEventDetails(feedBackEvent);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    public void logNewRTAInAppRating() {
        logNewRTAEvent(KibanaEnumType.ClickActionType.RTABottomSheetInAppRatingShown.name(),
                      KibanaEnumType.ScreenViews.newRTAEntryScreen.name());
    }

    /**
     * Records that the no-network screen was shown, using only a screen view.
     */
    public void logNoNetworkScreenEvent() {
        logScreenViewEvent(KibanaEnumType.ScreenViews.NoNetwork.name());
    }

    public void logOSPrimersDialogAllowEvent() {
        logOSPrimersEvent(KibanaEnumType.ClickActionType.Allow.name());
    }

    public void logOSPrimersDialogCloseEvent() {
        logOSPrimersEvent(KibanaEnumType.ClickActionType.Close.name());
    }

    public void logOSPrimersDialogGotitEvent() {
        logOSPrimersEvent(KibanaEnumType.ClickActionType.Gotit.name());
    }

    public void logOSPrimersDialogGotoSettingsEvent() {
        logOSPrimersEvent(KibanaEnumType.ClickActionType.Gotosettings.name());
    }

    public void logOSPrimersDialogLaterEvent() {
        logOSPrimersEvent(KibanaEnumType.ClickActionType.Later.name());
    }

    /**
     * Sends the shared notification object as it currently stands. Its fields have to be populated
     * elsewhere before this call.
     */
    public void logPushNotificationMessage() {
        KibanaAppNotification notificationMsg = KibanaAppNotification.getInstance();
        KibanaEventDetails eventDetails = new KibanaEventDetails(notificationMsg);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * The RTA dialog close button maps to action "RTACancel", and the feedback dialog close button
     * maps to "RTAFeedBackCancel".
     */
    public void logRTADialogCloseEvent() {
        logRTAEvent(KibanaEnumType.ClickActionType.RTACancel.name());
    }

    public void logRTADialogDisLikeEvent() {
        logRTAEvent(KibanaEnumType.ClickActionType.DisLike.name());
    }

    public void logRTADialogFeedbackSubmittedEvent() {
        logRTAEvent(KibanaEnumType.ClickActionType.FeedBackSubmitted.name());
    }

    public void logRTADialogLikeEvent() {
        logRTAEvent(KibanaEnumType.ClickActionType.Like.name());
    }

    public void logRTAFeedBackDialogCloseEvent() {
        logRTAEvent(KibanaEnumType.ClickActionType.RTAFeedBackCancel.name());
    }

    /**
     * Records an "Ok" click on the session timeout popup.
     */
    public void logSessionTimeout() {
        logClickAction(KibanaEnumType.ClickActionFeatureType.SessionTimeout.name(),
                       KibanaEnumType.ClickActionType.Ok.name());
    }

    public void logSliderGameBetInfo(String betInfo) {
        KibanaSliderGamesEvent event = new KibanaSliderGamesEvent.Builder()
                                            .betInfo(betInfo)
                                            .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    public void logSliderGameDynaconGamesList(String dynaconGamesList) {
        KibanaSliderGamesEvent event = new KibanaSliderGamesEvent.Builder()
                                            .dynaconGamesList(dynaconGamesList)
                                            .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    public void logSliderGameLastLoadedGame(String lastPlayedGame) {
        KibanaSliderGamesEvent event = new KibanaSliderGamesEvent.Builder()
                                            .gameName(lastPlayedGame)
                                            .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Login status is sent as the string "false" or "true", not as a boolean.
     */
    public void logSliderGameLoginFailure() {
        KibanaSliderGamesEvent event = new KibanaSliderGamesEvent.Builder()
                                            .loginStatus("false")
                                            .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    public void logSliderGameLoginSuccess() {
        KibanaSliderGamesEvent event = new KibanaSliderGamesEvent.Builder()
                                            .loginStatus("true")
                                            .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Server error details are passed through as a raw string.
     */
    public void logSliderGameServerError(String errorInfo) {
        KibanaSliderGamesEvent event = new KibanaSliderGamesEvent.Builder()
                                            .serverError(errorInfo)
                                            .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Socket status uses the same "true"/"false" string convention as the login status methods.
     */
    public void logSliderGameSocketStatusFailure() {
        KibanaSliderGamesEvent event = new KibanaSliderGamesEvent.Builder()
                                            .gameSocketStatus("false")
                                            .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    public void logSliderGameSocketStatusSuccess() {
        KibanaSliderGamesEvent event = new KibanaSliderGamesEvent.Builder()
                                            .gameSocketStatus("true")
                                            .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    public void logSliderGameUnfinishedGameInfo(String unfinishedGameInfo) {
        KibanaSliderGamesEvent event = new KibanaSliderGamesEvent.Builder()
                                            .unfinishedGameInfo(unfinishedGameInfo)
                                            .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Unity error details are sent through the slider-games event, like the other slider methods.
     */
    public void logSliderUnityError(String unityError) {
        KibanaSliderGamesEvent event = new KibanaSliderGamesEvent.Builder()
                                                    .unityError(unityError)
                                                    .build();
        KibanaEventDetails eventDetails = new KibanaEventDetails(event);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * The three soft-upgrade buttons map to "SoftUpgradeCancel", "SoftUpgradeLater" and
     * "SoftUpgradeOK" under the "Upgrade" feature.
     */
    public void logSoftUpgradeCancelButtonEvent() {
        logUpgradeEvent(KibanaEnumType.ClickActionType.SoftUpgradeCancel.name());
    }

    public void logSoftUpgradeLaterButtonEvent() {
        logUpgradeEvent(KibanaEnumType.ClickActionType.SoftUpgradeLater.name());
    }

    public void logSoftUpgradeOkButtonEvent() {
        logUpgradeEvent(KibanaEnumType.ClickActionType.SoftUpgradeOK.name());
    }


    /**
     * The caller builds the web view event, and it is wrapped and sent without changes.
     */
    public void logWebViewInfo(KibanaWebView webViewEvent) {
        KibanaEventDetails eventDetails = new KibanaEventDetails(webViewEvent);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * The API event arrives fully built from the caller and is only wrapped and sent.
     */
    public void sendAPIEvent(KibanaAPIDetailsEvent kibanaAPIEvent) {
        KibanaEventDetails eventDetails = new KibanaEventDetails(kibanaAPIEvent);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * Sends the shared auto-login object with whatever values it holds at call time.
     */
    public void sendAutoLoginEvent() {
        KibanaAutoLoginEvent alEvent = KibanaAutoLoginEvent.getInstance();
        KibanaEventDetails eventDetails = new KibanaEventDetails(alEvent);
        KinesisLogger.getInstance().logKibanaEvent(eventDetails);
    }

    /**
     * checked chooses which biometric object is sent: false sends getInstance and true sends the
     * keep-me-logged-in instance. A null Boolean throws NullPointerException on unboxing at the
     * if.
     */
    public void sendBioMetricEvent(Boolean checked) {

        if (!checked) {
            KibanaBioMetricEvent bioMetricEvent = KibanaBioMetricEvent.getInstance();
            KibanaEventDetails eventDetails = new KibanaEventDetails(bioMetricEvent);
            KinesisLogger.getInstance().logKibanaEvent(eventDetails);
        } else {
            KibanaBioMetricEvent bioMetricEvent = KibanaBioMetricEvent.getBiometricKeepMeLoggedInInstance();
            KibanaEventDetails eventDetails = new KibanaEventDetails(bioMetricEvent);
            KinesisLogger.getInstance().logKibanaEvent(eventDetails);
        }
    }

    /**
     * Writes the caller's authentication status onto the shared biometric object and marks
     * biometrics as enabled and supported. It then sends that object through sendBioMetricEvent.
     */
    public void sendBioMetricKibanaEvent(String authPassed) {
        KibanaBioMetricEvent bioMetricEvent = KibanaBioMetricEvent.getInstance();
        bioMetricEvent.setAuthenticationStatus(authPassed);
        bioMetricEvent.setEnable("true");
        bioMetricEvent.setIsBioMetricSupported("true");
        // getInstance() is this same tracker, since the private constructor is only called from
        // getInstance. Passing false makes sendBioMetricEvent send the object just updated above.
        getInstance().sendBioMetricEvent(false);
    }

    /**
     * Builds the error details first and nests them in a web view event. The info string is set on
     * the built event, not through the builder.
     */
    public void sendWebViewError(String webViewInfo, String url, String errorCode,  String errorDesc) {
        KibanaWebViewErrors webViewErrors = new KibanaWebViewErrors.WebViewErrBuilder()
                .url(url)
                .errorCode(String.valueOf(errorCode))
                .errorMsg(errorDesc)
                .build();

        KibanaWebView webView = new KibanaWebView.Builder()
                                    .setWebViewErrors(webViewErrors)
                                    .build();
        webView.setWebViewInfo(webViewInfo);
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(webView));
    }

    /**
     * Same as sendWebViewError, plus the SSL error text. errorDesc is stored through errorMsg, and
     * sslError through errorDesc.
     */
    public void sendWebViewSSLError(String webViewInfo, String url, String errorCode, String errorDesc, String sslError) {
        KibanaWebViewErrors webViewErrors = new KibanaWebViewErrors.WebViewErrBuilder()
                .url(url)
                .errorCode(String.valueOf(errorCode))
                .errorMsg(errorDesc)
                .errorDesc(sslError)
                .build();

        KibanaWebView webView = new KibanaWebView.Builder()
                .setWebViewErrors(webViewErrors)
                .build();
        webView.setWebViewInfo(webViewInfo);
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(webView));
    }
}
