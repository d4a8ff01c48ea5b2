/*
 * Runs a geolocation loop for a logged-in session that the server steers. startSession sends an
 * initialize request through GeoRequestDispatcher. Each reply reaches onRequestSuccess as a
 * command that either schedules another check, starts a VelveTec location request or stops the
 * manager. Location results come back through the VelveTecClient listener callbacks, which send
 * the encrypted response or the error code back to the server, and that reply drives the next
 * step. The stopped flag gates every outgoing request, pendingRequest keeps the last one for
 * delayed retries, and one Handler carries the delayed polls and retries; with beacons enabled,
 * the client's continuous updating replaces that handler polling.
 */
package geolocation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import app.logging.AppLogger;

import callback.LocationCallback;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.InterceptorLoginHandler;
import com.dalmenia.kibana.KinesisLogger;
import com.dalmenia.kibana.model.KibanaAPIDetailsEvent;
import com.dalmenia.kibana.model.KibanaCCBEvent;
import com.dalmenia.kibana.model.KibanaEnumType;
import com.dalmenia.kibana.model.KibanaEventDetails;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.velvetec.client.ClientDeviceConfigListenerNotFoundException;
import com.velvetec.client.DependenciesNotFoundException;
import com.velvetec.client.VelveTecClient;
import com.velvetec.client.VelveTecClientBluetoothListener;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientException;
import com.velvetec.client.VelveTecClientGeolocationCancellationListener;
import com.velvetec.client.VelveTecClientIntegrationSuggestion;
import com.velvetec.client.VelveTecClientIntegrationSuggestionListener;
import com.velvetec.client.VelveTecClientIpChangeListener;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.VelveTecClientStopUpdatingListener;
import com.velvetec.client.GeolocationInProgressException;
import com.velvetec.client.IncompatibleTargetSDKVersionException;
import com.velvetec.client.InvalidLicenseFormatException;
import com.velvetec.client.IsUpdatingLocationException;
import com.velvetec.client.NetworkConnectionException;
import com.velvetec.client.ReasonCode;

import dispatch.GeoRequestDispatcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is the callback target both for the server requests it dispatches (as
 * LocationCallback) and for VelveTec client events. Several callbacks cast context to HomeActivity
 * or HomeActivityWrapper, so the Activity given to the constructor must be one of those for those
 * paths to work.
 */
public class GeoLocationManager implements VelveTecClientListener, LocationCallback,
        VelveTecClientDeviceConfigListener, VelveTecClientStopUpdatingListener,
        VelveTecClientBluetoothListener, VelveTecClientIpChangeListener,
        VelveTecClientGeolocationCancellationListener, VelveTecClientIntegrationSuggestionListener {
    public static final String TAG = "c";
    /**
     * Both status constants are used only as keys of errorMessages, which feeds a log line.
     */
    private static final int STATUS_FORBIDDEN = 403;
    private static final int STATUS_SERVER_ERROR = 500;

    /**
     * The three commands a server reply can carry; onRequestSuccess maps the reply's "command"
     * string to one of them through commandsByName.
     */
    public enum PosApiCommand {
        WAIT_AND_CHECK,
        FETCH_LOCATION,
        KILL
    }

    /**
     * Lookup from status code to text, read only by the log line in onRequestFailure; a code that
     * is not present logs as null.
     */
    private static Map errorMessages = new HashMap();
    private Context context;
    private GeoRequestDispatcher requestDispatcher;
    private AlertDialog locationPermissionDialog = null;
    private AlertDialog bluetoothDialog = null;
    /**
     * Maps "WaitAndCheck", "FetchLocation" and "Kill" to their enum values; any other string finds
     * no entry.
     */
    private static Map commandsByName = new HashMap();
    /**
     * Issued by the server in WAIT_AND_CHECK and FETCH_LOCATION replies and sent back in every
     * later check, update and error request.
     */
    private String tokenId;
    /**
     * Set only when a WAIT_AND_CHECK reply contains it, so a reply without it keeps the previous
     * value for the next CheckLocationRequest.
     */
    private String minLocFlag;

    /**
     * Built with new Handler() in the constructor, so it binds to the constructor's thread, which
     * must have a Looper. It holds both the WAIT_AND_CHECK polls and the failure retries, and stop
     * and removeQueueCalls cancel them together.
     */
    private Handler handler;
    private String sessionToken, userToken;
    /**
     * While true, dispatchRequest and triggerGeolocation return without doing anything;
     * startSession, setStopped, setActive and startGeolocation can clear it.
     */
    private boolean stopped;
    /**
     * 30000 ms, so a failed request is resent 30 seconds later; the field is static, so all
     * instances share it.
     */
    private static int retryDelayMs = 30000;
    private VelveTecClient velveTecClient;
    /**
     * The last request that dispatchRequest sent, kept so that onRequestFailure can resend it;
     * stop clears it.
     */
    private posapi.GeoApi.GeoRequest pendingRequest;
    /**
     * Cleared by startSession, so only the first FETCH_LOCATION after a session start is reported
     * with the Login reason.
     */
    private boolean loginReasonSent;
    /**
     * Only setGeoIpCallPending changes it; while it is true, resumeLocationCheck takes the IP-call
     * branch instead of checking location.
     */
    private boolean geoIpCallPending = false;
    private boolean logoutRequested = false;
    /**
     * Set by resumeLocationCheck when the app returns to the foreground. A WAIT_AND_CHECK reply or
     * a successful geolocation clears it. While set, checkLocation keeps the resume reason and
     * FETCH_LOCATION reports POST_INTERVAL_FOREGROUND.
     */
    private boolean locationCheckPending;

    /**
     * Zero means no timing is running. A request sets it only when it is zero, and every result,
     * failure or cancellation resets it, so the logged duration covers the first request up to the
     * result.
     */
    private long requestStartTime = 0;
    /**
     * Label for which path started the current request; the duration events send it as their
     * request URL.
     */
    private String requestSource;

    static {
        errorMessages.put(STATUS_SERVER_ERROR, "General backend error");
        errorMessages.put(STATUS_FORBIDDEN, "Gameplay with RealMoney not allowed");
        commandsByName.put("WaitAndCheck", PosApiCommand.WAIT_AND_CHECK);
        commandsByName.put("FetchLocation", PosApiCommand.FETCH_LOCATION);
        commandsByName.put("Kill", PosApiCommand.KILL);
    }

    /**
     * The client setup is best-effort. On any failure velveTecClient stays null and every later
     * call that uses it is skipped.
     */
    public GeoLocationManager(Activity context) {
        this.context = context;
        requestDispatcher = new GeoRequestDispatcher(AppConfig.instance());
        handler = new Handler();

        try {
            velveTecClient = VelveTecClient.getInstance(context);
            velveTecClient.setEventListener(this);
            // The bluetooth listener is registered only in beacon mode, the mode that uses
            // continuous updating.
            if (isBeaconsEnabled()) {
                velveTecClient.setBluetoothListener(this);
            }
            velveTecClient.setStopUpdatingListener(this);
            velveTecClient.setDeviceConfigEventListener(this);
        } catch (DependenciesNotFoundException dnfe) {
            dnfe.printStackTrace();
           AppLogger.debug(TAG, "VelveTecClient was not created. Exception: " + dnfe.getMessage());
        } catch (IncompatibleTargetSDKVersionException itsdke) {
            itsdke.printStackTrace();
            AppLogger.log(TAG, "VelveTecClient was not created. Exception: " + itsdke.getMessage());
        }catch (Exception itsdke) {
            itsdke.printStackTrace();
            AppLogger.log(TAG, "VelveTec Generic Exception: " + itsdke.getMessage());
        }
    }

    /**
     * Becomes true when a failed request reports that the server wants a logout.
     */
    public boolean isLogoutRequested() {
        return logoutRequested;
    }

    public VelveTecClient getVelveTecClient() {
        return velveTecClient;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    /**
     * Both flags are reset before the initialize request goes out. A manager stopped earlier
     * accepts requests again, and the next FETCH_LOCATION counts as a login.
     */
    public void startSession(PosSession session) {
        sessionToken = session.getPosTokens().getSessionToken();
        userToken = session.getPosTokens().getUserToken();

        stopped = false;
        loginReasonSent = false;
        initializeLocation(sessionToken, userToken, this);
    }

    /**
     * Sets up the client for one location round: user, reason, license, language, session key,
     * server time and phone number. It then either requests a single geolocation or, with beacons,
     * starts continuous updating; exceptions from those two calls are caught and printed here. The
     * result arrives later in onGeolocationAvailable or onGeolocationFailed.
     */
    private void triggerGeolocation(String licenseKey, String userId, String reason, ReasonCode reasonCode, String sessionKey, String timeOfOccurrence, String phoneNumber) throws GeolocationInProgressException, InvalidLicenseFormatException, IsUpdatingLocationException {
        AppLogger.debug(TAG, "Trigger Geolocation. UserId: " + userId + " Reason: " + reason + " TimeOfOccuerence: " + timeOfOccurrence);

        if (stopped) {
            AppLogger.debug(TAG, "VelveTecClient was stopped");
            return;
        }

        if (velveTecClient == null) {
            AppLogger.debug(TAG, "VelveTecClient doesn't exist");
            return;
        }

        velveTecClient.setUserId(userId);
        velveTecClient.setGeolocationReason(reason);
        velveTecClient.setLicense(licenseKey);
        velveTecClient.setReasonCode(reasonCode);
        String currentLanguageCode = LocaleHelper.getCurrentLanguage();
        //Current language code can be in the format like en-US, we need to pass just "en". Hence spliting the code and passing the 0th index.
        if (currentLanguageCode.contains("-") || currentLanguageCode.contains("_")) {
            // For example "en-US" splits with a limit of 2 into "en" and "US", and "en" is kept.
            currentLanguageCode = currentLanguageCode.split("[-_]", 2)[0];
        }

        // A code with no separator that is longer than two letters is cut down, e.g. "fil" becomes
        // "fi".
        if (currentLanguageCode.length() > 2) {
            currentLanguageCode = currentLanguageCode.substring(0, 2);
        }
        AppLogger.log("lang@@@", "lanaguge-" + currentLanguageCode);
        velveTecClient.getCustomFields().put("language", currentLanguageCode); //language of the phone;
        velveTecClient.getCustomFields().put("session_key", sessionKey); //session key of the user
        velveTecClient.setUserSessionID(sessionKey);
        // timeOfOccurrence must hold a number in parentheses, otherwise this throws; the
        // FETCH_LOCATION runnable that calls this method catches it.
        timeOfOccurrence = formatTimeOfOccurrence(timeOfOccurrence); //should be in the format: "yyyy-MM-dd'T'HH:mm:ssZ";

        velveTecClient.getCustomFields().put("time_of_occurrence", timeOfOccurrence);
        velveTecClient.getCustomFields().put("userPhoneNumber", phoneNumber);
        try {
            AppLogger.info("velvetec_number", "main_call");
            if (velveTecClient != null) {
                if (!isBeaconsEnabled()) {
                    // An existing start time is kept, so triggering again before a result does not
                    // restart the measured duration.
                    if (requestStartTime <= 0) {
                        this.requestStartTime = System.currentTimeMillis();
                    }
                    requestSource = "velvetec_init";
                    velveTecClient.requestGeolocation();
                } else {
                    velveTecClient.startUpdating();
                }
            }
        } catch (DependenciesNotFoundException e) {
            e.printStackTrace();
        } catch (NetworkConnectionException e) {
            e.printStackTrace();
        } catch (InvalidLicenseFormatException e) {
            e.printStackTrace();
        } catch (ClientDeviceConfigListenerNotFoundException e) {
            e.printStackTrace();
        } catch (IncompatibleTargetSDKVersionException e) {
            e.printStackTrace();
        } catch (IsUpdatingLocationException e) {
            e.printStackTrace();
        } catch (GeolocationInProgressException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets stopped first, so requests still arriving are dropped. It then stops the IP watcher,
     * cancels queued polls and retries, clears the retry target, stops beacon updating and
     * invalidates the user session on the client.
     */
    public void stop() {
        try {
            AppLogger.debug(TAG, "GeoLocationClient was stoped");
            stopped = true;
            if (velveTecClient != null) {
                if (velveTecClient.isMyIpServiceRunning()) {
                    velveTecClient.stopMyIpService();
                }
            }
            if (handler != null)
                handler.removeCallbacksAndMessages(null);
            pendingRequest = null;

            if (isBeaconsEnabled()) {
                if (velveTecClient != null) {
                    velveTecClient.stopUpdating();
                }
            }
            // This runs even when velveTecClient is null; the resulting exception is swallowed by
            // the catch below, after the earlier steps have already run.
            velveTecClient.invalidateUserSession();
        } catch (Exception ed) {
            ed.printStackTrace();
        }
    }

    /**
     * Pauses polling without setting stopped. Without beacons and with a handler, it only cancels
     * the queued polls and retries and keeps pendingRequest, so startGeolocation can resume;
     * otherwise it stops client updating.
     */
    public void stopGeoPoolInBackground(boolean inBackground) {
        AppLogger.debug(TAG, "stoppedgeopoolBackground-removedcallbacks");
        // Without beacons the polling runs on the handler; otherwise the client keeps updating
        if (!isBeaconsEnabled()) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                return;
            }
        }
        if (velveTecClient != null) {
            velveTecClient.stopUpdating();
        }
    }


    /**
     * Asks for the next step. Without beacons it sends a CheckLocationRequest carrying tokenId and
     * minLocFlag, whose reply comes back to onRequestSuccess. With beacons it starts client
     * updating instead and sends nothing to the server.
     */
    private void checkLocation(String sessionToken, String userToken, LocationCallback locationCallback, String tokenId) {
        AppLogger.debug(TAG, "Check Location:\n tokenId: " + tokenId);

        // During a foreground resume the reason set by resumeLocationCheck stays in place;
        // otherwise the regular interval reason from resources is applied.
        if (!locationCheckPending) {
            if (velveTecClient != null) {
                velveTecClient.setGeolocationReason(context.getResources().getString(R.string.gl_reason));
            }
        }
        if (!isBeaconsEnabled()) {
            dispatchRequest(new georequest.CheckLocationRequest(sessionToken, userToken, locationCallback, tokenId, minLocFlag));
        } else {
            if (velveTecClient != null) {
                try {
                    AppLogger.debug(TAG, "velvetecClient.isUpdating()-CheckPosApi-" + velveTecClient.isUpdating());
                    velveTecClient.startUpdating();
                } catch (DependenciesNotFoundException e) {
                    e.printStackTrace();
                } catch (NetworkConnectionException e) {
                    e.printStackTrace();
                } catch (InvalidLicenseFormatException e) {
                    e.printStackTrace();
                } catch (ClientDeviceConfigListenerNotFoundException e) {
                    e.printStackTrace();
                } catch (IncompatibleTargetSDKVersionException e) {
                    e.printStackTrace();
                } catch (IsUpdatingLocationException e) {
                    e.printStackTrace();
                } catch (GeolocationInProgressException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Sends the client's encrypted result to the server; the reply is handled in onRequestSuccess
     * like any other command.
     */
    private void updateLocation(String sessionToken, String userToken, LocationCallback locationCallback, String geComplyResponse, String tokenId) {
        AppLogger.debug(TAG, "Update Location:\n tokenId: " + tokenId + "encryptedVelveTecResponse: " + geComplyResponse);
        dispatchRequest(new georequest.UpdateLocationRequest(sessionToken, userToken, locationCallback, geComplyResponse, tokenId));
    }

    private void initializeLocation(String sessionToken, String userToken, LocationCallback locationCallback) {
        AppLogger.debug(TAG, "Initialize Location");
        dispatchRequest(new georequest.InitializeLocationRequest(sessionToken, userToken, locationCallback));
    }

    /**
     * Reports a client failure code and text to the server; the reply also comes back to
     * onRequestSuccess.
     */
    private void notifyError(String sessionToken, String userToken, int statusCode, String message, String tokenId, LocationCallback locationCallback) {
        AppLogger.debug(TAG, "Notify Error Location:\n" + "errorCode: " + statusCode + " errorMessage: " + message + "tokenId: " + tokenId);
        dispatchRequest(new georequest.ErrorNotifyRequest(sessionToken, userToken, statusCode, message, tokenId, locationCallback));
    }

    /**
     * Reads the text between the first "(" and the first ")" as a long and passes it to Date,
     * which treats it as milliseconds since the epoch. For example "x(1000)y" yields 1000. If
     * either parenthesis is missing, substring throws; a non-numeric value makes parseLong throw.
     */
    private String formatTimeOfOccurrence(String timeOfOccurence) {
        int startIndex = timeOfOccurence.indexOf("(");
        int endIndex = timeOfOccurence.indexOf(")");
        long seconds = Long.parseLong(timeOfOccurence.substring(startIndex + 1, endIndex));
        Date date = new Date(seconds);
        // Locale.US keeps the digits and format stable whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

        return format.format(date);

    }

    /**
     * The only path from this class to the dispatcher. When stopped, the request is dropped and
     * pendingRequest keeps its older value. Otherwise the request is dispatched and becomes the
     * request a failure retry resends.
     */
    private void dispatchRequest(posapi.GeoApi.GeoRequest geoRequest) {
        if (stopped) {
            AppLogger.debug(TAG, "VelveTecClient was stopped");
            return;
        }
        requestDispatcher.dispatch(geoRequest);
        pendingRequest = geoRequest;
    }

    /**
     * Reads the feature flag on every call, so each caller decides between handler polling and
     * client updating from the current config.
     */
    public boolean isBeaconsEnabled() {
        return AppConfig.instance().getFeaturesConfig().isEnableBeacons();
    }

    /**
     * Replies that arrive while the app is in the background are dropped before any command is
     * handled, so no next poll is scheduled; resumeLocationCheck restarts the loop later.
     * Attributes may be absent or JSON null, and then responseAttributes stays null.
     */
    @Override
    public void onRequestSuccess(String requestUrl, JSONObject response) throws JSONException {
        String commandName = response.getString("command");
        JSONObject responseAttributes = null;
        if (response.has("Attributes") && !response.isNull("Attributes")) {
            responseAttributes = response.getJSONObject("Attributes");
        }
        AppLogger.debug(TAG, "onRequestSuccess: command name " + commandName);
        AppLogger.debug(TAG, "GeoLocationRequestSuccess");

        if (BetdroidApplication.instance().isAppisInBackground()) {
            return;
        }

        // A command name missing from commandsByName yields null here; it is handled like the
        // default branch, since switching on a null enum would throw NullPointerException.
        PosApiCommand command = (PosApiCommand) commandsByName.get(commandName);
        if (command == null) {
            AppLogger.warn(TAG, "Wrong command type in POS API GeoLocation response");
            stop();
        } else switch (command) {
            case WAIT_AND_CHECK:
                logCcbEvent("WAIT_AND_CHECK_VELVETEC");
                AppLogger.warn(TAG, "WAIT_AND_CHECK_VELVETEC");
                tokenId = responseAttributes.getString("tokenId");
                // A WAIT_AND_CHECK reply ends a foreground resume, so later checks and fetches use
                // the interval reason.
                locationCheckPending = false;
                if (responseAttributes.has("minLocFlag")) {
                    minLocFlag = responseAttributes.getString("minLocFlag");
                }
                // Used as the postDelayed delay in milliseconds; e.g. a value of 60000 runs
                // checkLocation one minute later with the tokenId just stored.
                long time = responseAttributes.getLong("timeForNextCall");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkLocation(sessionToken, userToken, GeoLocationManager.this, tokenId);
                    }
                }, time);
                break;
            case FETCH_LOCATION:
                logCcbEvent("FETCH_LOCATION_VELVETEC");
                AppLogger.warn(TAG, "FETCH_LOCATION_VELVETEC");
                final JSONObject attributes = responseAttributes;
                // The location request is posted to the main looper whichever thread delivered the
                // reply. optString returns empty strings for missing attributes instead of
                // throwing.
                Handler locationHandler = new Handler(context.getMainLooper());
                locationHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            tokenId = attributes.optString("tokenId");
                            String timeOnServer = attributes.optString("timeOnServer");
                            String otp = attributes.optString("otp");
                            String license = attributes.optString("licenseCode");
                            String userId = attributes.optString("userId");
                            String phoneNumber = attributes.optString("mobileNumber");

                            String reason;
                            ReasonCode reasonCode;
                            // The first fetch after startSession gives Login, a pending foreground
                            // resume gives POST_INTERVAL_FOREGROUND, and any other fetch gives
                            // INTERVAL.
                            if (!loginReasonSent) {
                                loginReasonSent = true;
                                reason = "Login";
                                reasonCode = ReasonCode.LOGIN;
                            } else if (locationCheckPending) {
                                reason = "BackgroundToForeGround-GeoPool";
                                reasonCode = ReasonCode.POST_INTERVAL_FOREGROUND;
                            } else {
                                reason = context.getResources().getString(R.string.gl_reason);
                                reasonCode = ReasonCode.INTERVAL;
                            }
                            AppLogger.info("ipAddress-api", "main_geComply_call_starts");
                            triggerGeolocation(license, userId, reason, reasonCode, otp, timeOnServer, phoneNumber);
                        } catch (VelveTecClientException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case KILL:
                logCcbEvent("KILL_VELVETEC");
                AppLogger.warn(TAG, "KILL_VELVETEC");
                // When the kill is ignored, the method returns here, so the detection/location
                // success hook below is skipped.
                if (AppConfig.instance().getFeaturesConfig().isIgnoreKillCommand()) {
                    return;
                }
                stop();
                break;
            default:
                AppLogger.warn(TAG, "Wrong command type in POS API GeoLocation response");
                stop();
                break;
        }
        // Reached for unknown commands, WAIT_AND_CHECK, FETCH_LOCATION and KILL commands that are
        // not ignored; the URL test limits the activity callback to detection/location replies.
        if (requestUrl.contains("detection/location")) {
            ((HomeActivity) context).onGeoLocationSuccess();
        }
    }

    @Override
    public void onRequestFailure(String message, int statusCode, boolean logoutRequested) {
        AppLogger.debug(TAG, "statusCode: " + statusCode + "message: " + errorMessages.get(statusCode));
        if (logoutRequested) {
            setLogoutRequested(true);
           ((HomeActivityWrapper) context).runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   ((HomeActivityWrapper) context).webContainer.postMessage("{\"eventName\":\"LOGOUT\"}");
               }
           });
        }else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchRequest(pendingRequest);
                }
            }, retryDelayMs);
        }
    }

    @Override
    public void onGeolocationAvailable(String encryptedVelveTecResponse) {
        logApiDurationEvent(encryptedVelveTecResponse, true, this.requestStartTime, System.currentTimeMillis());
        this.requestStartTime = 0;
        locationCheckPending = false;

        if (InitializeManager.getInstance().isAppFromPlayMarket(context)){
            if (AppConfig.instance().getPlayMarketConfig() != null
                    && AppConfig.instance().getPlayMarketConfig().isGeoPoolReq()) {
                AppLogger.debug(TAG, "GeoLocation available. VelveTec data success");
                updateLocation(sessionToken, userToken, GeoLocationManager.this, encryptedVelveTecResponse, tokenId);
            }
        }else {
            if (AppConfig.instance().getGeneralConfig() != null
                    && AppConfig.instance().getGeneralConfig().isGeoPoolReq()) {
                AppLogger.debug(TAG, "GeoLocation available. VelveTec data success");
                updateLocation(sessionToken, userToken, GeoLocationManager.this, encryptedVelveTecResponse, tokenId);
            }

        }

        // The IP watcher starts only when IP-change polling is on and the separate IP detection is
        // off; its result arrives in onMyIpSuccess.
        if (!AppConfig.instance().getFeaturesConfig().isiPChangeVelveTecPoll()) {
            return;
        }
        if (AppConfig.instance().getFeaturesConfig().isEnableEntainIPDetection()) {
            return;
        }

        if (velveTecClient != null) {
            if (!velveTecClient.isMyIpServiceRunning()) {
                AppLogger.log("geolocationmanager-ipaddress", "isMyIpRunning" + velveTecClient.isMyIpServiceRunning());
                velveTecClient.startMyIpService(GeoLocationManager.this);
            }
        }

    }


    @Override
    public void onGeolocationFailed(com.velvetec.client.Error error, String encryptedVelveTecResponse) {
        logApiDurationEvent(requestSource, false, this.requestStartTime, System.currentTimeMillis());
        this.requestStartTime = 0;
        if (!InterceptorLoginHandler.isLoggedIn) {
            AppLogger.log(TAG, "isloggedIn-" + InterceptorLoginHandler.isLoggedIn);
            return;
        }
        AppLogger.debug(TAG, "GeoLocation is not avaialeble. VelveTec data failed. Error message: " + encryptedVelveTecResponse + " ErrorCode: " + Integer.toString(error.getCode()));
        notifyError(sessionToken, userToken, error.getCode(), encryptedVelveTecResponse, tokenId, GeoLocationManager.this);
    }

    @Override
    public void onMyIpSuccess(String ipAddress) {

        if (!AppConfig.instance().getFeaturesConfig().isiPChangeVelveTecPoll()) {
            return;
        }

        if (AppConfig.instance().getFeaturesConfig().isEnableEntainIPDetection()) {
            return;
        }
        BetdroidApplication.instance().setIpAddressFromPos(ipAddress);

        try {
            AppLogger.log(TAG, "ipaddress-" + ipAddress);
            if (velveTecClient != null) {
                if (!BetdroidApplication.instance().isAppisInBackground()) {
                    velveTecClient.getCustomFields().put("geo_ip_detect", "gc_ip_change_detect");
                    velveTecClient.ackMyIpSuccess();
                    velveTecClient.setGeolocationReason("IpChange-velveTec");
                    velveTecClient.setReasonCode(ReasonCode.IP_CHANGE);

                    if (requestStartTime <= 0) {
                        requestStartTime = System.currentTimeMillis();
                    }
                    requestSource = "velvetec_IP_change";
                    velveTecClient.requestGeolocation();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMyIpFailure(int code, String message, long l) {
        // A failed IP lookup is only logged; no retry or request follows from it.
        Log.e("geolocationmanager", "ipaddress-faili-" + code + "s" + message + "l" + l);

    }

    @Override
    public void onIntegrationSuggestionUpdates(List<VelveTecClientIntegrationSuggestion> list) {
        try {
            for (VelveTecClientIntegrationSuggestion suggestion : list) {
                int code = suggestion.getCode();
                VelveTecClientIntegrationSuggestion.Level level = suggestion.getLevel();
                boolean isRequired = suggestion.getLevel() == VelveTecClientIntegrationSuggestion.Level.REQUIRED;
                String message = suggestion.getSuggestionMessage();
                logApiEvent("VelveTecClientIntegrationSuggestion", code +"-"+"Message-"+message, isRequired);
                AppLogger.debug("Suggestion", "Code: " + code + ", Level: " + level + ", Message: " + message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGeolocationCancellationFinished(boolean status, String message) {
        try {
            logApiEvent("Velvetec-onGeolocationCancellationFinished", message, status);
            this.requestStartTime = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStopUpdating(com.velvetec.client.Error error, String message) {
        AppLogger.log(TAG, "onStopUpdating" + error.getMessage() + "-" + error.getCode());
    }

    @Override
    public boolean onLocationServicesDisabled(Set set) {

        return false;
    }

    @Override
    public void onBluetoothDisable(String message) {
        AppLogger.log("geolocationmanager", "onBluetoothDisable");
        if (isBeaconsEnabled()) {
            if (velveTecClient != null) {
                velveTecClient.stopUpdating();
            }
            try {
                if (!Utility.checkAndRequestBluetoothPermission((HomeActivityWrapper) context, false)) {
                    showLocationPermissionDialog();
                    return;
                }
                if (bluetoothDialog != null && bluetoothDialog.isShowing()) {
                    return;
                }
                bluetoothDialog = new EpcotAlertDialog.Builder((HomeActivity) context)
                        .message(message)
                        .positiveButton(LocaleHelper.getString(context, R.string.alert_dialog_button_ok))
                        .setListener(() -> {
                            openBluetoothSettings();
                        })
                        .build()
                        .create();
                bluetoothDialog.show();
            } catch (Exception e) {
                AppLogger.log("geolocationmanager", e.getMessage());
            }
        }
    }

    /**
     * Dismisses the bluetooth dialog, logs the event, then opens the system Bluetooth settings
     * screen from context.
     */
    private void openBluetoothSettings() {
        Dialog dialog = bluetoothDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        KibanaEventTracker.getInstance().logGCBluetooth();
        Intent intentOpenBluetoothSettings = new Intent();
        intentOpenBluetoothSettings.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
        context.startActivity(intentOpenBluetoothSettings);
    }

    @Override
    public void onBluetoothPermissionNotGranted(String message) {
        AppLogger.log("geolocationmanager", "onBluetoothPermissionDenied");
        if (!Utility.checkAndRequestBluetoothPermission((HomeActivityWrapper) context, false)) {
            showLocationPermissionDialog();
        }
    }

    /**
     * Shows nothing while a permission dialog is already showing, so repeated callbacks do not
     * stack dialogs. The title and text come from the site content keys for the location and
     * bluetooth permission popup.
     */
    public void showLocationPermissionDialog() {
        if (locationPermissionDialog != null && locationPermissionDialog.isShowing()) {
            return;
        }
        String title = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("location_bluetooth_perm_tittle");
        String message = BetdroidApplication.instance().getSiteCoreData().getPlayStorePopUpContent("location_bluetooth_perm_desc");
        locationPermissionDialog = new EpcotAlertDialog.Builder((Activity) context)
                .title(title)
                .message(message)
                .positiveButton(LocaleHelper.getString(context, R.string.alert_dialog_button_ok))
                .setListener(() -> {
                    openAppSettings();
                })
                .build()
                .create();
        locationPermissionDialog.show();
    }

    /**
     * Opens this app's system details page, built from a "package:" URI of the context's package
     * name, in a new task.
     */
    private void openAppSettings() {
        Dialog dialog = bluetoothDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Wraps the command name in a CCB event and sends it to the event logger; onRequestSuccess
     * calls this once per known command.
     */
    public void logCcbEvent(String eventName) {
        KibanaCCBEvent ccbEvent = new KibanaCCBEvent.CCBBuilder()
                .eventName(eventName)
                .build();
        KibanaEventDetails kibanaEventDetails = new KibanaEventDetails(ccbEvent);
        KinesisLogger.getInstance().logKibanaEvent(kibanaEventDetails);
    }


    /**
     * Request type is always velveTec; url carries an event label and isSuccess is sent as the
     * text status.
     */
    private void logApiEvent(String url, String message, boolean isSuccess) {
        try {
            KibanaAPIDetailsEvent apiEvent = new KibanaAPIDetailsEvent();
            apiEvent.setRequestType(KibanaEnumType.KibanaAPIRequestType.velveTec.name());
            apiEvent.setRequestUrl(url);
            apiEvent.setResponse(message);
            apiEvent.setResponseStatus(String.valueOf(isSuccess));
            KibanaEventTracker.getInstance().sendAPIEvent(apiEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The duration is endTime minus startTime as text, e.g. a start of 1000 and an end of 3500
     * give "2500". The URL field comes from the requestSource field, not from message.
     */
    private void logApiDurationEvent(String message, boolean isSuccess, long startTime, long endTime) {
        try{
            KibanaAPIDetailsEvent apiEvent = new KibanaAPIDetailsEvent();
            apiEvent.setRequestType(KibanaEnumType.KibanaAPIRequestType.velveTec.name());
            apiEvent.setRequestUrl(requestSource);
            apiEvent.setApiCallDuration(String.valueOf((endTime - startTime)));
            apiEvent.setResponse(message);
            apiEvent.setResponseStatus(String.valueOf(isSuccess));
            KibanaEventTracker.getInstance().sendAPIEvent(apiEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Lets callers mark or clear a foreground resume without starting a check.
     */
    public void setLocationCheckPending(boolean locationCheckPending) {
        this.locationCheckPending = locationCheckPending;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    /** An active manager sends and retries its POS API requests; an inactive one drops them. */
    public void setActive(boolean active) {
        setStopped(!active);
    }

    /** The VelveTec client, which also runs the IP-change watcher (isMyIpServiceRunning / stopMyIpService). */
    public VelveTecClient getMyIpService() {
        return velveTecClient;
    }

    /** Drops the queued polls and retries; with dropPendingRequest the request a retry would resend goes too. */
    public void removeQueueCalls(boolean dropPendingRequest) {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (dropPendingRequest) pendingRequest = null;
    }

    /** Back in the foreground: accepts requests again and asks the POS API for the next location step. */
    public void startGeolocation(boolean isFromGDS) {
        // stopped is cleared before resuming, otherwise dispatchRequest would drop the
        // CheckLocationRequest that resumeLocationCheck sends.
        stopped = false;
        resumeLocationCheck(isFromGDS);
    }

    /**
     * Because the request paths overwrite only values of zero or below, a positive value set here
     * becomes the start of the next measured duration.
     */
    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    /**
     * When true, foreground resumes go to SystemHelper.triggetGeoIpcall instead of sending a
     * location check.
     */
    public void setGeoIpCallPending(boolean geoIpCallPending) {
        this.geoIpCallPending = geoIpCallPending;
    }

    public void setLogoutRequested(boolean logoutRequested) {
        this.logoutRequested = logoutRequested;
    }

    /**
     * Marks a foreground resume so the next fetch reports POST_INTERVAL_FOREGROUND. With an IP
     * call pending it calls SystemHelper.triggetGeoIpcall and sends no check. Otherwise it sets
     * the resume reason, which checkLocation keeps because the flag is set, and checks with the
     * saved tokens and tokenId.
     */
    public synchronized void resumeLocationCheck(boolean isFromGDS) {
        this.locationCheckPending = true;
        if (geoIpCallPending) {
            SystemHelper.triggetGeoIpcall();
        } else {
            if (velveTecClient != null) {
                velveTecClient.setGeolocationReason("BackgroundToForeground-CheckGDSCall");
            }
            checkLocation(sessionToken, userToken, GeoLocationManager.this, tokenId);
        }
    }
}
