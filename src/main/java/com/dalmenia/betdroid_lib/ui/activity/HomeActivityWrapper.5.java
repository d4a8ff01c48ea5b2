package com.dalmenia.betdroid_lib.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.IntentSender;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.eventbus.NevadaEventListener;
import com.dalmenia.betdroid_lib.location.LocationHelper;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.ccb.NevadaCcbHandler;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.view.SlidingMenuView;
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.wrapper_handler.FastLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import web.WebContainer;
import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class HomeActivityWrapper extends HomeActivity implements NetworkManager.ConnectionListener, NevadaEventListener
        , UpdateDataListener<SiteCoreData> {
    @TargetApi(28)
    public void handleDisplayCutOut() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        String enabled = null;
        // Only the three listed cutout modes are recognised; any of them is set to DEFAULT, and
        // any other value is left unchanged.
        switch (attributes.layoutInDisplayCutoutMode) {
            case WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES:
                enabled = "short_edge";
                break;
            case WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER:
                enabled = "never";
                break;
            case WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT:
                enabled = "default";
                break;
        }
        if (enabled != null) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }
    }

    /**
     * Builds the idle-timeout warning and logout texts, then creates the idle and session monitor
     * tasks. Resource strings come first, and non-empty server popup parameters override them.
     * Which set of texts is used depends on the new-inactive-session-popup preference.
     */
    public void initIdleSessions() {

        try {
            String original_timeoutWarnMsg = LocaleHelper.getString(this, R.string.time_out_warnmsg_original);
            String original_timeoutMsg = getResources().getString(R.string.time_out_msg_original);
            Logger.i(Logger.Type.HomeActivityWrapper, "access on setcontentview");
            if (!Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                timeOutWarnMsg = LocaleHelper.getString(this, R.string.idle_timeout_warn_msg);
                timeOutmsg = LocaleHelper.getString(this, R.string.idle_timeout_msg);
            } else {
                timeoutWarnMsgGambling = getResources().getString(R.string.timeout_warnmsg_gambling);
                accountLogoutPhoneNumber = getResources().getString(R.string.account_logout_phone_number);
                // The " %s%@%@" marker goes between the warning text and the gambling text; in the
                // new-popup mode each %@ is later turned into a newline, while %s is left in
                // place.
                timeOutWarnMsg = original_timeoutWarnMsg + " %s%@%@" + timeoutWarnMsgGambling + " " + accountLogoutPhoneNumber;
                timeOutmsg = original_timeoutMsg + " " + accountLogoutPhoneNumber;
                timeOutmsgTitle = getResources().getString(R.string.timeout_msg_title);
                timeOutmsgButtonTitle = getResources().getString(R.string.timeout_msg_button_title);
                timeOutWarnMsgButtonTitle = getResources().getString(R.string.timeout_warnmsg_button_title);
                timeOutWarnMsgTitle = getResources().getString(R.string.timeout_warnmsg_title);
            }
            if (BetdroidApplication.instance().getSiteCoreData() != null) {
                UpdatePopUpContent usCompliancePopUpContent = BetdroidApplication.instance().getSiteCoreData().getUsCompliancePopUpContent();
                if (usCompliancePopUpContent != null) {
                    HashMap<String, String> parameters = usCompliancePopUpContent.getParameters();

                    // In the old mode a server value replaces the resource text only when the key
                    // is present and not empty.
                    if (!Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                        if (parameters.containsKey("idle_timeout_warn_msg") && !parameters.get("idle_timeout_warn_msg").isEmpty()) {
                            timeOutWarnMsg = parameters.get("idle_timeout_warn_msg");
                        }
                        if (parameters.containsKey("idle_timeout_msg") && !parameters.get("idle_timeout_msg").isEmpty()) {
                            timeOutmsg = parameters.get("idle_timeout_msg");
                        }
                    } else {
                        //----------------------------warnmsg------------------------

                        timeOutWarnMsg = getOrDefault(parameters, "new_inactive_warn_pop_up_inactive_message", original_timeoutWarnMsg);
                        // Keeps the same " %s%@%@" separator as the resource-built message, so
                        // both sources produce one layout.
                        timeOutWarnMsg = timeOutWarnMsg + " %s%@%@";
                        timeOutWarnMsg = timeOutWarnMsg + getOrDefault(parameters, "new_inactive_warn_pop_up_message", timeoutWarnMsgGambling);

                        timeOutWarnMsgButtonTitle = getOrDefault(parameters, "new_inactive_warn_pop_up_button_title", timeOutWarnMsgButtonTitle);
                        timeOutWarnMsgTitle = getOrDefault(parameters, "new_inactive_warn_pop_up_title", timeOutWarnMsgTitle);

                        //----------------------------timeOutmsg------------------------
                        timeOutmsg = getOrDefault(parameters, "new_inactive_pop_up_message", original_timeoutMsg);
                        // The key is matched exactly as spelled here, so the server-side key must
                        // use the same spelling for the override to apply.
                        accountLogoutPhoneNumber = getOrDefault(parameters, "account_logout_phone_nunber", accountLogoutPhoneNumber);
                        // The phone number is appended after any override, so a server message
                        // should not include the number itself.
                        timeOutmsg = timeOutmsg + " " + accountLogoutPhoneNumber;
                        timeOutWarnMsg = timeOutWarnMsg + " " + accountLogoutPhoneNumber;
                        timeOutmsgTitle = getOrDefault(parameters, "new_inactive_pop_up_title", timeOutmsgTitle);
                        timeOutmsgButtonTitle = getOrDefault(parameters, "new_inactive_pop_up_button_title", timeOutmsgButtonTitle);

                    }


                }

                // The OK label is taken from the touch/face-id popup content and keeps its current
                // value when the key is absent.
                UpdatePopUpContent touchFaceIdPopUpContent = BetdroidApplication.instance().getSiteCoreData().getTouchFaceIdPopUpContent();
                if (touchFaceIdPopUpContent != null) {
                    HashMap<String, String> parameters = touchFaceIdPopUpContent.getParameters();
                    okText = getOrDefault(parameters, "ok", okText);
                }
            }
            // The %@ to newline replacement runs only in the new-popup mode, after all server
            // overrides. In the old mode any %@ in the text is kept as is.
            if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
                timeOutmsg = timeOutmsg.replace("%@", "\n");
                timeOutWarnMsg = timeOutWarnMsg.replace("%@", "\n");
            }

            // If anything above throws, only a log line is written and neither task is created, so
            // idleTimeoutTask and sessionTimeMonitorTask can stay null.
            idleTimeoutTask = new IdleTimeoutTask(this, webContainer, timeOutmsg, timeOutWarnMsg);
            sessionTimeMonitorTask = new SessionTimeMonitorTask(this);
        } catch (Exception e) {
            Logger.e(Logger.Type.Crashlytics, "IdleTimeOut&SessionTimeout-Intilization");
        }

    }

    public String timeoutWarnMsgGambling;
    public String timeOutmsg;
    public String timeOutWarnMsg;
    public String okText;
    public String accountLogoutPhoneNumber;
    private AlertDialog idleTimeOutWarnDialog;
    private AlertDialog idleTimeOutDialog;
    public IdleTimeoutTask idleTimeoutTask;
    public String timeOutmsgTitle;
    public String timeOutmsgButtonTitle;
    public String timeOutWarnMsgButtonTitle;
    public String timeOutWarnMsgTitle;
    private SessionTimeMonitorTask sessionTimeMonitorTask;
    public WebContainer webContainer;
    private NevadaCcbHandler nevadaCcbHandler;
    private boolean isEmptyTrackingUrlLoaded;
    private boolean isFTDTriggered;
    private boolean isGameClosed;
    private boolean isIdleTimeoutLoginClicked;

    @Override
    public void initializeUI(HomeActivityWrapper activityWrapper) {
        super.initializeUI(activityWrapper);
        updateVersionChangePrefs();
    }

    public View initializeContentSingle() {
        SlidingMenuView mHStackView = new SlidingMenuView(this);
        mHStackView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHStackView.setMode(0);
        mHStackView.setTouchModeAbove(1);
        mHStackView.setTouchModeBehind(1);
        mHStackView.setShadowWidth(getPixelForDP(10.0f));
        mHStackView.setBehindWidthInPercents();
        mHStackView.setBehindScrollScale(0.15f);
        mHStackView.setFadeDegree(0.75f);
        mHStackView.setContent(R.layout.home_content);
        mHStackView.setMenu(R.layout.app_menu_layout);
        mHStackView.setOnClosedListener(this);
        mHStackView.setOnOpenedListener(this);
        mHStackView.setOnOpenListener(this);
        mHStackView.setOnCloseListener(this);
        // Sliding starts enabled only if the menu is already showing.
        mHStackView.setSlidingEnabled(mHStackView.isMenuShowing());

        ActivityHelper.initializeView(HomeActivityWrapper.this, mHStackView);

        return mHStackView;
    }


    /**
     * Deletes only the direct entries of the app's external pictures directory. Results of each
     * delete are not checked, and nothing happens when external storage is unavailable.
     */
    public void deleteFiles() {
        File destinationDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (destinationDirectory != null) {
            File[] files = destinationDirectory.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Logs out through the CCB handler first. Only after that succeeds does it act on the reason:
     * NotAuthorized re-runs stadium authentication and then opens login. Failures of either call
     * are ignored.
     */
    public void handleNavedaApiException(ApiFaultReason reason) {
        nevadaCcbHandler.handlelogoutCCB(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                switch (reason) {
                    case NotAuthorized:
                        startStadiumAuthentication(new NetWorkCallBacks() {
                            @Override
                            public void onSuccess(Response response) {
                                navigateToLoginFromWrapper(HomeActivityWrapper.this);
                            }

                            @Override
                            public void onFailure(Object callBackObj) {

                            }
                        });
                        break;
                    case InvalidPlayerSession:
                        Logger.e(Logger.Type.other, "Sucess");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Object callBackObj) {

            }
        }, false);


    }

    /**
     * Asks Play Services whether the location settings meet the request. setAlwaysShow makes the
     * resolution dialog appear when it is needed. A success response needs no action.
     */
    public void enableLocationservice() {
        LocationRequest locationRequest = LocationRequest.create();
        // The Play Services request id 88888 has to match the request code checked where the
        // activity result is handled.
        locationRequest.setPriority(104);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {
                        try {
                            LocationSettingsResponse response = task.getResult(ApiException.class);
                        } catch (ApiException exception) {
                            // 6: resolution required, ask the user to turn location on
                            if (exception.getStatusCode() == 6) {
                                try {
                                    ((ResolvableApiException) exception).startResolutionForResult(HomeActivityWrapper.this, 88888);
                                } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Any failure while reading the config chain, including a missing level, falls back to showing
     * the close button.
     */
    public boolean getCancelIconStatus() {
        try {
            return AppConfig.instance().getFeaturesConfig().getInActiveSession().getShowCloseButton();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public void doPositiveClick() {
        KibanaEventTracker.getInstance().logOSPrimersDialogGotoSettingsEvent();
        osPrimerHandler.doPositiveClick();
    }

    public void doPositiveclickBottomDialog() {
        KibanaEventTracker.getInstance().logOSPrimersDialogAllowEvent();
        osPrimerHandler.doPositiveClickBottomDialog();
    }


    public void doNegativeClick() {
        KibanaEventTracker.getInstance().logOSPrimersDialogGotitEvent();
        osPrimerHandler.doNegativeClick();
    }

    /**
     * "Later" and "close" both only save the dialog preference; they differ in the event that is
     * logged.
     */
    public void doLaterClick() {
        KibanaEventTracker.getInstance().logOSPrimersDialogLaterEvent();
        osPrimerHandler.savePreferanceforDialog();
    }

    public void doCloseClick() {
        KibanaEventTracker.getInstance().logOSPrimersDialogCloseEvent();
        osPrimerHandler.savePreferanceforDialog();
    }

    public AlertDialog getIdleTimeOutWarnDialog() {
        return idleTimeOutWarnDialog;
    }

    public AlertDialog getIdleTimeOutDialog() {
        return idleTimeOutDialog;
    }

    public IdleTimeoutTask getIdleTimeoutTask() {
        return idleTimeoutTask;
    }

    public boolean isBiometricDisplayed() {
        return isBiometricDisplayed;
    }

    public boolean isEmptyTrackingUrlLoaded() {
        return isEmptyTrackingUrlLoaded;
    }

    public boolean isFTDTriggered() {
        return isFTDTriggered;
    }

    public boolean isGameClosed() {
        return isGameClosed;
    }

    public boolean isIdleTimeoutLoginClicked() {
        return isIdleTimeoutLoginClicked;
    }

    /**
     * Only when remember-me is on and fingerprint access is not available: asks the web layer to
     * open its login screen and marks the login page as opened. If the JSON cannot be built,
     * nothing is posted and the flag is not set.
     */
    public void doOnRememberMeLoginFailed() {
        if (Prefs.getRememberMeEnabledFlag(BetdroidApplication.instance()) && !mFastLoginHandler.checkFingerIdAccess()) {
            JSONObject jobj = new JSONObject();
            try {
                jobj.put("eventName", "OPEN_LOGIN_SCREEN");
                mFastLoginHandler.getWebContainerCallback().postMessage(jobj.toString());
                AutoLoginHelper.getInstance().setOpenedLoginPage(true);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    private AlertDialog newLocaPermiInfoDialog;
    private AlertDialog newLocatServiceDialog;
    private AlertDialog newLocationPermitionDialog;
    private AlertDialog newLocationServiceInfoDialog;
    private OSPrimerHandler osPrimerHandler;
    private LocationHelper locationHelper;
    private FastLoginHandler mFastLoginHandler;
    private boolean isBiometricDisplayed;


    /**
     * The dialog is kept in a field so its own listeners can reach it through the getter. Cancel
     * swaps it for the service info dialog; settings dismisses it and opens the location service
     * settings.
     */
    public AlertDialog epcotEnabledLocationServiceDialog(SiteCoreData data, String title) {
        newLocatServiceDialog = new EpcotAlertDialog.Builder(this)
                .message(title)
                .positiveButton(getPopupContent(data, "settings_button"))
                .negativeButton(getPopupContent(data, "cancel_button"))
                .setListener(new DialogButtonClickListener() {
                    @Override
                    public void onNegativeButtonClick() {
                        getNewLocatServiceDialog(HomeActivityWrapper.this).dismiss();
                        ActivityHelper.showWithCheck(getNewLocationServiceInfoDialog(HomeActivityWrapper.this));

                    }

                    @Override
                    public void onPositiveButtonClick() {
                        getNewLocatServiceDialog(HomeActivityWrapper.this).dismiss();
                        ActivityHelper.gotoLocationSerViceSettings(HomeActivityWrapper.this);

                    }
                }).build().create();

        return newLocatServiceDialog;

    }

    /**
     * Same pattern as the service dialog: cancel shows the permission info dialog, and the
     * positive button opens the app's location permission settings.
     */
    public AlertDialog epcotEnabledLocationPermissionDialog(SiteCoreData data, String title) {
        newLocationPermitionDialog = new EpcotAlertDialog.Builder(this)
                .message(title)
                .positiveButton(getPopupContent(data, "settings_button"))
                .negativeButton(getPopupContent(data, "cancel_button"))
                .setListener(new DialogButtonClickListener() {
                    @Override
                    public void onNegativeButtonClick() {
                        getNewLocationPermitionDialog(HomeActivityWrapper.this).dismiss();
                        ActivityHelper.showWithCheck(getNewLocaPermiInfoDialog(HomeActivityWrapper.this));

                    }

                    @Override
                    public void onPositiveButtonClick() {
                        getNewLocationPermitionDialog(HomeActivityWrapper.this).dismiss();
                        gotoLocationPermissionSettingsFromWrapper(HomeActivityWrapper.this);

                    }
                }).build().create();

        return newLocationPermitionDialog;

    }

    public AlertDialog epcotEnabledLocationInfoDialog(SiteCoreData data, String title, String msg) {
        newLocaPermiInfoDialog = new EpcotAlertDialog.Builder(this)
                .title(title)
                .message(msg)
                .positiveButton(getPopupContent(data, "ok_button"))
                .setListener(new DialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        // With the popup blocker enabled, OK sends the user to permission settings
                        // and leaves the dialog open, so it cannot simply be dismissed.
                        if (AppConfig.instance().getGeneralConfig().isEnableLocationPopUpBlocker()) {
                            gotoLocationPermissionSettingsFromWrapper(HomeActivityWrapper.this);
                        } else {
                            getNewLocaPermiInfoDialog(HomeActivityWrapper.this).dismiss();

                        }

                    }
                }).build().create();

        return newLocaPermiInfoDialog;
    }

    public AlertDialog epcotEnabledLocationServiceInfoDialog(SiteCoreData data, String title, String msg) {
        newLocationServiceInfoDialog = new EpcotAlertDialog.Builder(this)
                .title(title)
                .message(msg)
                .positiveButton(getPopupContent(data, "ok_button"))
                .setListener(() -> HomeActivityWrapper.this.epcotServiceInfoDialogPositiveClick())
                .build().create();

        return newLocationServiceInfoDialog;

    }


    /**
     * Null or empty server texts fall back to the bundled educational popup strings; when there is
     * no site-core data at all, this is logged.
     */
    public void initLocationPopUpFlow() {

        String popUpDescription = "";
        String popUpTitle = "";
        String popUpOkText = "";
        AppConfig.instance().getGeneralConfig().isEnableShowLaterButton();

        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            if (BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent() != null) {
                popUpDescription = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_description");
                popUpTitle = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_title");
                popUpOkText = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_ok_button_text");
            }
        } else {
            Logger.e(Logger.Type.Sitecore, "Null");
        }

        String dialogDescription = TextUtils.isEmpty(popUpDescription) ?
                getString(R.string.educational_popup_desc) : popUpDescription;
        String dialogTitle = TextUtils.isEmpty(popUpTitle) ?
                getString(R.string.educational_popup_title) : popUpTitle;
        String dialogOkMsg = TextUtils.isEmpty(popUpOkText) ?
                getString(R.string.educational_popup_Ok) : popUpOkText;

        new EpcotAlertDialog.Builder(this)
                .title(dialogTitle)
                .message(dialogDescription)
                .positiveButton(dialogOkMsg)
                .setListener(() -> locationPopUpFlowOkClick())
                .build().show();
    }

    /**
     * Follows the same fallback rules as initLocationPopUpFlow, with an extra cancel text, and
     * uses the ROW OK handler.
     */
    public void initLocationPopUpFlowROW() {

        String popUpDescription = "";
        String popUpTitle = "";
        String popUpOkText = "";
        String popUpCancelText = "";
        AppConfig.instance().getGeneralConfig().isEnableShowLaterButton();

        if (BetdroidApplication.instance().getSiteCoreData() != null &&
                BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent() != null) {

            popUpDescription = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_description");
            popUpTitle = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_title");
            popUpOkText = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_ok_button_text");
            popUpCancelText = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("educational_popup_cancel_button_text");

        }

        final String dialogDescription = TextUtils.isEmpty(popUpDescription) ?
                getString(R.string.educational_popup_desc) : popUpDescription;
        final String dialogTitle = TextUtils.isEmpty(popUpTitle) ?
                getString(R.string.educational_popup_title) : popUpTitle;
        final String dialogOkMsg = TextUtils.isEmpty(popUpOkText) ?
                getString(R.string.educational_popup_Ok) : popUpOkText;
        final String dialogCancelMsg = TextUtils.isEmpty(popUpCancelText) ?
                getString(R.string.educational_popup_cancel) : popUpCancelText;

        new EpcotAlertDialog.Builder(this)
                .title(dialogTitle)
                .message(dialogDescription)
                .positiveButton(dialogOkMsg)
                .setListener(() -> locationPopUpFlowRowOkClick())
                .build().show();
    }

    public LocationHelper getLocationHelper() {
        return locationHelper;
    }
}
