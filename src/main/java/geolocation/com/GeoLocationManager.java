/*
 * Drives a repeating location-check loop between a POS API server and a VelveTec location client.
 * Each server reply to onRequestSuccess carries a command: FetchLocation makes the client gather a
 * location, whose result comes back through onGeolocationAvailable or onGeolocationFailed and is
 * forwarded as an update or error request. WaitAndCheck schedules a check request after the given
 * delay, and Kill stops the loop. Failed server requests are resent after a fixed delay through
 * lastRequest. Callers start the loop with initializeGeoLocation and end it with stopGeoLocation;
 * once stopped, no request or location trigger is sent until the next initializeGeoLocation.
 */
package geolocation.com;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.common_lib.Logger;
import com.velvetec.client.ClientDeviceConfigListenerNotFoundException;
import com.velvetec.client.DependenciesNotFoundException;
import com.velvetec.client.VelveTecClient;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientException;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.GeolocationInProgressException;
import com.velvetec.client.IVelveTecClient;
import com.velvetec.client.InvalidLicenseFormatException;
import com.velvetec.client.IsUpdatingLocationException;
import com.velvetec.client.NetworkConnectionException;
import com.velvetec.client.PermissionNotGrantedException;

import geolocation.JSONPosApiClient;
import geolocation.auth.GeoLocationResponseListener;
import geolocation.posapi.JSONPosApiGeoLocationClient;
import geolocation.posapi.detection.JSONCheckLocationRequest;
import geolocation.posapi.detection.JSONInitializeRequest;
import geolocation.posapi.detection.JSONNotifyErrorRequest;
import geolocation.posapi.detection.JSONUpdateLocationRequest;
import geolocation.posapi.restrictions.JSONRealMoneyGamePlayRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener on both sides: the VelveTec client calls back into it with location
 * results, and every POS API request it builds is given this instance to receive responses.
 */
public class GeoLocationManager implements VelveTecClientListener,
        GeoLocationResponseListener, VelveTecClientDeviceConfigListener{

    private static final String tag = GeoLocationManager.class.getSimpleName();

    private Context context;

    /**
     * Stays null when the constructor could not create the client; triggerGeolocation then skips
     * location requests.
     */
    private VelveTecClient velveTecClient;
    private JSONPosApiGeoLocationClient geoLocationPosApiClient;
    /**
     * Most recent request handed to the POS API client; onRequestFaild resends it, and
     * stopGeoLocation clears it.
     */
    private JSONPosApiClient.JSONPosRequest lastRequest;

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * created this manager; delayed checks and retries run there, and stopGeoLocation can cancel
     * them all at once.
     */
    private Handler geoLocationHandler;

    private enum GeoLocationCommands {
        WAIT_AND_CHECK,
        FETCH_LOCATION,
        KILL
    }

    /**
     * Maps an HTTP status code to a log message; any other code yields null, which is logged as
     * the text null.
     */
    private static Map<Integer, String>  geoLocationFailureReasonMap = new HashMap<Integer, String>();
    /**
     * Maps the command string of a server reply to its branch; matching is exact and
     * case-sensitive, so a reply with command fetchlocation is treated as unknown.
     */
    private static Map<String, GeoLocationCommands> geoLocationCommandsMap = new HashMap<String, GeoLocationCommands>();

    static {
        geoLocationFailureReasonMap.put(500, "General backend error");
        geoLocationFailureReasonMap.put(403, "Gameplay with RealMoney not allowed");
        geoLocationCommandsMap.put("WaitAndCheck", GeoLocationCommands.WAIT_AND_CHECK);
        geoLocationCommandsMap.put("FetchLocation", GeoLocationCommands.FETCH_LOCATION);
        geoLocationCommandsMap.put("Kill", GeoLocationCommands.KILL);
    }

    /**
     * Delay in milliseconds, 30 000, before a failed request is resent.
     */
    private static int TIME_TO_NEXT_REQUEST = 30 * 1000;

    private String sessionToken;
    private String userToken;
    /**
     * Token from the latest FetchLocation or WaitAndCheck reply, sent back with update, check and
     * error requests.
     */
    private String tokenId;
    /**
     * Set only when a WaitAndCheck reply contains it, otherwise it keeps its last value; sent with
     * each check request.
     */
    private String minLocFlag;

    /**
     * False until the first FetchLocation after initializeGeoLocation, which uses the reason
     * Login; later fetches use the gl_reason string resource.
     */
    private boolean loginPerformed = false;

    /**
     * Checked before each POS API request and each location trigger; true from stopGeoLocation
     * until the next initializeGeoLocation.
     */
    private  boolean geoComplieClientIsStopped;

    public VelveTecClient getVelveTecClient() {
        return velveTecClient;
    }

    public GeoLocationManager(Context context)
    {
        this.context = context;
        geoLocationPosApiClient = new JSONPosApiGeoLocationClient(AppConfig.instance());
        geoLocationHandler = new Handler();

        // The client's exceptions are caught and logged here, so construction still succeeds and
        // velveTecClient is left null.
        try {
            velveTecClient = new VelveTecClient(context);
            velveTecClient.setEventListener(this);
            velveTecClient.setDeviceConfigEventListener(this);
        } catch (DependenciesNotFoundException e) {
            e.printStackTrace();
            Logger.d(tag, "VelveTecClient was not created. Exception: " + e.getMessage());
        } catch (PermissionNotGrantedException e) {
            e.printStackTrace();
            Logger.d(tag, "VelveTecClient was not created. Exception: " + e.getMessage());
        }
    }

    /**
     * Resets the stop flag and login flag before sending the initialize request, so a manager
     * stopped by stopGeoLocation or a Kill command can be started again.
     */
    public void initializeGeoLocation(String sessionToken, String userToken){

        geoComplieClientIsStopped = false;
        this.loginPerformed = false;

        this.initializePosApiRequest(sessionToken, userToken, this);
        this.sessionToken = sessionToken;
        this.userToken = userToken;

    }

    private void executePosApiRequest(JSONPosApiClient.JSONPosRequest request) {
        if (geoComplieClientIsStopped) {
            Logger.d(tag, "VelveTecClient was stopped");
            return;
        }

        // lastRequest is recorded only after execute, and not at all while stopped, so a retry
        // never resends a request that was blocked.
        geoLocationPosApiClient.execute(request);
        lastRequest = request;
    }

    /**
     * Sets user id, reason and licence on the client, stores the session key, converted server
     * time and phone number as custom fields, then asks for a location; the answer arrives through
     * onGeolocationAvailable or onGeolocationFailed. Exceptions from requestGeolocation are caught
     * and printed here, so none of them reach the caller.
     */
    private void triggerGeolocation(Context context, String clientLicenseObtainedFromDevExPortal,
                                    String uniqueUserIdForTheBetServers, String reason, String sessionKey,
                                    String timeOfOccuerence, String mobileNumber)
            throws VelveTecClientException {

        Logger.d(tag, "Trigger Geolocation. UserId: " + uniqueUserIdForTheBetServers
                +" Reason: "+reason
                + " TimeOfOccuerence: " + timeOfOccuerence
                + " MobileNumber: " + mobileNumber);

        // The fetch runs from a main-looper post that stopGeoLocation does not cancel, so this
        // flag check is what keeps a trigger from happening after stopping.
        if (geoComplieClientIsStopped) {
            Logger.d(tag, "VelveTecClient was stopped");
            return;
        }

        if(velveTecClient == null) {
            Logger.d(tag, "VelveTecClient doesn't exist");
            return;
        }

        velveTecClient.setUserId(uniqueUserIdForTheBetServers);
        velveTecClient.setGeolocationReason(reason);
        velveTecClient.setLicense(clientLicenseObtainedFromDevExPortal);
        velveTecClient.getCustomFields().put("session_key", sessionKey);

        String convtime = dateStringFromJsonDate(timeOfOccuerence);

        velveTecClient.getCustomFields().put("time_of_occurrence", convtime);

        velveTecClient.getCustomFields().put("userPhoneNumber", mobileNumber);

        try {
            Log.i("velvetec_number" ,"main_call");
            velveTecClient.requestGeolocation();
        } catch (DependenciesNotFoundException e) {
            e.printStackTrace();
        } catch (NetworkConnectionException e) {
            e.printStackTrace();
        } catch (InvalidLicenseFormatException e) {
            e.printStackTrace();
        } catch (ClientDeviceConfigListenerNotFoundException e) {
            e.printStackTrace();
        } catch (PermissionNotGrantedException e) {
            e.printStackTrace();
        } catch (IsUpdatingLocationException e) {
            e.printStackTrace();
        } catch (GeolocationInProgressException e) {
            e.printStackTrace();
        }

    }

    public void stopGeoLocation() {
        Logger.d(tag, "GeoLocationClient was stoped");
        geoComplieClientIsStopped = true;
        // Passing null removes every pending callback on this handler, cancelling scheduled checks
        // and retries; posts made to the separate main-looper Handler in onRequestSuccess are not
        // removed.
        geoLocationHandler.removeCallbacksAndMessages(null);
        lastRequest = null;
    }

    /**
     * Takes the text between the first ( and the first ) as milliseconds since the epoch and
     * formats it with a zone offset in the device's default time zone; for X(1500)Y the parsed
     * value is 1500. Input without both brackets makes substring throw
     * StringIndexOutOfBoundsException, and non-numeric content makes parseLong throw
     * NumberFormatException.
     */
    private String dateStringFromJsonDate(String jsonDate) {
        int firstPoz = jsonDate.indexOf("(");
        int lastPoz = jsonDate.indexOf(")");
        String dateString = jsonDate.substring(firstPoz + 1, lastPoz);
        long dateIntValue = Long.parseLong(dateString);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        Date date = new Date(dateIntValue);
        return simpleDateFormat.format(date);
    }

    private void initializePosApiRequest(String sessionToken, String userToken
            , GeoLocationResponseListener listener) {

        Logger.d(tag, "Initialize Location");

        JSONInitializeRequest initRequest = new JSONInitializeRequest(sessionToken, userToken, listener);
        executePosApiRequest(initRequest);
    }

    private void updatePosApiRequest(String sessionToken, String userToken,
                                     GeoLocationResponseListener listener, String encryptedVelveTecResponse, String tokenId) {

        Logger.d(tag, "Update Location:\n "
                + " tokenId: " + tokenId);

        JSONUpdateLocationRequest updateRequest =
                new JSONUpdateLocationRequest(sessionToken, userToken, listener, encryptedVelveTecResponse, tokenId);
        executePosApiRequest(updateRequest);

    }

    private void checkPosApiRequest(String sessionToken, String userToken,
                                    GeoLocationResponseListener listener, String tokenId) {

        Logger.d(tag, "Check Location:\n "
                + "tokenId: " + tokenId);

        JSONCheckLocationRequest checkRequest =
                new JSONCheckLocationRequest(sessionToken, userToken, listener, tokenId,minLocFlag);
        executePosApiRequest(checkRequest);

    }

    private void notifyErrorPosApiRequest(String sessionToken, String userToken,
                                          int errorCode, String errorMessage, String tokenId,
                                          GeoLocationResponseListener listener) {

        Logger.d(tag, "Notify Error Location:\n "
                + "errorCode: " + errorCode
                + " errorMessage: " + errorMessage
                + "tokenId: " + tokenId);

        JSONNotifyErrorRequest notifyErrorRequest =
                new JSONNotifyErrorRequest(sessionToken, userToken, errorCode, errorMessage, tokenId, listener);
        executePosApiRequest(notifyErrorRequest);

    }

    private void realMoneyGamePlayPosApiRequest(String sessionToken, String userToken, GeoLocationResponseListener listener) {

        Logger.d(tag, "realMoneyGamePlayLocation");

        JSONRealMoneyGamePlayRequest realMoneyGamePlayRequest = new JSONRealMoneyGamePlayRequest(sessionToken, userToken, listener);
        executePosApiRequest(realMoneyGamePlayRequest);

    }

    /**
     * Forwards the client's encrypted result with the current tokenId as an update request; the
     * server's reply comes back to onRequestSuccess.
     */
    @Override
    public void onGeolocationAvailable(String encryptedVelveTecResponse) {

        Logger.d(tag, "GeoLocation available. VelveTec data success");
        updatePosApiRequest(sessionToken, userToken, this, encryptedVelveTecResponse, tokenId);

    }

    /**
     * Reports the client's error code and message to the server as an error request tied to the
     * current tokenId.
     */
    @Override
    public void onGeolocationFailed(com.velvetec.client.Error error, String s) {

        Logger.d(tag, "GeoLocation is not avaialeble. VelveTec data failed. Error message: " + s + " ErrorCode: " + Integer.toString(error.getCode()));

        notifyErrorPosApiRequest(sessionToken, userToken, error.getCode(), s, tokenId, this);

    }

    /**
     * A missing command key makes getString throw JSONException to the caller; attributes stays
     * null when Attributes is absent or JSON null.
     */
    @Override
    public void onRequestSuccess(JSONObject responseJson) throws JSONException {

        String commandName = responseJson.getString("command");
        JSONObject attributes = null;
        if (responseJson.has("Attributes") && !responseJson.isNull("Attributes")) {
            attributes = responseJson.getJSONObject("Attributes");
        }

        Logger.d(tag, "onRequestSuccess: command name " + commandName);
        Logger.d(tag, "GeoLocationRequestSuccess");

        // The anonymous Runnable below can only capture an effectively final local, hence this
        // copy.
        final JSONObject finalAtributes = attributes;

        // Unknown commands end here, before the switch.
        GeoLocationCommands command = geoLocationCommandsMap.get(commandName);
        if (command == null) {
            Logger.w(tag, "Wrong command type in POS API GeoLocation response");
            return;
        }

        switch (command) {

            case FETCH_LOCATION:

                // Posted to the main looper, so the location client is configured and called on
                // the main thread. A missing attribute key throws JSONException inside run and a
                // null attributes object throws NullPointerException; the catch below prints
                // either one.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            tokenId = finalAtributes.getString("tokenId");
                            String timeOnServer = finalAtributes.getString("timeOnServer");
                            String otp = finalAtributes.getString("otp");
                            String licenceCode = finalAtributes.getString("licenseCode");
                            String userId = finalAtributes.getString("userId");
                            String reason;
                            String mobileNumber ="";
                            if (!loginPerformed) {
                                loginPerformed = true;
                                reason = "Login";
                            } else {

                                reason = context.getResources().getString(R.string.gl_reason);
                            }

                            if (finalAtributes.has("mobileNumber")){
                                mobileNumber = finalAtributes.getString("mobileNumber");
                            }
                            triggerGeolocation(context, licenceCode, userId,reason,otp,timeOnServer, mobileNumber);

                        } catch (VelveTecClientException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                break;

            case WAIT_AND_CHECK:

                // tokenId and minLocFlag are updated now, but the check request reads tokenId when
                // the delay ends, so a reply that changes it in between changes what is sent.
                // timeForNextCall is taken in milliseconds, as postDelayed expects; for 5000 the
                // check goes out five seconds later.
                tokenId = attributes.getString("tokenId");
                if (attributes.has("minLocFlag")) {
                    minLocFlag = attributes.getString("minLocFlag");
                }
                long timeForNextCall = attributes.getLong("timeForNextCall");
                geoLocationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkPosApiRequest(sessionToken, userToken, GeoLocationManager.this, tokenId);
                    }
                }, timeForNextCall);

                break;

            case KILL:

                // Ends the loop the same way a caller's stopGeoLocation does.
                stopGeoLocation();
                break;

            default:
                Logger.w(tag, "Wrong command type in POS API GeoLocation response");
                break;
        }

    }

    /**
     * For status 403 the log shows the real-money message; any status then leads to lastRequest
     * being executed again 30 000 ms later. The runnable reads lastRequest when it runs, so a
     * newer request sent meanwhile is the one resent, and executePosApiRequest skips it if the
     * manager was stopped by then.
     */
    @Override
    public void onRequestFaild(int statusCode) {

        String message = geoLocationFailureReasonMap.get(statusCode);
        Logger.d(tag, "statusCode: " + statusCode + "message: " + message);
        geoLocationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                executePosApiRequest(lastRequest);
            }
        },TIME_TO_NEXT_REQUEST);
    }

    @Override
    public boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> set) {
        // Returning false leaves the handling of disabled location services to the VelveTec
        // client.
        return false;
    }
}
