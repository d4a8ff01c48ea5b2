package com.dalmenia.betdroid_lib.ui.activity;
import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.UpdateDataListener;
import com.dalmenia.betdroid_lib.eventbus.NevadaEventListener;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.nativeNetwork.location.NevadaLocationService;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.InterceptorLoginHandler;
import com.dalmenia.kibana.model.KibanaEventTracker;

import web.WebContainer;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Activity layer that reacts to permission results, lifecycle callbacks and the lobby broadcast,
 * and drives the web container, idle-session dialogs and location checks; the concrete home screen
 * subclasses it.
 */
public abstract class HomeActivityWrapper extends HomeActivity implements NetworkManager.ConnectionListener, NevadaEventListener, UpdateDataListener<SiteCoreData>  {

    /**
     * Set elsewhere before a state switch; onResume clears it and returns early so one resume
     * skips the idle-dialog, location and geolocation steps.
     */
    public static boolean isFromNativeStateSwitcher = false;
    ActivityResultLauncher activityResultLauncher;
    /**
     * Set before opening system settings; onResume only acts on it when mandatory location is
     * enabled, then clears it and re-checks the location permission.
     */
    public static boolean isFromSettingsScreen = false;
    private NevadaLocationService locationServices;
    private AlertDialog newLocationPermitionDialog;
    private boolean isNotificationPermissionDenied = false;
    private boolean isBiometricDisplayed;
    public WebContainer webContainer;
    private AlertDialog idleTimeOutDialog;
    public IdleTimeoutTask idleTimeoutTask;
    private boolean mSliderGameOpened;
    /**
     * Callback for a pending file chooser; each failure path hands it null so the chooser is
     * answered rather than left open.
     */
    private ValueCallback<Uri[]> mUploadMessages;
    /**
     * Remembers the file-scheme URI of the photo file, while the camera app is given a
     * FileProvider URI for the same file.
     */
    private Uri mCapturedImageURI = null;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes: 3 and 2 are camera, 77 is location, 87 is notifications and 78 is
        // Bluetooth. Code 3 is the one openCamera passes when it asks for camera permissions.
        switch (requestCode) {
            case 3: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                    KibanaEventTracker.getInstance().logAppPermission("CameraEnable");
                    Logger.e(Logger.Type.Permission, "Permission Granted.");
                } else {
                    // The null result is only sent, and the denial only logged, when a chooser
                    // callback is waiting.
                    if (mUploadMessages != null) {
                        mUploadMessages.onReceiveValue(null);
                        Logger.e(Logger.Type.Permission, "Permission Denied.");
                        KibanaEventTracker.getInstance().logAppPermission("CameraDenied");
                    }
                }
                break;
            }
            case 2: {
                if (grantResults.length > 0) {
                    // One result means only one permission was requested; with two or more, only
                    // the first two results are checked and both must be granted.
                    if (grantResults.length == 1) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // if we have atleast one permission, start the camera
                            openCamera();
                            KibanaEventTracker.getInstance().logAppPermission("CameraEnable");
                        } else {
                            if (mUploadMessages != null) {
                                mUploadMessages.onReceiveValue(null);
                            }
                            KibanaEventTracker.getInstance().logAppPermission("CameraDenied");
                        }
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                        KibanaEventTracker.getInstance().logAppPermission("CameraEnable");
                    } else {
                        if (mUploadMessages != null) {
                            mUploadMessages.onReceiveValue(null);
                        }
                        KibanaEventTracker.getInstance().logAppPermission("CameraDenied");
                    }
                } else {
                    // An empty result array can arrive when the request is interrupted; this line,
                    // unlike the others, does not check for a null callback.
                    mUploadMessages.onReceiveValue(null);
                }
                break;
            }
            case 77:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //location permission request is accepted
                    KibanaEventTracker.getInstance().logAppPermission("LocationEnable");
                    if (!ActivityHelper.isLocationServiceEnabled(this)) {
                        enableLocationservice();
                    } else {
                        consumeLocation();
                    }
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    //location permission request denied
                    KibanaEventTracker.getInstance().logAppPermission("LocationDenied");
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
                    boolean showRationale2 = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    Logger.e(Logger.Type.Permission, "showRationale" + showRationale + " " + showRationale2);
                    // Brands that are standalone apps, not on VelveTec standalone and without
                    // mandatory location, record a permanent denial and show the primer dialog
                    // instead of asking again.
                    if (!BetdroidApplication.instance().getBrandConfig().isVelvetecWithStandAlone() && BetdroidApplication.instance().getBrandConfig().isStandAloneApp() && !isEnableMandatoryLocation()) {
                        // A false rationale after a denial means the user chose not to be asked
                        // again; one false flag out of the two is enough to store the denial.
                        if (!showRationale || !showRationale2) {
                            //Location request permission failed and never ask again was checked
                            Prefs.setLocationPermissionDenied(this);
                        }
                        showOSPrimersDilaog();
                    } else {
                        // While the OS still allows a rationale, ask again; otherwise only a
                        // mandatory-location build shows the dialog that sends the user to
                        // settings.
                        if (showRationale || showRationale2) {
                            Utility.checkAndRequestLocationPermission(this);
                        } else {

                            if (ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                if (isEnableMandatoryLocation()) {
                                    Logger.e(Logger.Type.Permission, "set to never ask again");
                                    ActivityHelper.showWithCheck(newLocationPermitionDialog);
                                }
                            } else {
                                Logger.e(Logger.Type.Permission, "allowed");
                            }
                        }
                    }
                }
                break;
            case 87:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    KibanaEventTracker.getInstance().logAppPermission("PNEnabled");
                    requestLocation();
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    KibanaEventTracker.getInstance().logAppPermission("PNDisabled");
                    // From Android 13 notifications need a runtime permission. While a rationale
                    // can still be shown, the location request waits for the next onResume through
                    // isNotificationPermissionDenied.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        boolean showRationaleNotifications = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);
                        Logger.e("os@@", "showRationaleNotifications-" + showRationaleNotifications);
                        if (showRationaleNotifications) {
                            Prefs.setNotificationClickValue(this, 1);
                            isNotificationPermissionDenied = true;
                            return;
                        }
                    }
                    // A stored value of 1 becomes 2 when the denial is permanent; other values
                    // stay as they are.
                    if (Prefs.getNotificationClickValue(this) == 1)
                        Prefs.setNotificationClickValue(this, 2);
                    Logger.e("showm", "PN-else");
                    requestLocation();
                }
                break;
            case 78:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.e("os@@", "bluetooth-permissionGranted");
                    // Once Bluetooth is granted, VelveTec brands go on to the location primer.
                    if (BetdroidApplication.instance().getBrandConfig().isVelveTecRequired()) {
                        showOSPrimersDilaog();
                    }
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    boolean showRationaleConnect = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_CONNECT);
                    boolean showRationaleScan = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_SCAN);
                    Logger.e("os@@", "bluetooth-showRationaleConnect-" + showRationaleConnect + "-showRationaleScan-" + showRationaleScan);
                    // Ask again while a rationale is allowed; once both are refused for good, only
                    // an explanatory dialog is left.
                    if (showRationaleConnect || showRationaleScan) {
                        Utility.checkAndRequestBluetoothPermission(this, true);
                    } else {
                        String title = getPopupContent(BetdroidApplication.instance().getSiteCoreData(), "location_bluetooth_perm_tittle");
                        String message = getPopupContent(BetdroidApplication.instance().getSiteCoreData(), "location_bluetooth_perm_desc");
                        new EpcotAlertDialog.Builder(this).title(title).message(message).
                                positiveButton(LocaleHelper.getString(this, R.string.ok)).setListener(this::onBluetoothPermissionAcknowledged).build().show();
                    }
                }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (webContainer != null) {
            // With the vanilla check on, no login or foreground message is sent while the loaded
            // URL counts as blocked.
            if (AppConfig.instance().getGeneralConfig().isEnableVanillaCheck()) {
                if (!AppHelper.isVanillaBlocked(webContainer.getWebView().getUrl())) {
                    webContainer.sendMessage(CCBConstants.getFormattedCCBJson("IS_LOGGED_IN", null));
                    webContainer.sendMessage(CCBConstants.getFormattedCCBJson("APP_FOREGRND", null));
                }
            } else {
                webContainer.sendMessage(CCBConstants.getFormattedCCBJson("IS_LOGGED_IN", null));
                webContainer.sendMessage(CCBConstants.getFormattedCCBJson("APP_FOREGRND", null));
            }
            sendForegroundEventToCI();
            if (AppConfig.instance().getGeneralConfig().isEnableGeoCheckForReview()) {
                checkForRegionChanges();
            }
        }
        // A timeout dialog left open across the stop is dismissed and shown again fresh, with the
        // eligibility flag cleared first.
        if (idleTimeOutDialog != null && idleTimeOutDialog.isShowing()) {
            cancelIdleSessionDialogs();
            InterceptorLoginHandler.setIsEligibleIdleTimeoutDialg(false);
            showIdleTimeOutDialogs(idleTimeOutDialog, false);
        }
        // Non-standalone builds check the region only while the application reports a valid state;
        // standalone builds always check.
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            if (BetdroidApplication.instance().isValidSate()) {
                checkRegionOnAppResume();
            }
        } else {
            checkRegionOnAppResume();
        }
    }

    @Override
    public void onSliderClosed() {
        super.onSliderClosed();
        mSliderGameOpened = false;
        // Status bar colours come from stored strings; Color.parseColor throws
        // IllegalArgumentException when a string is not a valid colour.
        ActivityHelper.setStatusBarColor(this, Color.parseColor(Prefs.getStatusTopColor(this)),Color.parseColor(Prefs.getStatusBottomColor(this)));
    }

    @Override
    public void onSliderOpened(boolean isGame) {
        super.onSliderOpened(isGame);
        mSliderGameOpened = true;
        ActivityHelper.setStatusBarColor(this, Color.parseColor(Prefs.getStatusTopColor(this)),Color.parseColor(Prefs.getStatusBottomColor(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("geocomplymanager", "onResume");

        // Finishes the location request that was put off in the notification-permission handler.
        if (isNotificationPermissionDenied) {
            requestLocation();
            isNotificationPermissionDenied = false;
        }
        BetdroidApplication.instance().setAppisInBackground(false);
        if (isEnableMandatoryLocation()) {
            if (isFromSettingsScreen) {
                isFromSettingsScreen = false;
                dismissLocationDialog();
                if (Utility.checkLocationPermission(this)) {
                    consumeLocation();
                } else {
                    Utility.checkAndRequestLocationPermission(this);
                }
            }
            // Only reset on this mandatory-location path.
            isFromOnCreate = false;
            if (isFromNativeStateSwitcher) {
                isFromNativeStateSwitcher = false;
                return;
            }
        }

        if (idleTimeOutDialog != null && idleTimeOutDialog.isShowing()) {
            cancelIdleSessionDialogs();
            InterceptorLoginHandler.setIsEligibleIdleTimeoutDialg(false);
            showIdleTimeOutDialogs(idleTimeOutDialog, false);
        }

        // The location service resumes only when mandatory location is on and it reports that
        // location is required.
        if (isEnableMandatoryLocation()) {
            if (locationServices != null && locationServices.isLocationRequired()) {
                locationServices.appResume();
            }
        }
        // Foreground geolocation restarts only for logged-in users with VelveTec enabled.
        if (Prefs.isEnableVelveTec(BetdroidApplication.instance()) && InterceptorLoginHandler.isLoggedIn) {
            if (BetdroidApplication.instance().getGeoLocationManager() != null) {
                Logger.e(Logger.Type.Location, "foregroundGeolocationStart");
                BetdroidApplication.instance().getGeoLocationManager().startGeolocation(false);
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        // Marked as killed on every stop, since the process may be ended while in the background.
        Prefs.saveAppKilledStatus(true, BetdroidApplication.instance());

        Map<String, String> mDebugInfo = new HashMap<>();
        mDebugInfo.put("enable", String.valueOf(Prefs.isFingerprintLogin(BetdroidApplication.instance())));
        mDebugInfo.put("isLoggedIn", String.valueOf(InterceptorLoginHandler.isLoggedIn));
        mDebugInfo.put("isBioMetricSupported", String.valueOf(Fingerprint.instance().isEnabled()));
        mDebugInfo.put("isKeepMeLoggedInEnabled", String.valueOf(Prefs.getRememberMeEnabledFlag(BetdroidApplication.instance())));
        mDebugInfo.put("appStatus", "terminated");
        // Uses the tracking ID minus one, which points back to the last ID handed out.
        mDebugInfo.put("bioUniqueID", String.valueOf(Prefs.getKIbanaTrackUniqueId(this)-1));
        Prefs.saveBiometricPreferences(mDebugInfo.toString(), BetdroidApplication.instance());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // When the new inactive-session popup is on, touches do not restart the idle timer while
        // the warning dialog is showing, so the warning is not cut short.
        if (Prefs.getShowNewInActiveSessionPopUp(BetdroidApplication.instance())) {
            if (idleTimeoutTask != null && !isIdleWarnDlgShown)
                idleTimeoutTask.scheduleIdleTimeoutTask();
        } else {
            if (idleTimeoutTask != null)
                idleTimeoutTask.scheduleIdleTimeoutTask();
        }
    }

    private boolean isFromOnCreate = false;


    public void onfidoMessage(JSONObject jsonObject) {
    }

    public void openCamera() {
        // Goes on only if the camera permissions are already held; otherwise the request uses code
        // 3 and the result handler calls this method again.
        if (Utility.checkAndRequestCameraPermissions(this, 3)) {
            try {
                File file = createFileName();
                mCapturedImageURI = Uri.fromFile(file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, getPackageName() + ".ui.activity.GvcDocUploadFileprovider", file));
                Logger.i(Logger.Type.HomeActivityWrapper, getPackageName() + ".ui.activity.GvcDocUploadFileprovider");
                // Lets the camera app use the content URI it writes the picture to.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, 1098);
            } catch (IOException e) {
                e.printStackTrace();
                if (mUploadMessages != null) {
                    mUploadMessages.onReceiveValue(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (mUploadMessages != null) {
                    mUploadMessages.onReceiveValue(null);
                }
            }
        }
    }

    public void openGallery() {
        try {
            activityResultLauncher.launch("*/*");
        } catch (Exception e) {
        }
    }

    public void registerLoadLobbyReceiver() {
        // One-shot receiver: it unregisters itself after the first broadcast, whether the reload
        // works or throws.
        loadLobbyUrlReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    Logger.i(Logger.Type.state_switch, "loadLobbyUrlReceiver--onReceive");
                    HomeActivityWrapper.loadLobbyAfterStateSwitchUrlFromWrapper(HomeActivityWrapper.this);
                    HomeActivityWrapper.this.initIdleSessions();
                    UiHelper.setStatusBarColor(HomeActivityWrapper.this);
                    UiHelper.setKensisiConfig(HomeActivityWrapper.this);
                    UiHelper.setFirebaseConfig(HomeActivityWrapper.this);
                    UiHelper.setSSLConfig(HomeActivityWrapper.this);
                    // sync the Kibana logger settings from the current config
                    if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getUrl()
                            != Prefs.getKibanaLoggerUrl(HomeActivityWrapper.this)) {
                        Prefs.setKibanaLoggerUrl(HomeActivityWrapper.this,
                                AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getUrl());
                    }
                    if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnabled()
                            != Prefs.isKIbanaLogerEnabled(HomeActivityWrapper.this)) {
                        Prefs.setEnableKibanaLogger(HomeActivityWrapper.this,
                                AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnabled());
                    }
                    if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnable_session_tracking()
                            != Prefs.isSessionTrackingEnable(HomeActivityWrapper.this)) {
                        Prefs.setEnableSessionTracking(HomeActivityWrapper.this,
                                AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().isEnable_session_tracking());
                    }
                    if (AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getMax_session_count()
                            != Prefs.getSessionTrackingMaxCount(HomeActivityWrapper.this)) {
                        Prefs.SetSessionTrackingMaxCount(HomeActivityWrapper.this,
                                AppConfig.instance().getTrackerConfig().getAppLoggerConfig().getKibanaConfig().getMax_session_count());
                    }
                    // Unregistered on the application context, so it must have been registered
                    // there too, or this throws IllegalArgumentException.
                    BetdroidApplication.instance().unregisterReceiver(HomeActivityWrapper.this.loadLobbyUrlReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                    BetdroidApplication.instance().unregisterReceiver(HomeActivityWrapper.this.loadLobbyUrlReceiver);
                }
            }
        };
    }

    public void sendRiskssessmentInfo(String s) {
        // Throws NullPointerException if called before webContainer is assigned.
        webContainer.sendMessage(s);
    }

    public void setBiometricDisplayed(boolean isBiometricDisplayed) {
        this.isBiometricDisplayed = isBiometricDisplayed;
    }

    private boolean isIdleWarnDlgShown = false;

}
