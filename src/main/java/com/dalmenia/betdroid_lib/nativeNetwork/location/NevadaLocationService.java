/*
 * Acquires device positions from the GPS and network providers, has the server validate them, and
 * classifies each validation as a BoundaryResult so callers can check location before a bet. A
 * position comes from one of three sources: a cached last-known location, GpsListener and
 * NetworkListener callables raced on an executor, or a LocationListener stream filtered in
 * locationManager(Location, ...). The static state field and the static currentBestFix are shared
 * by every instance. appStart, appSleep, appResume, the tracking timer and positionRequired move
 * state, and the async callbacks compare it so they can drop results that arrive too late. Before
 * a bet, onBeforeWebSellBet either searches for beacons or runs the GPS and MAC address checks in
 * the configured precedence, reporting through PositionOnFileRequiredCallback and showing a dialog
 * for each failure.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.ApiUtils;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.BeaconServiceBase;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.BeaconServiceDroid;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.LicenseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.RequestBeaconResp;
import com.dalmenia.betdroid_lib.nativeNetwork.location.macaddress.LocationAddress;
import com.dalmenia.betdroid_lib.nativeNetwork.location.macaddress.ValidateLocationCheckType;
import com.dalmenia.betdroid_lib.nativeNetwork.location.macaddress.WifiUtil;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Position;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ValidatePositionResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Validation;
import com.dalmenia.betdroid_lib.nativeNetwork.request.ValidPositionReq;
import com.dalmenia.betdroid_lib.nativeNetwork.response.CheckTypeDetailsResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.ValidateLocationAddressResponse;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.BoundaryResultDetails;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LocationPrefOption;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LocationSettingsActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.parceler.apache.commons.collections.CollectionUtils;
import org.parceler.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

import app.logging.AppLogger;

/**
 * Per-instance fields hold provider handles, timers and listener state, while state,
 * currentBestFix, locationService and isAppInitialLaunch are static. The constructor is public and
 * does not go through getInstance, so a second instance would still read and write the same static
 * fields.
 */
public class NevadaLocationService {
    /**
     * Request code handed to ActivityCompat.requestPermissions in requestLocation. The permission
     * result reaches the activity with this code; nothing in this class receives it, so updates do
     * not start on their own after a grant.
     */
    public static final int LOCATION_REQUEST_PERMISSIONS = 2222;
    /**
     * Weak, so the service does not keep the activity alive. Every mActivity.get() here assumes
     * the activity is still reachable, and most methods call straight through it for
     * getSystemService, permission checks or dialogs.
     */
    private final WeakReference<Activity> mActivity;
    private final StringResourcesService stringResourcesService;
    /**
     * Instance cached by getInstance. The first activity passed is the one kept; later calls
     * return this object with its original weak reference.
     */
    public static NevadaLocationService locationService;
    /**
     * Read once in the constructor from the config. When true, onBeforeWebSellBet takes the beacon
     * path and _beaconService is set; when false, _beaconService stays null.
     */
    private final boolean IsBeaconEnabled;
    private BeaconServiceDroid _beaconService;
    /**
     * Last callback built by acquirePreemptiveFix and passed to getFix; each preemptive run
     * replaces it.
     */
    FixedParamsCallback fixedParamsCallback;

    private PositionOnFileRequiredCallback positionOnFileRequiredCallback;

    /**
     * Static, so shared by all instances. It starts at Stopped, the only state appStart proceeds
     * from. positionRequired refuses Stopped, Paused and RequiredFix, and the server callbacks
     * compare this field with the state they started in to discard stale results.
     */
    public static LocationProviderState state = LocationProviderState.Stopped;
    /**
     * True while getInitialFix runs; locationRequiredWrapper and onBeforeWebSellBet reset it to
     * false. The request timeout runnable reads it to choose between broadcasting a timeout and
     * shutting down the fix executor.
     */
    private boolean isInitialFix;

    /**
     * Latest classification of the best fix, Unknown until a server validation is processed. It
     * selects the user's LocationPrefOption through Prefs.getLocationPref, is copied onto each
     * PositionRequiredResponse, and picks the wording of the NotAllowedByPreference dialog.
     */
    private BoundaryResult boundaryResult = BoundaryResult.Unknown;
    /**
     * Static latest fix. positionRequired reuses it while its validUntil is more than 500 ms
     * ahead. invalidPosition and positionValidated update it only when latitude, longitude and
     * accuracy match the given position exactly.
     */
    public static LocationFix currentBestFix;
    /**
     * True until the first appResume returns; while it is true, clenUp, appResume and appSleep do
     * nothing else.
     */
    public static boolean isAppInitialLaunch = true;
    /**
     * Request code for the settings-resolution dialog. onActivityResult matches it.
     */
    public static final int REQUEST_CHECK_SETTINGS = 8888;
    /**
     * Set by locationRequiredWrapper and onBeforeWebSellBet from whether the precedence contains a
     * comma. handleCallBackPoistionOnFileRequired reads it to choose the
     * CustomMessageForLocationFetchingFailure text.
     */
    private boolean isFeatureWithCommaSeparated = false;

    private LocationHelperCallback locationHelperCallBack;
    /**
     * True while a LocationListener or the request timeout is active. getRegionData requests
     * location only when it is false; startLocationUpdates and the settings fallbacks set it;
     * stopLocationUpdates clears it only when a listener was registered.
     */
    private boolean isListening = false;
    /**
     * Built by buildLocationSettingsRequest inside getRegionData, which also sets mSettingsClient.
     * startLocationUpdates dereferences both, so getRegionData must run before
     * startLocationUpdates or onActivityResult.
     */
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationManager locationManager;
    private SettingsClient mSettingsClient;
    /**
     * Comma-separated order of checks such as "GPS,MacAddress", taken from the config. Null or
     * empty becomes "GPS". Before a bet, the player's last check type may be moved to the front,
     * which also lowercases the list, and the changed value stays for later calls.
     */
    private String locationValidationPrecedence;
    /**
     * Counts consecutive GPS updates that did not improve accuracy enough; reaching 3 reports a
     * fix. getFix resets it to 0 before each acquisition.
     */
    private int consecutiveFixesWithoutSignificantImprovement = 0;
    /**
     * Best GPS fix seen in the listener stream. startLocationUpdates and onActivityResult clear it
     * so a new stream starts without an old baseline.
     */
    private LocationFix lastGpsFix = null;

    /**
     * Taken from the Wi-Fi state at construction and overwritten by every getFix(boolean, boolean,
     * ...) call. Only locationManager(Location, ...) reads it: a network update while it is true
     * ends the stream with a TimedOut result.
     */
    boolean isWifiEnabled = ApiUtils.checkWfiEnabled(
                BetdroidApplication.instance());

    /**
     * Set from preferGpsCount in positionRequired. While true and Wi-Fi is off, network updates in
     * locationManager(Location, ...) are ignored, so only GPS can finish the stream.
     */
    private boolean preferGps = false;
    /**
     * Number of upcoming fix requests that should prefer GPS. invalidPosition sets it to 5, and
     * acquirePreemptiveFix and positionRequired each spend one. Starting from 5, the next five
     * requests prefer GPS and the sixth does not.
     */
    private int preferGpsCount = 0;
    private Runnable runnableToacquireFix;
    private String userName;
    /**
     * Pool of the current blocking acquisition. Each getFix(boolean) or getInitialFix(long,
     * boolean) replaces it, and the timeout runnable and shutDownLocationExecutorService stop
     * whichever pool is stored.
     */
    private ExecutorService locationFixExecutorService;
    /**
     * Single-thread scheduler for the next preemptive fix. runTrackingTimer relies on null meaning
     * no timer is pending.
     */
    private ScheduledExecutorService fixSchedulerService;
    /**
     * Scheduler created by each runLocationRequestTimeOutTimer call and stopped by
     * stopLocationTimeOutTimer.
     */
    private ScheduledExecutorService locationRequestTimeOutService;
    /**
     * In seconds. Passed to every GpsListener and NetworkListener, and used as the invokeAny limit
     * in getFix(boolean).
     */
    private int locationRequestTimeOut;

    /**
     * Lazily creates the shared instance on the first call. The activity passed on later calls is
     * ignored, so the instance keeps a weak reference to the first activity.
     */
    public static NevadaLocationService getInstance(Activity activity){
        if(locationService==null){
            locationService=new NevadaLocationService(activity);
        }
        return locationService;
    }

    /**
     * Reads configuration and strings once, so later config changes are not seen. A timeout string
     * of "45" gives 45 seconds; null or empty gives 60; a non-numeric string makes
     * Integer.parseInt throw NumberFormatException out of the constructor. The activity must be
     * live here because mActivity.get() is dereferenced at once.
     */
    public NevadaLocationService(Activity activity){
        mActivity=new WeakReference<Activity>(activity);
        stringResourcesService=StringResourcesService.getInstance();
        locationValidationPrecedence = SingleInitConfig.instance().getConfigSettings().getLocationValidationPrecedence();
        // Cached manager. stopLocationUpdates sets it to null, and getBestLastKnownLocation
        // fetches it again when it is null.
        locationManager = (LocationManager) mActivity.get().getSystemService(Context.LOCATION_SERVICE);
        String locationTimeOut= stringResourcesService.getString("Network.LocationTimeOut");
        locationRequestTimeOut = locationTimeOut!=null && locationTimeOut.length()>0? Integer.parseInt(locationTimeOut):60;
        IsBeaconEnabled = SingleInitConfig.getInstance().getConfigSettings().isMobileServiceAppIsBeaconEnabled();
        if (IsBeaconEnabled) {

            _beaconService = BeaconServiceDroid.getInstance();
        }
    }

    /**
     * Decides whether fix should replace fix2, by acquisition time first and then by accuracy.
     * More than a minute newer wins outright; more than a minute older loses. Within the minute:
     * accuracy 10 against 30 gives delta -20, so true. Accuracy 40 against 30, acquired 10 s
     * later, gives delta 10: less accurate but not by more than 50, so true only when both share a
     * LocationSource. Equal times with no accuracy gain give false.
     */
    public static boolean IsBetterFix(LocationFix fix, LocationFix fix2){
        if (fix == null) {
            try {
                throw new ArgumentNullException(fix.getClass().getName());
            } catch (ArgumentNullException e) {
                e.printStackTrace();
            }
        }
        if (fix2 == null) {
            try {
                throw new ArgumentNullException(fix2.getClass().getName());
            } catch (ArgumentNullException e) {
                e.printStackTrace();
            }
        }

        // Acquired times are provider timestamps in milliseconds, compared against plus and minus
        // 60000 ms.
        boolean isNewer = fix.getAcquired() - fix2.getAcquired() > TimeUnit.MINUTES.toMillis(1);
        boolean isOlder = fix.getAcquired() - fix2.getAcquired() < TimeUnit.MINUTES.toMillis(-1);
        // Any positive difference counts here, even one millisecond.
        boolean isSignificantlyNewer = fix.getAcquired() - fix2.getAcquired() > 0;

        if (isNewer) return true;
        if (isOlder) return false;

        // Check accuracy.
        int deltaAccuracy = (int)(fix.getAccuracy() - fix2.getAccuracy());
        // The int cast truncates toward zero, so 30.9 against 30.1 gives 0 and counts as neither
        // more nor less accurate. Only differences of at least one metre register.
        boolean isLessAccurate = deltaAccuracy > 0;
        boolean isMoreAccurate = deltaAccuracy < 0;
        // Strictly more than 50 m worse; exactly 50 does not count.
        boolean isSignificantlyLessAccurate = deltaAccuracy > 50;
        boolean isFromSameProvider = fix.getLocationSource() == fix2.getLocationSource();

        if (isMoreAccurate) return true;
        if (isSignificantlyNewer && !isLessAccurate) return true;
        return isSignificantlyNewer && !isSignificantlyLessAccurate && isFromSameProvider;
    }

    /**
     * Runs one background acquisition while tracking. The callback runs on the main looper and
     * drops the result if the provider has left PreemptiveFix; failures fall back to Tracking. A
     * success is sent to the server and, without waiting for the reply, becomes currentBestFix and
     * is processed at once.
     */
    private void acquirePreemptiveFix() {
        changeState(LocationProviderState.PreemptiveFix);
        // When a GPS preference is owed, getFix is called with skipWiFiCheck and preferGps both
        // true, so the network provider is skipped while GPS is enabled. skipWiFiCheck only
        // changes the isWifiEnabled field; getFix(boolean) still tests Wi-Fi itself.
        boolean forceGps = (preferGpsCount > 0);

        // Tick the forced GPS fix counter.
        if (forceGps) {
            preferGpsCount--;
        }

        fixedParamsCallback = new FixedParamsCallback() {
            @Override
            public void performAppstartCallback(FixAcquisitionCompletedParams f) {
                // Discard the fix if we are no longer in the appropriate state.
                if (state != LocationProviderState.PreemptiveFix) return;

                if (f.getResult() != FixAcquisitionResult.Success) {
                    // Fall back to tracking when the preemptive fix failed.
                    changeState(LocationProviderState.Tracking);
                    return;
                }

                LocationFix newFix = f.getFix();

                // Validate the fix with the server.
                Position position = new Position();
                // Position fields are copied from the fix. Age is the string form of calculateAge,
                // the same value getBestLastKnownLocation compares against its age limit.
                position.setAge(String.valueOf(newFix.calculateAge()));
                position.setSpeed(newFix.getSpeed());
                position.setLongitude(newFix.getLongitude());
                position.setLatitude(newFix.getLatitude());
                position.setAccuracy(newFix.getAccuracy());

                /*Reset the location validation for newly acquired coordinates*/
                newFix.setValidation(null);

                // Build valid position payload
                JsonObject payload = buildValidPositionPayload(NevadaLocationService.this, position);
                // Same object as f.getFix(), so the validation the server reply stores on
                // f.getFix() is also present on the fix made current below.
                final LocationFix finalNewFix = newFix;

                // Asynchronous request. The NetWorkCallBacks methods run later and change state
                // only if the provider is still in the state they expect.
                NetWorkService.getInstance(BetdroidApplication.instance()).ValidatePosition(payload, new NetWorkCallBacks() {
                    @Override
                    public void onSuccess(Response response) {
                        if (response.isSuccessful()) {

                            ValidatePositionResponse positionValidationResponse =
                                    (ValidatePositionResponse)response.body();

                            if (positionValidationResponse.getValidation() != null) {
                                // Set the Validation resource to this fix, indicating that it has gone
                                // through the server.

                                f.getFix().setValidation(positionValidationResponse.getValidation());
                                // The expiry is kept only when the server stored the validation
                                // and gave a validFor. Otherwise validUntil is 0, which
                                // positionRequired treats as expired because 0 minus the current
                                // time is never more than 500 ms.
                                if (positionValidationResponse.isValidationStored() && positionValidationResponse.getValidation().getValidFor() != null) {
                                    long validUntill = positionValidationResponse.getValidation().calulateValidUntil();
                                    f.getFix().getValidation().setValidUntil(validUntill);
                                } else {
                                    f.getFix().getValidation().setValidUntil(0);
                                }
                                // On the reply the fix becomes current again. If the immediate
                                // processing below already moved the provider to NotTracking, the
                                // validated fix is processed now, which can restart tracking.
                                currentBestFix = f.getFix();
                                if (state == LocationProviderState.NotTracking)
                                    processBestFixValidation(NevadaLocationService.this);
                            }
                        }
                        else {
                            // Fall back to tracking when the server rejected the preemptive fix.
                            if (state == LocationProviderState.PreemptiveFix)
                                changeState(LocationProviderState.Tracking);
                        }
                    }

                    @Override
                    public void onFailure(Object error) {
                        // Fall back to tracking when the preemptive fix failed.
                        if (state == LocationProviderState.PreemptiveFix)
                            changeState(LocationProviderState.Tracking);
                    }
                });

                // Discard the fix if we are no longer in the appropriate state.
                if (state != LocationProviderState.PreemptiveFix) return;

                // Set without waiting for the server. Unless the reply has already stored a
                // validation, processing finds none and moves to NotTracking until the reply above
                // arrives and processes the fix again.
                currentBestFix = finalNewFix;
                processBestFixValidation(NevadaLocationService.this);

           }
        };
        getFix(forceGps, forceGps, fixedParamsCallback);
    }

    /**
     * Static accessors over an instance's fields. The anonymous callbacks here use them through
     * NevadaLocationService.this, and being public they are open to other classes too.
     */
    public static BeaconServiceDroid getBeaconService(NevadaLocationService nevadaLocationService) {
        return nevadaLocationService._beaconService;
    }

    public static ExecutorService getLocationFixExecutorService(NevadaLocationService nevadaLocationService) {
        return nevadaLocationService.locationFixExecutorService;
    }

    public static LocationManager getLocationManager(NevadaLocationService nevadaLocationService) {
        return nevadaLocationService.locationManager;
    }

    public static boolean getInitialFixFlag(NevadaLocationService nevadaLocationService) {
        return nevadaLocationService.isInitialFix;
    }

    public static BoundaryResult getBoundaryResult(NevadaLocationService nevadaLocationService) {
        return nevadaLocationService.boundaryResult;
    }

    public static void setBoundaryResult(NevadaLocationService nevadaLocationService, BoundaryResult boundaryResult) {
        nevadaLocationService.boundaryResult = boundaryResult;
    }

    public static void setLastGpsFix(NevadaLocationService nevadaLocationService, LocationFix lastGpsFix) {
        nevadaLocationService.lastGpsFix = lastGpsFix;
    }

    /**
     * Maps a server validation to one of four results: valid with validFor under 60 seconds gives
     * InsideNear, valid otherwise gives Inside, invalid with valid accuracy gives Outside, and
     * invalid with invalid accuracy gives Near. Example: valid, validFor present,
     * numberOfSecondsValidFor 45 gives InsideNear; valid with validFor null gives Inside. It never
     * returns Unknown. An invalid age only prints a stack trace, because the exception is caught
     * on the spot, and the result is still computed.
     */
    private BoundaryResult calculateBoundaryResult(Validation validation)
    {
        if (!validation.isIsAgeValid()) {

            try {
                throw new LocationException("Cannot calculate boundary result when position age is invalid.");
            } catch (LocationException e) {
                e.printStackTrace();
            }
        }

        return validation.isIsValid()
                ? (validation.getValidFor() != null && validation.numberOfSecondsValidFor() < 60
                ? BoundaryResult.InsideNear
                : BoundaryResult.Inside)
                : (validation.isIsAccuracyValid()
                ? BoundaryResult.Outside
                : BoundaryResult.Near);
    }

    public static BoundaryResult calculateBoundaryResultFor(NevadaLocationService nevadaLocationService, Validation validation) {
        return nevadaLocationService.calculateBoundaryResult(validation);
    }

    public static void processBestFixValidation(NevadaLocationService nevadaLocationService) {
        nevadaLocationService.processCurrentBestFixValidation();
    }

    public static boolean isServiceListening(NevadaLocationService nevadaLocationService) {
        return nevadaLocationService.isListening;
    }

    /**
     * Requires a non-null currentBestFix. With a validation, it recomputes boundaryResult; if the
     * user's preference for that result is Track, it enters Tracking and schedules the next
     * preemptive fix. With any other preference, state is left unchanged.
     */
    private void processCurrentBestFixValidation()
    {
        if (currentBestFix.getValidation() != null)
        {
            boundaryResult =
                    calculateBoundaryResult(currentBestFix.getValidation());

            if (Prefs.getLocationPref(BetdroidApplication.instance(),boundaryResult) == LocationPrefOption.Track)
            {
                long delay = 0;

                // Example: validUntil 200 s ahead gives 200 - 20 = 180 s. 40 s ahead gives 20,
                // raised to 30. An already expired validation gives a negative delay, also raised
                // to 30. Integer division drops leftover milliseconds.
                if (currentBestFix.getValidation().getValidFor() != null)
                {
                    // Wake up 20 seconds before the validation expires.
                     delay = (currentBestFix.getValidation().getValidUntil() - System.currentTimeMillis()) / 1000 - 20;

                    // Wait at least 30 seconds.
                    delay = (delay < 30 ? 30 : delay);
                }
                else
                {
                    // Run at a regular interval.
                    delay = 30;
                }

                // Run timer.
                changeState(LocationProviderState.Tracking);
                // Delay is in seconds; runTrackingTimer replaces any run already scheduled.
                runTrackingTimer(delay);
            }
        }

        // Without a validation, stop tracking.
        else
        {
            // Without a validation, boundaryResult keeps its previous value.
            changeState(LocationProviderState.NotTracking);
        }

    }

    /**
     * Marks the service as listening and schedules a single check one second later on a new
     * scheduler. If isListening is still true then, the work is posted to the main looper, which
     * stops updates. It then broadcasts LOCATION_REQUEST_TIMEOUT_ACTION locally when no initial
     * fix is running, or otherwise shuts down the fix executor, interrupting its running
     * listeners.
     */
    private void runLocationRequestTimeOutTimer() {
        isListening = true;
        stringResourcesService.getString("Network.LocationTimeOut");
        int timeOutInSecod = 1;
        AppLogger.log("Location@@", "LocationRequestTimeOutTimer " + timeOutInSecod);

        locationRequestTimeOutService = Executors.newScheduledThreadPool(1);
        Runnable locationTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (isServiceListening(NevadaLocationService.this)) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            stopLocationUpdates();
                            if (!getInitialFixFlag(NevadaLocationService.this)) {
                                // Sent through LocalBroadcastManager, so only receivers registered
                                // with it in this process for this action see the timeout.
                                LocalBroadcastManager.getInstance((Context) getActivityRef(NevadaLocationService.this).get()).sendBroadcast(new Intent("LOCATION_REQUEST_TIMEOUT_ACTION"));
                            } else {
                                if (!getLocationFixExecutorService(NevadaLocationService.this).isShutdown()) {
                                    AppLogger.log("Location@@", "ShutDown");
                                    getLocationFixExecutorService(NevadaLocationService.this).shutdownNow();
                                }
                                AppLogger.log("Location@@", "ShutDown " + getLocationFixExecutorService(NevadaLocationService.this).isShutdown());
                            }

                            AppLogger.log("Location@@", "TimeOutTimer DOne But " + isServiceListening(NevadaLocationService.this) + " " + getInitialFixFlag(NevadaLocationService.this));
                        }
                    });
                }
                AppLogger.log("Location@@", "LocationRequestTimeOutTimer " + isServiceListening(NevadaLocationService.this));
            }
        };
        locationRequestTimeOutService.schedule(locationTimeoutRunnable, 1, TimeUnit.SECONDS);
    }

    /**
     * Delay is in seconds. The scheduler is only created while the field is null; otherwise the
     * existing scheduler is shut down and cleared first, and the timer is scheduled again.
     */
    private void runTrackingTimer(long delay) {
        // A null scheduler means no timer is pending. The runnable fires once and acquires a
        // preemptive fix only if state is still Tracking, so sleeping or leaving tracking first
        // makes it a no-op. Later runs are scheduled only when processCurrentBestFixValidation
        // calls runTrackingTimer again.
        if(fixSchedulerService==null) {
            fixSchedulerService = Executors.newScheduledThreadPool(1);
            runnableToacquireFix = new Runnable() {
                @Override
                public void run() {
                    if (state == LocationProviderState.Tracking) {
                        runPreemptiveFix(NevadaLocationService.this);
                    }
                }
            };
            fixSchedulerService.schedule(runnableToacquireFix, delay, TimeUnit.SECONDS);
        }
        else {
            // The scheduler is shut down and nulled first, so the recursive call takes the
            // creation branch and the pending run is replaced rather than added to.
            stopCancellationTimer();
            runTrackingTimer(delay);
        }
    }

    /**
     * shutdownNow drops the pending run and interrupts one already running. The field is nulled in
     * every case, so the next runTrackingTimer builds a fresh scheduler. Called by appSleep,
     * locationStrategyChanged, positionRequired and clenUp.
     */
    private void stopCancellationTimer(){
        if(fixSchedulerService!=null && !fixSchedulerService.isTerminated()) {
            fixSchedulerService.shutdownNow();
        }
        fixSchedulerService = null;
    }

    private void waitForStateChange(LocationProviderState normal) {
    }

    public static WeakReference getActivityRef(NevadaLocationService nevadaLocationService) {
        return nevadaLocationService.mActivity;
    }

    public static StringResourcesService getStringResourcesService(NevadaLocationService nevadaLocationService) {
        return nevadaLocationService.stringResourcesService;
    }

    /**
     * Returns the best cached fix no older than age, or null. The network fix is considered only
     * when its provider is enabled, avoidProvider is false and Wi-Fi is off. The GPS fix replaces
     * it when within age and IsBetterFix agrees. With age 600, a network fix of age 100 and a GPS
     * fix of age 700 give the network fix. With both providers off, the exception is caught here
     * and the result is null.
     */
    @SuppressLint("MissingPermission")
    private LocationFix getBestLastKnownLocation(long age, boolean avoidProvider) {
        // The field is null after stopLocationUpdates, so the manager is fetched again here.
        if (locationManager == null) {
            locationManager = (LocationManager) mActivity.get().getSystemService(Context.LOCATION_SERVICE);
        }
        boolean networkIsEnabled = locationManager.isProviderEnabled (LocationManager.NETWORK_PROVIDER);
        boolean gpsIsEnabled = locationManager.isProviderEnabled (LocationManager.GPS_PROVIDER);
        if (!networkIsEnabled && !gpsIsEnabled) {
            try {
                throw new LocationServicesUnavailableException("Both the network and gps providers are disabled.");
            } catch (LocationServicesUnavailableException e) {
                e.printStackTrace();
            }
        }
        LocationFix fix = null;
        boolean skipProvider = ApiUtils.checkWfiEnabled(BetdroidApplication.instance());
        if (networkIsEnabled && !avoidProvider && !skipProvider) {
            Location lastKnowNetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if( lastKnowNetworkLocation !=  null )
            {
                LocationFix candidate = createLocationFix(lastKnowNetworkLocation);
                if  (candidate.calculateAge() <= age)
                    fix =  candidate;
            }

        }
        if (gpsIsEnabled) {
            Location lastKnowGpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if( lastKnowGpsLocation !=  null )
            {
                LocationFix  candidate = createLocationFix(lastKnowGpsLocation);
                // If the candidate fix is "better" than the fix from the
                // network provider, then set it the fix.
                if (candidate.calculateAge() <= age && (fix == null ||IsBetterFix(candidate, fix)))
                    fix = candidate;
            }
        }


        return fix;
    }

    /**
     * Acquires the start-up fix synchronously on the calling thread, then sends it to the server.
     * getInitialFix blocks until a cached fix is found or a live listener returns. Every failure
     * result clears currentBestFix and sets boundaryResult to Unknown after the state change.
     */
    public void performAppStart(){
        getInitialFix(new FixedParamsCallback() {

            @Override
            public void performAppstartCallback(FixAcquisitionCompletedParams f) {
                // If new status is not success, then don't perform if.
                if (f.getResult() != FixAcquisitionResult.Success) {
                    // Failure results map to states: Error to Error, NoPermission to NotTracking,
                    // TimedOut to TimedOut, NoProvidersAvailable to Disabled. Any other result
                    // leaves state unchanged.
                    switch (f.getResult()) {
                        case Error: {
                            changeState(LocationProviderState.Error);
                            break;
                        }
                        case NoPermission:{
                            changeState(LocationProviderState.NotTracking);
                            break;
                        }
                        case TimedOut: {
                            changeState(LocationProviderState.TimedOut);
                            break;
                        }
                        case NoProvidersAvailable: {
                            changeState(LocationProviderState.Disabled);
                            break;
                        }
                        default:
                            break;
                    }

                    setBoundaryResult(NevadaLocationService.this, BoundaryResult.Unknown);
                    currentBestFix = null;
                    return;
                }

                // Send the fix to the server for validation.
                final LocationFix finalCurrentFix = f.getFix();
                Position position = new Position();
                position.setAge(String.valueOf(finalCurrentFix.calculateAge()));
                position.setSpeed(finalCurrentFix.getSpeed());
                position.setLongitude(finalCurrentFix.getLongitude());
                position.setLatitude(finalCurrentFix.getLatitude());
                position.setAccuracy(finalCurrentFix.getAccuracy());

                /*Reset the location validation for newly acquired coordinates*/
                finalCurrentFix.setValidation(null);

                JsonObject payload = buildValidPositionPayload(NevadaLocationService.this, position);

                // Replies are checked against InitialFix because appSleep or another caller may
                // have moved state while the request was out; a stale reply then changes nothing.
                // The fix's validation is stored before that check.
                NetWorkService.getInstance(BetdroidApplication.instance()).ValidatePosition(payload, new NetWorkCallBacks() {
                    @Override
                    public void onSuccess(Response response) {

                        if (response.isSuccessful()) {
                            ValidatePositionResponse positionValidationResponse =
                                    (ValidatePositionResponse)response.body();
                            Validation locationValidationLastOperation = positionValidationResponse.getValidation();


                    /*Set the Validation resource to this fix, indicating that it has gone
                    through the server.*/
                             finalCurrentFix.setValidation(locationValidationLastOperation);

                            // A successful reply with no validation changes nothing and leaves
                            // state at InitialFix.
                            if(locationValidationLastOperation != null) {

                                if (locationValidationLastOperation.getValidFor() != null) {
                                    long validUntil = positionValidationResponse.getValidation().calulateValidUntil();
                                    finalCurrentFix.getValidation().setValidUntil(validUntil);
                                }
                                // In case of network call the state might change from InitialFix
                                if (state != LocationProviderState.InitialFix) {
                                    return;
                                }

                                // If the age of the fix is invalid, then perform the app start again.
                                if (!positionValidationResponse.getValidation().isIsAgeValid()) {
                                    AppLogger.log("Location@@", "performAppStart repeat");
                                    // Restarts the whole acquisition and validation. Each repeat
                                    // acts only if state is still InitialFix when its reply
                                    // arrives.
                                    performAppStart();
                                    return;
                                }

                                setBoundaryResult(NevadaLocationService.this, calculateBoundaryResultFor(NevadaLocationService.this, positionValidationResponse.getValidation()));

                                // calculateBoundaryResult never returns Unknown, so this always
                                // moves to NotTracking and clears currentBestFix; the start-up fix
                                // is not kept for reuse.
                                if (getBoundaryResult(NevadaLocationService.this) != BoundaryResult.Unknown) {
                                    changeState(LocationProviderState.NotTracking);
                                    currentBestFix = null;
                                }
                            }
                        } else {
                            // In case of network call the state might change from InitialFix
                            if (state != LocationProviderState.InitialFix) {
                                return;
                            }

                            // An unsuccessful HTTP response or a network failure returns the
                            // provider to Stopped, which lets appStart run again.
                            changeState(LocationProviderState.Stopped);
                            setBoundaryResult(NevadaLocationService.this, BoundaryResult.Unknown);
                            currentBestFix = null;
                        }
                    }

                    @Override
                    public void onFailure(Object error) {

                        // In case of network call the state might change from InitialFix
                        if (state != LocationProviderState.InitialFix) {
                            return;
                        }

                        changeState(LocationProviderState.Stopped);
                        setBoundaryResult(NevadaLocationService.this, BoundaryResult.Unknown);
                        currentBestFix = null;
                    }
                });


            }
        });
    }


    /**
     * Does nothing before the first appResume. The three stops run in order inside one try, so an
     * exception in one skips the rest and is only printed.
     */
    public void clenUp(){
        try{
            if(!isAppInitialLaunch) {
                stopLocationUpdates();
                stopLocationTimeOutTimer();
                stopCancellationTimer();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * skipWiFiCheck true forces isWifiEnabled to false, so locationManager does not reject network
     * fixes for Wi-Fi. The blocking fix runs after 200 ms on a worker thread, and the callback is
     * posted back to the main looper.
     */
    public void getFix(boolean skipWiFiCheck, boolean preferGps, FixedParamsCallback f) {
       // Wi-Fi state is read here, on the calling thread, before the delayed work starts.
       isWifiEnabled = skipWiFiCheck ? false : ApiUtils.checkWfiEnabled(
                BetdroidApplication.instance());
        // Reset so the improvement count from an earlier listener stream does not carry into this
        // acquisition.
        consecutiveFixesWithoutSignificantImprovement = 0;
        // The 200 ms delay runs on the main looper. The blocking acquisition then runs on a new
        // thread because getFix(boolean) can wait up to locationRequestTimeOut seconds.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final FixAcquisitionCompletedParams fa = getFix(preferGps);
                        // Results go back to the main looper, so every callback passed here runs
                        // on the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                f.performAppstartCallback(fa);
                            }
                        });
                    }
                }).start();
            }
        }, 200);
    }

     /**
      * Synchronous: blocks the caller, looks back at most 600 seconds (ten minutes) for a cached
      * fix, clears isListening after the result, and runs the callback on the same thread.
      */
     public void getInitialFix(FixedParamsCallback f) {
        isInitialFix = true;
        FixAcquisitionCompletedParams initialFixResult = getInitialFix(TimeUnit.MINUTES.toSeconds(10),false);
        isListening = false;
        AppLogger.log("Location@@", "Got Fix");
         f.performAppstartCallback(initialFixResult);
    }

    /**
     * Tries three steps in order: the permission check, a cached fix no older than age, then live
     * GpsListener and NetworkListener callables raced with invokeAny. invokeAny returns the first
     * one that completes without throwing and has no time limit here. Outcomes: NoPermission,
     * Success, NoProvidersAvailable when no listener can be built, TimedOut for a null result, or
     * Error carrying the exception, including when every listener fails.
     */
    public FixAcquisitionCompletedParams getInitialFix(long age, boolean avoidProvider) {
        AppLogger.log("Location@@", "Checking for location permission...");
        boolean hasPermission = checkLocationPermission();
        AppLogger.log("Location@@", "hasPermission={hasPermission}");

        if (!hasPermission) {
            return new FixAcquisitionCompletedParams(FixAcquisitionResult.NoPermission);
        }

        try {
            // Try getting a cached fix first.
            LocationFix lastFix = getBestLastKnownLocation(age, avoidProvider);

            if (lastFix != null) {
                AppLogger.log("Location@@", "Using last known location: {fix}"+lastFix.toString());
                return new FixAcquisitionCompletedParams(FixAcquisitionResult.Success, lastFix);
            }
        } catch (Exception ex) {
            return new FixAcquisitionCompletedParams(FixAcquisitionResult.Error, ex);
        }

        AppLogger.log("Location@@", "A usable cached fix was not available.");

        try {
            List<Callable<FixAcquisitionCompletedParams>> locationFixCallables = new ArrayList<>();

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                GpsListener getGpsLocationCall = new GpsListener(locationRequestTimeOut,locationManager);
                locationFixCallables.add(getGpsLocationCall);
            }
            // avoidProvider drops the network listener, so only GPS can answer.
            if (!avoidProvider)
            {
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    NetworkListener getNetworkLocationCall = new NetworkListener(locationRequestTimeOut,locationManager);
                    locationFixCallables.add(getNetworkLocationCall);
                }
            }
            // Thrown here so the catch below maps it to NoProvidersAvailable.
            if (locationFixCallables.size() == 0) {
                throw new LocationServicesUnavailableException("Both the network and gps providers are disabled.");
            }

            // A new two-thread pool per call, kept in the field so the timeout runnable can
            // interrupt the listeners. shutdownNow after invokeAny releases the pool threads.
            locationFixExecutorService = Executors.newFixedThreadPool(2);
            FixAcquisitionCompletedParams locationFixResp=null;
            locationFixResp = locationFixExecutorService.invokeAny(locationFixCallables);
           if(locationFixResp!=null){
               AppLogger.log("Location@@", "Initial fix acquired: {fix}");
               isListening = false;
               locationFixExecutorService.shutdownNow();
               AppLogger.log("Location@@", "Executor ShutDown " + locationFixExecutorService.isTerminated()+" "+locationFixExecutorService.isShutdown());
               return locationFixResp;
           }
            else{
               AppLogger.log("Location@@", "Failed to acquire a fix.");
               locationFixExecutorService.shutdownNow();
               return  new FixAcquisitionCompletedParams(FixAcquisitionResult.TimedOut);
           }

        }
        catch (LocationServicesUnavailableException ex)
        {
            return new FixAcquisitionCompletedParams(FixAcquisitionResult.NoProvidersAvailable);
        }
        catch (Exception ee) {
            return new FixAcquisitionCompletedParams(FixAcquisitionResult.Error, ee);
        }
    }

    /**
     * Both fine and coarse permission must be granted; if either is missing, it counts as no
     * permission.
     */
    public boolean checkLocationPermission(){
        return (ContextCompat.checkSelfPermission(mActivity.get(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(mActivity.get(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Single result callback used alike by the start-up, preemptive, required and listener-stream
     * acquisitions.
     */
    public interface FixedParamsCallback {
        void performAppstartCallback(FixAcquisitionCompletedParams appstartCallback);
    }

    public LocationProviderState getLocationState(){
        return state;
    }

    /**
     * Blocking live acquisition used by getFix(boolean, boolean, ...). A GPS listener is added
     * when GPS is enabled. A network listener is added only when GPS is not preferred or is off,
     * the network provider is on, and Wi-Fi is off. Example: preferGps2 true with GPS on gives GPS
     * only; GPS off with Wi-Fi on gives no callables and NoProvidersAvailable. Any other
     * exception, including every listener failing, becomes Error wrapping a LocationException with
     * its message.
     */
    public  FixAcquisitionCompletedParams getFix(boolean preferGps2){
        AppLogger.log("Location@@", "GetFix");
        boolean hasPermission = checkLocationPermission();
        if (!hasPermission) {
            return new FixAcquisitionCompletedParams(FixAcquisitionResult.NoPermission);
        }
        try {
            List<Callable<FixAcquisitionCompletedParams>> locationFixCallables = new ArrayList<>();
            GpsListener getGpsLocationCall = null;
            NetworkListener getNetworkLocationCall = null;
            boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (providerEnabled) {
                new CountDownLatch(1);
                getGpsLocationCall = new GpsListener(locationRequestTimeOut, locationManager);
                locationFixCallables.add(getGpsLocationCall);
            }
            boolean wifiEnabled = ApiUtils.checkWfiEnabled(mActivity.get());

            // If gps is preferred and enabled, skip the network provider.
            if ((!preferGps2 || !providerEnabled)
                    && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !wifiEnabled) {
                getNetworkLocationCall = new NetworkListener(locationRequestTimeOut, locationManager);
                locationFixCallables.add(getNetworkLocationCall);
            }
            if (CollectionUtils.isEmpty(locationFixCallables)) {
                throw new LocationServicesUnavailableException("Both the network and gps providers are disabled.");
            }
            locationFixExecutorService = Executors.newFixedThreadPool(2);

            try {
                FixAcquisitionCompletedParams locationFixResp =
                        locationFixExecutorService.invokeAny(locationFixCallables,locationRequestTimeOut, TimeUnit.SECONDS);

                AppLogger.log("Location@@","locationFixExecutorService shutDown");
                locationFixExecutorService.shutdownNow();
                return locationFixResp;
            } catch (TimeoutException e) {
                // On timeout, each listener built here is told to cancel before the pool is shut
                // down.
                if (getGpsLocationCall != null)
                    getGpsLocationCall.cancel();
                if (getNetworkLocationCall != null)
                    getNetworkLocationCall.cancel();
                locationFixExecutorService.shutdownNow();
               AppLogger.warn("Location@@","locationFixExecutorService shutDown");
                return new FixAcquisitionCompletedParams(FixAcquisitionResult.TimedOut);
            }
        } catch (LocationServicesUnavailableException ex) {
            AppLogger.warn("Location@@",ex.getMessage());
            return new FixAcquisitionCompletedParams(FixAcquisitionResult.NoProvidersAvailable);
        } catch (Exception ee) {
            return new FixAcquisitionCompletedParams(FixAcquisitionResult.Error, new LocationException(ee.getLocalizedMessage()));
        }
    }

    /**
     * Round-trips the request through Gson: ValidPositionReq is serialised to a string and parsed
     * back as a JsonObject tree, so the payload carries exactly the fields Gson writes for it.
     */
    public static JsonObject buildValidPositionPayload(NevadaLocationService nevadaLocationService, Position position) {
        return nevadaLocationService.getValidPositionPayload(position);
    }

    private JsonObject getValidPositionPayload(Position position) {
        ValidPositionReq validPositionReq = new ValidPositionReq();
        validPositionReq.setPosition(position);
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(validPositionReq), JsonObject.class);
    }

    public static void runPreemptiveFix(NevadaLocationService nevadaLocationService) {
        nevadaLocationService.acquirePreemptiveFix();
    }

    /**
     * Fetches a fresh LocationManager, so the answer does not depend on the field that
     * stopLocationUpdates clears.
     */
    private boolean isGpsEnabled() {
        LocationManager manager = (LocationManager)mActivity.get().getSystemService( Context.LOCATION_SERVICE );
        return manager.isProviderEnabled( LocationManager.GPS_PROVIDER );
    }


    /**
     * Parses a 24-hour "H:mm" time and prints it again to standard output as "K:mm", the 0 to 11
     * hour of the half day; nothing is returned. Example: "13:05" prints "1:05" and "0:30" prints
     * "0:30". Text that does not parse prints a stack trace.
     */
    public void getTimefromUntil(String timefrom){
        SimpleDateFormat inFormatter = new SimpleDateFormat("H:mm", Locale.getDefault());
        Date date = null;
        try { date = inFormatter.parse(timefrom);
        System.out.println(date);
            if (date != null) {
                SimpleDateFormat sdf = new SimpleDateFormat ("K:mm", Locale.getDefault());

                String time = sdf.format(date);
                System.out.println(time);
            }
        } catch (ParseException e) {e.printStackTrace();}

    }

    /**
     * Copies a Location into a LocationFix. Only a provider named "network", in any case, becomes
     * LocationSource.Network. Every other provider, null included, becomes Gps, so a fused or
     * passive location is treated as GPS in IsBetterFix and locationManager(Location, ...).
     */
    public LocationFix createLocationFix(Location l) {
        LocationFix fix = new LocationFix();
        // The acquired time is when the provider took the location, so a cached location keeps its age.
        fix.setAcquired(l.getTime());
        fix.setAccuracy(l.getAccuracy());
        fix.setSpeed(l.getSpeed());
        fix.setLatitude(l.getLatitude());
        fix.setLongitude(l.getLongitude());
        Calendar calendarAfter20min = Calendar.getInstance();
        AppLogger.log("Location","speed "+l.getSpeed()+" "+l.getProvider());
        if(l.getProvider()!=null && l.getProvider().length()>0 && l.getProvider().equalsIgnoreCase("network"))
            fix.setLocationSource(LocationSource.Network);
        else{
            fix.setLocationSource(LocationSource.Gps);
        }

        AppLogger.log("Location Fix","source "+fix.getLocationSource()+" "+l.getProvider());
        return fix;
    }

    /**
     * Sets up the listener stream: the settings request and client that startLocationUpdates
     * needs, plus a LocationListener whose updates go to locationManager(Location, ...) with the
     * given callback. The listener is stored in the field so stopLocationUpdates can remove it.
     * Location is requested only when isListening is false.
     */
    public void getRegionData(FixedParamsCallback fixedParamsCallback){
        //fetching current location lat, long
       buildLocationSettingsRequest();
       mSettingsClient = LocationServices.getSettingsClient(mActivity.get());
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                AppLogger.log("Location@@", "onLocationChanged "+location.toString());
                locationManager(location,fixedParamsCallback);
            }
            @Override
            public void onProviderDisabled(String provider) {
                AppLogger.log("Location", "onProviderDisabled");
            }
            @Override
            public void onProviderEnabled(String provider) {
                AppLogger.log("Location", "onProviderEnabled");
            }
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                AppLogger.log("Location", "onStatusChanged "+status+" "+extras.toString());
            }
        };
        AppLogger.log("Location@@", "requestlocation");
        if(!isListening) {
            requestLocation();
        }
    }

    /**
     * The activity must forward its onActivityResult here. For REQUEST_CHECK_SETTINGS, RESULT_OK
     * re-runs startLocationUpdates, which checks settings again and registers the GPS provider.
     * RESULT_CANCELED falls back to network updates with no minimum time or distance on the
     * current looper. Other codes are ignored.
     */
    @SuppressLint("MissingPermission")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check for the integer request code originally supplied to startResolutionForResult().
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        AppLogger.i("Applanguage", "User agreed to make required location settings changes.");
                        startLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        AppLogger.i("Applanguage", "User chose not to make required location settings changes.");
                        // requesting the network provider
                        if(locationManager!=null){
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener, Looper.myLooper());
                            lastGpsFix = null;
                            isListening = true;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Filters one listener update into at most one reported result. Fixes whose calculateAge
     * exceeds 5 are dropped. GPS updates feed the improvement count. A network update ends the
     * stream with TimedOut when isWifiEnabled is set, with Success when GPS is not preferred, and
     * is ignored otherwise. The callback runs directly on the listener's looper, not through a
     * posted handler.
     */
    @SuppressLint("MissingPermission")
    public void locationManager(Location location,FixedParamsCallback fixedParamsCallback    ){
     if (location == null) {
            return;
        }
     // Create a location fix and make sure it has a good age.
        LocationFix newFix = createLocationFix(location);

        if  (newFix.calculateAge() > 5)
        {
            AppLogger.log("Location@@","Fix Age >5");
            return;
        }

        // GPS priority.
        if  (newFix.getLocationSource() == LocationSource.Gps) {
            // If we don't have a fix for GPS, then use this
            if  (lastGpsFix == null) {
                lastGpsFix = newFix;
                AppLogger.log("Location@@","lastGpsFix null "+lastGpsFix.toString());
            }
            else{
                // Android reports accuracy as a radius in metres, so a negative difference means
                // the new fix is tighter.
                double accuracyDiff = newFix.getAccuracy() - lastGpsFix.getAccuracy();
                boolean newFixIsBetterThanCurrentBest = accuracyDiff < 0;
                // A significant improvement resets the counter.
                if (newFixIsBetterThanCurrentBest &&
                        (accuracyDiff < -20 ||
                                accuracyDiff <= -0.2 * lastGpsFix.getAccuracy()
                        ))
                {
                    // Significant means more than 20 m better, or better by at least 20 % of the
                    // old accuracy. Example: 50 m to 35 m gains 15 m, at least the 10 m threshold,
                    // so significant. 200 m to 170 m gains 30 m, over 20 m, so significant. 10 m
                    // to 9 m gains 1 m, under the 2 m threshold, so not significant.
                    lastGpsFix = newFix;
                    consecutiveFixesWithoutSignificantImprovement = 0;
                }
                else  {
                    AppLogger.log("Location@@","consecutiveFixesWithoutSignificantImprovement "+consecutiveFixesWithoutSignificantImprovement);
                    // Minor gains and worse fixes both count. A minor gain still becomes
                    // lastGpsFix, except on the third such update, when the better of the two
                    // fixes is reported instead.
                    consecutiveFixesWithoutSignificantImprovement++;
                    // After three fixes without significant improvement, report the fix.
                    if (consecutiveFixesWithoutSignificantImprovement == 3) {
                        stopLocationUpdates();
                        AppLogger.log("Location@@","callback "+consecutiveFixesWithoutSignificantImprovement);
                        AppLogger.log("Location@@","callback "+newFixIsBetterThanCurrentBest+" "+newFix.calculateAge()+"  "+lastGpsFix.calculateAge());
                            fixedParamsCallback.performAppstartCallback(new FixAcquisitionCompletedParams(FixAcquisitionResult.Success,
                                    newFixIsBetterThanCurrentBest ? newFix : lastGpsFix));

                    }
                    else if  (newFixIsBetterThanCurrentBest)
                        lastGpsFix = newFix;
                }
            }
        }
        // Network fix while wifi is enabled: give up and recommend disabling wifi.
        else if  (isWifiEnabled)
        {
            // A single network update while Wi-Fi is on ends the stream at once, without waiting
            // for GPS.
            AppLogger.log("Location@@","isWifiEnabled ");
            AppLogger.d("Applanguage", "Failed to acquire a fix. Network provider was not used because wifi is enabled.");
            stopLocationUpdates();
                fixedParamsCallback.performAppstartCallback(new FixAcquisitionCompletedParams(FixAcquisitionResult.TimedOut, true));
        }

        // Network fix accepted when gps is not preferred.
        else if(!preferGps){
            // The first network update is accepted as is, with no accuracy comparison, and is also
            // stored in lastGpsFix.
            stopLocationUpdates();
            lastGpsFix = newFix;
                fixedParamsCallback.performAppstartCallback(new FixAcquisitionCompletedParams(FixAcquisitionResult.Success, newFix));
        }
    }

    /**
     * Used only for checkLocationSettings: it asks for high-accuracy settings with a 300000 ms
     * (five minute) interval. The updates themselves are registered on LocationManager with no
     * minimum time or distance.
     */
    private void buildLocationSettingsRequest() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(300000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();
    }
    /**
     * Set by getRegionData and cleared by stopLocationUpdates. startLocationUpdates registers
     * updates only when it is non-null, and onActivityResult passes it straight to the manager.
     */
    LocationListener locationListener;
    /**
     * With both permissions granted, it starts updates. Otherwise, when the system says a
     * rationale should be shown, only a toast appears and no request is made. Else both
     * permissions are requested with LOCATION_REQUEST_PERMISSIONS, and the grant goes back to the
     * activity rather than here.
     */
    public void requestLocation() {
        if (ContextCompat.checkSelfPermission(mActivity.get(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mActivity.get(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
        else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity.get(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(mActivity.get(), "Permission needed", Toast.LENGTH_LONG).show();
            } else {
                String[] permissionsParam = {Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION};

                ActivityCompat.requestPermissions(mActivity.get(),
                        permissionsParam, LOCATION_REQUEST_PERMISSIONS);
            }
        }
    }

    /**
     * Interrupts the listeners of the latest blocking acquisition. An acquisition must have
     * started first, since the field starts null.
     */
    public void shutDownLocationExecutorService() {
        locationFixExecutorService.shutdownNow();
        AppLogger.log("Locarion@@", "locationFixExecutorService shutdown");
    }

    /**
     * Stops any running listener first. The timer then sets isListening to true again, so its
     * check one second later finds the service listening unless something clears the flag
     * meanwhile.
     */
    public void startLocationRequestTimeOutTimer() {
        if (isListening) {
            stopLocationUpdates();
        }
        runLocationRequestTimeOutTimer();
    }

    /**
     * Checks the device settings asynchronously. The Task listeners are tied to the activity, so
     * they are removed if it stops before the check finishes. On success with location enabled,
     * lastGpsFix is cleared and GPS updates with no minimum time or distance start on the current
     * looper. getRegionData must have built the settings request, client and listener first.
     */
    public void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        AppLogger.log("Location@@", "startLocationUpdates"+isListening);
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(mActivity.get(), new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        if (getLocationManager(NevadaLocationService.this) != null && LocationManagerCompat.isLocationEnabled(getLocationManager(NevadaLocationService.this))) {
                            setLastGpsFix(NevadaLocationService.this, null);
                            AppLogger.log("Location@@", "startLocationUpdates");
                            setServiceListening(NevadaLocationService.this, true);
                            if (locationListener!=null)
                                getLocationManager(NevadaLocationService.this).requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener, Looper.myLooper());
                        }
                    }
                })
                .addOnFailureListener(mActivity.get(), new OnFailureListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onFailure(@NonNull Exception e) {
                        // RESOLUTION_REQUIRED shows the system dialog, whose answer returns to
                        // onActivityResult with REQUEST_CHECK_SETTINGS.
                        // SETTINGS_CHANGE_UNAVAILABLE falls back to network updates and a toast.
                        // Any other status code does nothing.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                AppLogger.i("Applanguage", "Location settings are not satisfied. Attempting to upgrade " +
                                        "location settings ");
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult((Activity) getActivityRef(NevadaLocationService.this).get(), REQUEST_CHECK_SETTINGS);
                                } catch (Exception sie) {
                                    AppLogger.i("Applanguage", "PendingIntent unable to execute request.");
                                }
                                break;
                            // Fall back to the network provider.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                AppLogger.d("Applanguage", errorMessage);
                                if (getLocationManager(NevadaLocationService.this) != null && LocationManagerCompat.isLocationEnabled(getLocationManager(NevadaLocationService.this))) {
                                    setLastGpsFix(NevadaLocationService.this, null);
                                    setServiceListening(NevadaLocationService.this, true);
                                    getLocationManager(NevadaLocationService.this).requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener, Looper.myLooper());
                                }
                                Toast.makeText((Context) getActivityRef(NevadaLocationService.this).get(), errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Acts only when a listener is registered. It removes the listener's updates, clears
     * isListening, and drops both the listener and the LocationManager. getRegionData must then
     * build a new listener before updates can start again, and getBestLastKnownLocation fetches a
     * new manager.
     */
    @SuppressLint("MissingPermission")
    public void stopLocationUpdates() {
        AppLogger.log("Location@@","stopLocationUpdates "+mActivity.get().getLocalClassName());
        if(locationListener!=null) {
            isListening = false;
            locationManager.removeUpdates(locationListener);
            locationListener = null;
            locationManager = null;
        }
        }

    /**
     * Stops the one-second request timeout. A timer must have been scheduled first, since the
     * field starts null.
     */
    public void stopLocationTimeOutTimer(){
        AppLogger.log("Location@@","stopLocationTimeOutTimer ");
        locationRequestTimeOutService.shutdownNow();
    }

    /**
     * Runs the configured location checks before a request and reports through
     * positionHandlerCallback. Resolving the precedence may block the calling thread on a
     * synchronous server call for the player's last check type. If GPS comes first in a comma
     * list, a failed GPS check falls back to the MAC address check. If MAC comes first, a failed
     * MAC check falls back to GPS only when the list holds GPS. A LocationException from
     * positionRequired outside the catch blocks propagates to the caller.
     */
    public void locationRequiredWrapper(final PositionHandlerCallback positionHandlerCallback) throws LocationException {

        isInitialFix = false;
        // One-element array so the anonymous callbacks can replace the response they build.
        final PositionRequiredResponse[] positionRequiredResponses = {null};
        if(locationValidationPrecedence==null || (locationValidationPrecedence!=null && locationValidationPrecedence.isEmpty())){
            locationValidationPrecedence = "GPS";
        }
        else {
            try {
                // future.get() blocks until the server answers. Interruption and execution
                // failures are printed, and the configured order is kept.
                Call<CheckTypeDetailsResponse> checkTypeDetailsService = NetWorkService.getInstance(mActivity.get()).getPlayerLastBetCheckTypeInfo();
                Future<Response<CheckTypeDetailsResponse>> responseFuture = NetWorkService.getInstance(mActivity.get()).doSynschrousApi(checkTypeDetailsService);
                try {
                    Response<CheckTypeDetailsResponse> checkTypeDetailsResponse = responseFuture.get();
                    AppLogger.log("Execcutor","afteerr response");
                    if (checkTypeDetailsResponse.isSuccessful()) {
                        CheckTypeDetailsResponse checkTypeDetails = checkTypeDetailsResponse.body();
                        if (checkTypeDetails != null && checkTypeDetails.getCheckType() != null) {
                            String playerBetLoaction = checkTypeDetails.getCheckType().toLowerCase();
                            // Move the player's last check type to the front of the precedence list.
                            if (locationValidationPrecedence.equalsIgnoreCase(checkTypeDetails.getCurrentcheckOrder())) {
                                // Example: precedence "GPS,MacAddress", server order
                                // "gps,macaddress" and last check type "MacAddress" give [gps,
                                // macaddress], then "macaddress,gps". The reorder happens only
                                // when the server's current order matches the configured one
                                // ignoring case, and it lowercases every entry.
                                String[] split = locationValidationPrecedence.toLowerCase().split(",");
                                List<String> strings = new ArrayList<>(Arrays.asList(split));
                                if (strings.contains(playerBetLoaction)) {
                                    strings.remove(playerBetLoaction);
                                    strings.add(0, playerBetLoaction);
                                    locationValidationPrecedence = StringUtils.join(strings, ",");
                                }
                            }
                        }
                    }
                    AppLogger.log("Execcutor","afteerr");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }catch (Exception ex){
                AppLogger.log("Async","Exception");
            }
        }
        // Any comma selects the ordered-list branch, even a single entry with a trailing comma
        // such as "GPS,".
        isFeatureWithCommaSeparated = locationValidationPrecedence.contains(",") ? true : false;
        if(isFeatureWithCommaSeparated)
        {
            // Entries are upper-cased, so "GPS" matches whatever case the reordering above
            // produced.
            final List<String> strings = Arrays.asList(locationValidationPrecedence.toUpperCase().split(","));
            if (strings.get(0).equalsIgnoreCase("GPS")) {

                positionRequired(new LocationHelperCallback() {
                    @Override
                    public void locationHelperCallBack(PositionRequiredResponse response) {
                        // If the response from the auth call was null, then return
                        if( response == null) {
                            // positionRequired reports null first in InitialFix and PreemptiveFix
                            // and then carries on, so this return only drops that first report.
                            return;
                        }
                        positionRequiredResponses[0] = response;
                        switch (response.getResult()) {
                            case ValidPositionOnFile:
                            case NewPositionAcquired: {
                                // Both success results are normalised to ValidPositionOnFile. The
                                // GPS path keeps the position but passes no check-type details.
                                positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.ValidPositionOnFile, response.getPosition(), null);
                                handleCallBackPoistionRequired(positionRequiredResponses[0], positionHandlerCallback);
                            }
                            break;
                            // When GPS is rejected, fall back to the MAC address check.
                            default: {
                                // The MAC fallback runs only with both location permissions. Its
                                // response, success or not, is then reported, so a rejected GPS
                                // check is replaced by the MAC result.
                                if (checkLocationPermission())
                                    validateMACAddressesAtLocation(ValidateLocationCheckType.MACADDRESS, new LocationHelperCallback() {
                                        @Override
                                        public void locationHelperCallBack(PositionRequiredResponse resp) {
                                            positionRequiredResponses[0] =  resp;
                                            switch (resp.getResult()) {
                                                case ValidPositionOnFile:
                                                case NewPositionAcquired: {
                                                    positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.ValidPositionOnFile, resp.getPosition(),resp.getValidationTypeDetails());
                                                }
                                            }

                                            handleCallBackPoistionRequired(positionRequiredResponses[0], positionHandlerCallback);
                                        }
                                    });
                                else{
                                    positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.NoPermission);
                                    handleCallBackPoistionRequired(positionRequiredResponses[0], positionHandlerCallback);
                                }
                            }
                            break;
                        }
                    }
                });
            }
            else {
                if (checkLocationPermission()) {

                    validateMACAddressesAtLocation(ValidateLocationCheckType.MACADDRESS, new LocationHelperCallback() {
                        @Override
                        public void locationHelperCallBack(PositionRequiredResponse resp) {
                            positionRequiredResponses[0] =  resp;
                            switch (resp.getResult())
                            {
                                case ValidPositionOnFile:
                                case NewPositionAcquired:
                                    positionRequiredResponses[0]  = new PositionRequiredResponse(PositionRequiredResult.ValidPositionOnFile, resp.getPosition(),resp.getValidationTypeDetails());
                                    handleCallBackPoistionRequired(positionRequiredResponses[0], positionHandlerCallback);
                                    break;
                                default:
                                    // strings is upper-cased, so this matches a GPS entry written
                                    // in any case.
                                    if (strings.contains("GPS")) {
                                        try {
                                            positionRequired(new LocationHelperCallback() {
                                                @Override
                                                public void locationHelperCallBack(PositionRequiredResponse positionRequiredResponse) {
                                                    // If the response from the auth call was null, then return
                                                    if (positionRequiredResponse == null)
                                                        return;
                                                    positionRequiredResponses[0] = positionRequiredResponse;
                                                    switch (positionRequiredResponses[0].getResult()) {
                                                        case ValidPositionOnFile:
                                                        case NewPositionAcquired:
                                                            positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.ValidPositionOnFile, positionRequiredResponse.getPosition(),positionRequiredResponse.getValidationTypeDetails());
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                    handleCallBackPoistionRequired(positionRequiredResponses[0], positionHandlerCallback);
                                                }
                                            });
                                        } catch (LocationException e) {
                                            positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.CustomMessageForLocationFetchingFailure);
                                            handleCallBackPoistionRequired(positionRequiredResponses[0], positionHandlerCallback);
                                            e.printStackTrace();
                                        }

                                    }

                                    break;
                            }
                        }
                    });
                }
                else
                {
                    positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.NoPermission);
                    handleCallBackPoistionRequired(positionRequiredResponses[0], positionHandlerCallback);
                }
            }
        }
        else {
            // The single-value checks compare ignoring case. A value that is neither GPS nor
            // MacAddress runs no check and reports nothing.
            if (locationValidationPrecedence.equalsIgnoreCase("GPS")) {
                try {

                    positionRequired(new LocationHelperCallback() {
                        @Override
                        public void locationHelperCallBack(PositionRequiredResponse commaFeatureResp) {
                            // If the response from the auth call was null, then return
                            if( commaFeatureResp == null)
                                return;
                            positionRequiredResponses[0] = commaFeatureResp;
                            switch (positionRequiredResponses[0].getResult())
                            {
                                case ValidPositionOnFile:
                                case NewPositionAcquired:
                                    positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.ValidPositionOnFile, commaFeatureResp.getPosition(),commaFeatureResp.getValidationTypeDetails());
                                    break;
                                default:
                                    break;
                            }
                            handleCallBackPoistionRequired(positionRequiredResponses[0], positionHandlerCallback);
                        }
                    });
                } catch (LocationException e) {
                    positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.CustomMessageForLocationFetchingFailure);
                    handleCallBackPoistionRequired(positionRequiredResponses[0], positionHandlerCallback);
                    e.printStackTrace();
                }
            }

            if (locationValidationPrecedence.equalsIgnoreCase("MacAddress")) {
                if (checkLocationPermission())
                {

                    validateMACAddressesAtLocation(ValidateLocationCheckType.MACADDRESS, new LocationHelperCallback() {
                        @Override
                        public void locationHelperCallBack(PositionRequiredResponse commaFeatureResp) {
                            positionRequiredResponses[0] = commaFeatureResp;
                            switch (commaFeatureResp.getResult())
                            {
                                case ValidPositionOnFile:
                                case NewPositionAcquired:
                                    positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.ValidPositionOnFile, commaFeatureResp.getPosition(),commaFeatureResp.getValidationTypeDetails());
                                    break;
                                default:
                                    break;
                            }
                            handleCallBackPoistionRequired(positionRequiredResponses[0], positionHandlerCallback);
                        }
                    });
                }
                else
                {
                    positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.NoPermission);
                    handleCallBackPoistionRequired(positionRequiredResponses[0], positionHandlerCallback);

                }
            }
        }
    }

    /**
     * Stamps the current boundaryResult onto the response and reports true only for
     * ValidPositionOnFile or NewPositionAcquired. The response object itself is modified.
     */
    public void handleCallBackPoistionRequired(PositionRequiredResponse response, final PositionHandlerCallback positionHandlerCallback) {
        PositionRequiredResponse positionRequiredResponse = response;
        positionRequiredResponse.setBoundaryResult(boundaryResult);
        switch (positionRequiredResponse.getResult())
        {
            case ValidPositionOnFile:
            case NewPositionAcquired: {
                positionHandlerCallback.positionHandler(positionRequiredResponse, true);
            }
            break;
            default: {
                positionHandlerCallback.positionHandler(positionRequiredResponse, false);
            }
            break;
        }
    }


    /**
     * Uses a fresh LocationManager; true when either the GPS or the network provider is enabled.
     */
    public boolean isLocationServiceEnabledInDevice() {
        LocationManager locationManager = (LocationManager)mActivity.get().getSystemService( Context.LOCATION_SERVICE );
        boolean isGpsEnabled = locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );
        boolean isNetworkEnabled = locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER );
        return isGpsEnabled || isNetworkEnabled;
    }

    /**
     * Checks location by the access point the device is connected to: with a provider enabled and
     * Wi-Fi on, the current BSSID is posted as "Address" and the server decides. A valid answer
     * gives ValidPositionOnFile with the server's position and a LocationAddress holding the
     * address and check type. An invalid or empty answer gives NotConnectedToPremiseWiFi. An
     * unsuccessful response or a failure gives CustomMessageForMacAddressVerifyFailure. Any
     * exception while starting the request gives Error.
     */
    public void validateMACAddressesAtLocation(final ValidateLocationCheckType validateLocationCheckType, final LocationHelperCallback locationHelperCallback) {
        final PositionRequiredResponse[] positionRequiredResponses = {null};
        try {
        if( isLocationServiceEnabledInDevice() ) {

           // Get current Wi-Fi info
            if (ApiUtils.checkWfiEnabled(mActivity.get())) {

                WifiInfo startChecking = WifiUtil.getCurrentWifiIno(mActivity.get());
                com.google.gson.JsonObject jsonObjectWifiIno = new com.google.gson.JsonObject();
                jsonObjectWifiIno.addProperty("Address",startChecking.getBSSID());
                NetWorkService.getInstance(mActivity.get()).validateLocationAddress(jsonObjectWifiIno, new NetWorkCallBacks() {

                    @Override
                    public void onSuccess(Response response) {
                    if(response.isSuccessful()){
                        ValidateLocationAddressResponse validateLocationAddressResponse = (ValidateLocationAddressResponse) response.body();
                        if (validateLocationAddressResponse != null && validateLocationAddressResponse.getIsValid()) {
                            final LocationAddress locationAddressDetails = new LocationAddress();
                            locationAddressDetails.setAddress(validateLocationAddressResponse.getAddress());
                            locationAddressDetails.setCheckType(validateLocationAddressResponse.getCheckType());
                            positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.ValidPositionOnFile, validateLocationAddressResponse.getPosition(), locationAddressDetails);
                            locationHelperCallback.locationHelperCallBack(positionRequiredResponses[0]);
                        } else {
                            positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.NotConnectedToPremiseWiFi);
                            locationHelperCallback.locationHelperCallBack(positionRequiredResponses[0]);
                        }
                    }
                    else
                    {
                        positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.CustomMessageForMacAddressVerifyFailure);
                        locationHelperCallback.locationHelperCallBack(positionRequiredResponses[0]);
                    }
                    }

                    @Override
                    public void onFailure(Object error) {
                    //Handle Failure
                        positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.CustomMessageForMacAddressVerifyFailure);
                        locationHelperCallback.locationHelperCallBack(positionRequiredResponses[0]);
                    }
                });
            }
            else{
                positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.WifiDisabled);
                locationHelperCallback.locationHelperCallBack(positionRequiredResponses[0]);
            }

        }
        else {
            positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.NoProviderAvailable);
            locationHelperCallback.locationHelperCallBack(positionRequiredResponses[0]);
        }
        } catch (Exception ex) {
            AppLogger.d("MACAddressLocation", ex.getLocalizedMessage());
            positionRequiredResponses[0] = new PositionRequiredResponse(PositionRequiredResult.Error);
            locationHelperCallback.locationHelperCallBack(positionRequiredResponses[0]);
        }
    }

    public interface LocationHelperCallback{

        void locationHelperCallBack(PositionRequiredResponse commaFeatureResp);
    }

    public interface PositionOnFileRequiredCallback {

        void positionOnFileRequiredCallback(PositionOnFileRequiredResponse response);
    }

    /**
     * On success, reports a normalised ValidPositionOnFile carrying the position and address
     * details. On failure, it reports first; then, still on the calling thread, it fetches the
     * configured Wi-Fi names synchronously and shows a dialog for the result. Example: names ["A",
     * "B"] give "\n Connect To:\nA\nB", which replaces {0} in the Wi-Fi descriptions. An empty
     * list, an unsuccessful response or any exception leaves the empty string.
     */
    public void handleCallBackPoistionOnFileRequired(PositionOnFileRequiredResponse response, final PositionOnFileRequiredCallback positionOnFileRequiredCallback) {
        PositionOnFileRequiredResponse positionRequiredResponse = response;
        if(positionRequiredResponse.getResult()==PositionOnFileRequiredResult.NewPositionAcquired || positionRequiredResponse.getResult()==PositionOnFileRequiredResult.ValidPositionOnFile){
            positionOnFileRequiredCallback.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(true,PositionOnFileRequiredResult.ValidPositionOnFile,null,positionRequiredResponse.getPositionInfo(),positionRequiredResponse.getAddressInfo()));
        }
        else {
            positionOnFileRequiredCallback.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(false, positionRequiredResponse.getResult()));
            String allWifi = "";
            String[] wifiName = {""};
            Call<ArrayList<String >> wifiArray ;
            try {
                wifiArray = NetWorkService.getInstance(mActivity.get()).getConfiguredWiFiNames();
                if (wifiArray != null) {
                    Future<Response<ArrayList<String >>> configuredWiFiNames = NetWorkService.getInstance(mActivity.get()).doSynschrousApi(wifiArray);

                    Response<ArrayList<String >> wifiNamesResponse = configuredWiFiNames.get();
                    if (wifiNamesResponse.isSuccessful()) {
                        ArrayList<String> wifiNameList = wifiNamesResponse.body();
                        if (wifiNameList != null) {
                            wifiName[0] = wifiNameList.size() == 0 ? "" : ("\n Connect To:\n" + (StringUtils.join(wifiNameList, "\n")));
                        }
                    }
                    else{
                        wifiName[0] = allWifi;
                    }
                } else {
                    wifiName[0] = allWifi;
                }
            } catch (Exception exception) {
            }

            switch (positionRequiredResponse.getResult()){
                case NoProviderAvailable:
                    UiHelper.showDialog(mActivity.get(), stringResourcesService.getString("GeoLocation.NoProviderAvailable"), stringResourcesService.getString("GeoLocation.NoProviderAvailableDescription"));
                    break;
                case ReducedAccuracy:
                    // The dialog's button opens the system location source settings screen.
                    UiHelper.showDialog(mActivity.get(), "Precise Location Required", "If you want place any bet in your US state High Accuracy Location must be enabled on your device settings.",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    ((Activity) getActivityRef(NevadaLocationService.this).get()).startActivity(settingsIntent);
                                }
                            }, null,"");
                    break;

                case NoPermission:
                    UiHelper.showDialog(mActivity.get(),stringResourcesService.getString("GeoLocation.NoPermission"),stringResourcesService.getString("GeoLocation.NoPermissionDescription"));
                    break;
                // The phrase follows boundaryResult; Unknown leaves it empty. The dialog's button
                // opens LocationSettingsActivity with the BoundaryResultDetails for the current
                // result under the "LocationOption" extra.
                case NotAllowedByPreference:
                    String locationStatement = "";
                    switch (boundaryResult) {
                        case Outside:
                            locationStatement = "outside the jurisdiction";
                            break;
                        case Near:
                            locationStatement = "very near the jurisdictional boundary";
                            break;
                        case InsideNear:
                            locationStatement = "inside the jurisdiction, but near the boundary";
                            break;
                        case Inside:
                            locationStatement = "inside the jurisdiction";
                            break;
                        default:
                            break;
                    }

                    UiHelper.showDialog(mActivity.get(), "Location Required",
                            String.format("The current request requires a location, but your preferences are set to not locate you when you are %s.", locationStatement)
                            , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BoundaryResultDetails boundaryResultDetails = BoundaryResult.geBoundaryResultData(getBoundaryResult(NevadaLocationService.this));
                            Intent locationActivityIntent = new Intent((Context) getActivityRef(NevadaLocationService.this).get(), LocationSettingsActivity.class);
                            locationActivityIntent.putExtra("LocationOption", boundaryResultDetails);
                            ((Activity) getActivityRef(NevadaLocationService.this).get()).startActivity(locationActivityIntent);
                        }
                    },null,"");
                    break;
                case TimedOutWifiEnabled:
                    UiHelper.showDialog(mActivity.get(),stringResourcesService.getString("GeoLocation.LocationTimeOut"),stringResourcesService.getString("GeoLocation.TurnOffWifiRadioDescription"));
                    break;
                case TimedOut:
                    UiHelper.showDialog(mActivity.get(),stringResourcesService.getString("GeoLocation.LocationTimeOut"),stringResourcesService.getString("GeoLocation.LocationTimeoutDescription"));
                    break;
                // Canceled shows no dialog.
                case Canceled:
                    break;
                case Error:
                    UiHelper.showDialog(mActivity.get(),stringResourcesService.getString("GeoLocation.LocationError"),stringResourcesService.getString("GeoLocation.LocationErrorDescription"));
                    break;
                case WifiDisabled: {
                    String description = stringResourcesService.getString("GeoLocation.WiFiDisabledDescription");
                    UiHelper.showDialog(mActivity.get(),stringResourcesService.getString("GeoLocation.WiFiDisabled"),description.contains("{0}") ? description.replace("{0}",wifiName[0]) : description);
                    break;
                }
                case NotConnectedToPremiseWiFi: {
                    String description = stringResourcesService.getString("GeoLocation.NotConnectedToPremiseWiFiDescription");
                    UiHelper.showDialog(mActivity.get(),stringResourcesService.getString("GeoLocation.NotConnectedToPremiseWiFi"),description.contains("{0}") ? description.replace("{0}",wifiName[0]) : description);
                    break;
                }
                case CustomMessageForLocationFetchingFailure: {
                    // With a comma-separated precedence, this failure shows the timeout and
                    // turn-off-Wi-Fi text instead of the Wi-Fi network text.
                    if(isFeatureWithCommaSeparated){
                        UiHelper.showDialog(mActivity.get(),stringResourcesService.getString("GeoLocation.LocationTimeOut"),stringResourcesService.getString("GeoLocation.TurnOffWifiRadioDescription"));
                        break;
                    }
                    String description = stringResourcesService.getString("GeoLocation.WiFiNetworkDescription");
                    UiHelper.showDialog(mActivity.get(), stringResourcesService.getString("GeoLocation.WiFiNetwork"),
                            description.contains("{0}") ? description.replace("{0}", wifiName[0]) : description);
                    break;
                }
                case CustomMessageForMacAddressVerifyFailure: {
                    String description = stringResourcesService.getString("GeoLocation.WiFiNetworkDescription");
                    UiHelper.showDialog(mActivity.get(), stringResourcesService.getString("GeoLocation.WiFiNetwork"),
                            description.contains("{0}") ? description.replace("{0}", wifiName[0]) : description);
                    break;
                }
                case PositionInvalidRetry:
                case PositionInvalid:
                    UiHelper.showDialog(mActivity.get(),stringResourcesService.getString("GeoLocation.PositionInvalid"),stringResourcesService.getString("GeoLocation.PositionInvalidDescription"));
                    break;
                default:
                    UiHelper.showDialog(mActivity.get(),"Location Failed","Failed to acquire a location fix. TODO Need to be more specific.");
                    break;
            }
        }
    }

    public interface PositionHandlerCallback
    {
        public void positionHandler(PositionRequiredResponse viaValidatePositionResponse, boolean isTrue);
    }

    /**
     * Handles a server rejection of a position. It acts only when the position matches
     * currentBestFix exactly in latitude, longitude and accuracy; otherwise the answer is Fail. An
     * invalid age expires the validation and asks for a retry. Otherwise the expiry and
     * boundaryResult are updated. A Near result from a network fix with invalid accuracy sets
     * preferGpsCount to 5, then asks for a retry when GPS is on or for the user to enable GPS.
     * Example: a network fix near the boundary with GPS on makes the next five requests prefer
     * GPS.
     */
    public InvalidPositionAction invalidPosition(Position position, ValidatePositionResponse viaValidatePositionResponse)
    {
        InvalidPositionAction invalidPositionAction = InvalidPositionAction.Fail;
        // Ensure that this is current best.
        if (currentBestFix != null
                && currentBestFix.getLatitude() == position.getLatitude()
                && currentBestFix.getLongitude() == position.getLongitude()
                && currentBestFix.getAccuracy() == position.getAccuracy())
        {
            currentBestFix.setValidation(viaValidatePositionResponse.getValidation());

            if (!viaValidatePositionResponse.getValidation().isIsAgeValid())
            {
                currentBestFix.getValidation().setValidUntil(0);
                invalidPositionAction = InvalidPositionAction.RetryWithNewPosition;
            }
            else
            {
                if (viaValidatePositionResponse.getValidation().getValidFor() != null)
                {
                    long validUntill = viaValidatePositionResponse.getValidation().calulateValidUntil();
                    currentBestFix.getValidation().setValidUntil(validUntill);
                }
                else
                {
                    currentBestFix.getValidation().setValidUntil(0);
                }

                boundaryResult = calculateBoundaryResult(viaValidatePositionResponse.getValidation());
                // A network fix near the boundary: prefer gps for the next fixes.
                if (boundaryResult == BoundaryResult.Near
                        && currentBestFix.getLocationSource() == LocationSource.Network)
                {
                    if (!viaValidatePositionResponse.getValidation().isIsAccuracyValid())
                    {
                        preferGpsCount = 5;
                        invalidPositionAction = isGpsEnabled() ? InvalidPositionAction.RetryWithNewPosition
                                : InvalidPositionAction.UserEnableGps;
                    }
                    // Re-processing may restart tracking, depending on the preference for the new
                    // boundary result.
                    processCurrentBestFixValidation();
                }
            }
        }
        return invalidPositionAction;
    }

    /**
     * Stores an accepted server validation on currentBestFix when the position matches it exactly.
     * It sets the expiry (0 without validFor, so the fix is not reused) and re-processes the fix,
     * which can start tracking.
     */
    public void positionValidated(Position position, ValidatePositionResponse viaValidatePositionResponse)
    {
        // Ensure that this is current best.
        if (currentBestFix != null
                && currentBestFix.getLatitude() == position.getLatitude()
                && currentBestFix.getLongitude() == position.getLongitude()
                && currentBestFix.getAccuracy() == position.getAccuracy())
        {
            currentBestFix.setValidation(viaValidatePositionResponse.getValidation());


            // Set validation, if required.
            if (viaValidatePositionResponse.getValidation().getValidFor() != null)
            {
                long validUntill = viaValidatePositionResponse.getValidation().calulateValidUntil();
                currentBestFix.getValidation().setValidUntil(validUntill);
            }
            else
            {
                currentBestFix.getValidation().setValidUntil(0);
            }

            // Do the retest.
            processCurrentBestFixValidation();
        }
    }

    public static void setServiceListening(NevadaLocationService nevadaLocationService, boolean isListening) {
        nevadaLocationService.isListening = isListening;
    }

    /**
     * Starts only from Stopped, so repeated calls while running are ignored. performAppStart
     * blocks the caller until the first fix is found.
     */
    public void appStart()
    {
        // If a startup is already in progress, then do nothing.
        if (state != LocationProviderState.Stopped) return;

        changeState(LocationProviderState.InitialFix);
        currentBestFix = null;
        boundaryResult = BoundaryResult.Unknown;
        performAppStart();
    }



    /**
     * isAppInitialLaunch is cleared at the end of every call, so the first call only clears it and
     * later calls act. From Paused, the provider moves to NotTracking and locationStrategyChanged
     * decides whether to start a preemptive fix.
     */
    public void appResume()
    {
        // The initial appResume during a boot does not produce interesting state
        // to process here.
        if(!isAppInitialLaunch) {
            // The provider must be paused to think about resuming.
            if (state != LocationProviderState.Paused) return;

            // Moving to the NotTracking state will pick up any location
            // preference changes that were made from the Settings screen.
            changeState(LocationProviderState.NotTracking);
            locationStrategyChanged();

                AppLogger.log("Location@@", "appResume");
        }

            isAppInitialLaunch = false;

    }

    /**
     * Before the first appResume, nothing happens. Otherwise any running state becomes Paused and
     * the tracking timer is cancelled. Callbacks still in flight that compare state then drop
     * their results, and positionRequired refuses to run until appResume.
     */
    public void appSleep()
    {
        if(!isAppInitialLaunch) {
            if (state == LocationProviderState.Paused || state == LocationProviderState.Stopped)
                return;

            changeState(LocationProviderState.Paused);
            stopCancellationTimer();
                AppLogger.log("Location@@", "appSleep");
        }
    }

    /**
     * Only assigns the static field and logs. Nothing is notified, so code reacts only where it
     * reads state.
     */
    public void changeState(LocationProviderState newState) {
        if (newState != state) {
            state = newState;
            AppLogger.log("State", " change " + state.name());
        }
    }

    /**
     * Re-applies the user's preference for the current boundaryResult. With Track while
     * NotTracking, it starts a preemptive fix at once; otherwise, if Tracking, it moves to
     * NotTracking and cancels the timer.
     */
    public void locationStrategyChanged() {
        if (Prefs.getLocationPref(BetdroidApplication.instance(), boundaryResult) == LocationPrefOption.Track
                && state == LocationProviderState.NotTracking) {
            acquirePreemptiveFix();
        } else if (state == LocationProviderState.Tracking) {
            changeState(LocationProviderState.NotTracking);
            stopCancellationTimer();
        }
    }

    /**
     * Acts only when the config says a player is logged in. userName is updated only when it
     * already holds a different value, and the strategy is re-evaluated on every logged-in call.
     */
    public void playerLogin() {
        if (SingleInitConfig.instance().isLoggedIn()) {
            if (userName != null
                    && !userName.equalsIgnoreCase(Prefs.getLastUserIdORMlifeID(BetdroidApplication.instance()))) {
                userName = Prefs.getLastUserIdORMlifeID(BetdroidApplication.instance());
            }
            locationStrategyChanged();
        }
    }

    /**
     * Only a non-null userName triggers the reset and re-evaluation.
     */
    public void playerLogout() {
        if (userName != null) {
            userName = null;
            locationStrategyChanged();
        }
    }

    /**
     * Location is skipped only when the disable setting parses as true, ignoring case. Example:
     * "TRUE" gives false; null, "", "false" or "yes" give true.
     */
    public boolean isLocationRequired(){
        String isLocationNeeded = SingleInitConfig.instance().getConfigSettings().getMobileServiceAppDisableLocation();
        return !(isLocationNeeded!=null && isLocationNeeded.length()>0 && Boolean.parseBoolean(isLocationNeeded));
    }
     /**
      * Gate before a web bet, reporting through the given callback. With beacons enabled, it
      * checks location services and permission, then searches for beacons. Otherwise, when
      * location is required, it resolves the precedence as locationRequiredWrapper does. It then
      * runs the GPS and MAC checks through positionOnFileRequired and
      * validateMACAddressesAtLocation, routing each result through
      * handleCallBackPoistionOnFileRequired, which also shows the failure dialogs. When location
      * is not required, it reports ValidPositionOnFile at once.
      */
     public void onBeforeWebSellBet(PositionOnFileRequiredCallback positionOnFileRequiredCallbackFromCCB){

         if(IsBeaconEnabled){
             if(!isLocationServiceEnabledInDevice()){
                 UiHelper.showDialog(mActivity.get(),stringResourcesService.getString("GeoLocation.NoProviderAvailable"),stringResourcesService.getString("GeoLocation.NoProviderAvailableDescription"));
                 positionOnFileRequiredCallbackFromCCB.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.BeaconPackageFailed));
                 return;
             }
             if(!Utility.checkLocationPermission(mActivity.get())){
                 UiHelper.showDialog(mActivity.get(),stringResourcesService.getString("GeoLocation.NoPermission"),stringResourcesService.getString("GeoLocation.NoPermissionDescription"));
                 positionOnFileRequiredCallbackFromCCB.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.BeaconPackageFailed));
                 return;
             }
             // A failed search reports BeaconPackageFailed right after its dialog or license
             // request starts. For error code 608, the license is validated, stored and the search
             // retried. A successful retry reports BeaconPackageSuccess afterwards, so the
             // callback can run twice.
             _beaconService.findBeacons(new BeaconServiceBase.RequestLocationCompletion() {

                 @Override
                 public void requestLocationCompletionSource(RequestBeaconResp beaconPackageData) {

                     if (beaconPackageData != null) {
                         if (beaconPackageData.Success) {
                             positionOnFileRequiredCallbackFromCCB.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(true, PositionOnFileRequiredResult.BeaconPackageSuccess, null, null, null, beaconPackageData.Data));
                         } else {
                             switch (beaconPackageData.ErrorCode) {
                                 // Error code 0 shows the search's own error message under the
                                 // Bluetooth error title.
                                 case 0: {
                                     UiHelper.showDialog((Context) getActivityRef(NevadaLocationService.this).get(), getStringResourcesService(NevadaLocationService.this).getString("VelveTec.BluetoothError"), beaconPackageData.ErrorMessage);
                                 }
                                 break;

                                 case 608: {
                                     //validate license
                                     JsonObject validateLicenseModel = new JsonObject();
                                     validateLicenseModel.addProperty("License",getBeaconService(NevadaLocationService.this).getLicenseString());
                                     NetWorkService.getInstance((Context) getActivityRef(NevadaLocationService.this).get()).validateVelveTecLicense(validateLicenseModel, new NetWorkCallBacks() {
                                                 @Override
                                                 public void onSuccess(Response response) {
                                                     if(response.isSuccessful()){
                                                         LicenseResponse  licenseResponse = (LicenseResponse)response.body();
                                                         getBeaconService(NevadaLocationService.this).setLicenseString(licenseResponse.License);
                                                         getBeaconService(NevadaLocationService.this).findBeacons(new BeaconServiceBase.RequestLocationCompletion() {
                                                             @Override
                                                             public void requestLocationCompletionSource(RequestBeaconResp beaconData) {

                                                                 if (beaconData.Success) {
                                                                     positionOnFileRequiredCallbackFromCCB.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(true, PositionOnFileRequiredResult.BeaconPackageSuccess, null, null, null, beaconData.Data));
                                                                 } else {
                                                                     switch (beaconData.ErrorCode) {
                                                                         case 0: {
                                                                             UiHelper.showDialog((Context) getActivityRef(NevadaLocationService.this).get(), getStringResourcesService(NevadaLocationService.this).getString("VelveTec.BluetoothError"), beaconData.ErrorMessage);
                                                                         }
                                                                         break;
                                                                         default: {
                                                                             UiHelper.showDialog((Context) getActivityRef(NevadaLocationService.this).get(), getStringResourcesService(NevadaLocationService.this).getString("VelveTec.Error"), getStringResourcesService(NevadaLocationService.this).getString("VelveTec.ErrorDescription"));
                                                                         }
                                                                     }
                                                                 }
                                                             }
                                                         });
                                                     }

                                                 }

                                                 @Override
                                                 public void onFailure(Object error) {
                                                 }
                                             });
                                 } break;

                                 default:
                                     break;

                             }
                             positionOnFileRequiredCallbackFromCCB.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.BeaconPackageFailed));
                         }
                     }
                     else {
                         // A null result from the search shows the generic beacon error and
                         // reports failure.
                         UiHelper.showDialog((Context) getActivityRef(NevadaLocationService.this).get(),getStringResourcesService(NevadaLocationService.this).getString("VelveTec.Error"),getStringResourcesService(NevadaLocationService.this).getString("VelveTec.ErrorDescription"));
                         positionOnFileRequiredCallbackFromCCB.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.BeaconPackageFailed));
                     }
                 }
             });
         }
         else {

             try {
                 if (isLocationRequired()) {

                     isInitialFix = false;
                     final PositionOnFileRequiredResponse[] positionOnFileRequiredResponses = {null};
                     if (locationValidationPrecedence == null || (locationValidationPrecedence != null && locationValidationPrecedence.isEmpty())) {
                         locationValidationPrecedence = "GPS";
                     } else {
                         try {
                             Call<CheckTypeDetailsResponse> checkTypeDetailsService = NetWorkService.getInstance(mActivity.get()).getPlayerLastBetCheckTypeInfo();
                             Future<Response<CheckTypeDetailsResponse>> responseFuture = NetWorkService.getInstance(mActivity.get()).doSynschrousApi(checkTypeDetailsService);
                             try {
                                 Response<CheckTypeDetailsResponse> checkTypeDetailsResponse = responseFuture.get();
                                 AppLogger.log("Execcutor","afteerr response");
                                 if (checkTypeDetailsResponse.isSuccessful()) {
                                     CheckTypeDetailsResponse checkTypeDetails = checkTypeDetailsResponse.body();
                                     if (checkTypeDetails != null && checkTypeDetails.getCheckType() != null) {
                                         String playerBetLoaction = checkTypeDetails.getCheckType().toLowerCase();
                                         // Move the player's last check type to the front of the precedence list.
                                         if (locationValidationPrecedence.equalsIgnoreCase(checkTypeDetails.getCurrentcheckOrder())) {
                                             String[] split = locationValidationPrecedence.toLowerCase().split(",");
                                             List<String> strings = new ArrayList<>(Arrays.asList(split));
                                             if (strings.contains(playerBetLoaction)) {
                                                 strings.remove(playerBetLoaction);
                                                 strings.add(0, playerBetLoaction);
                                                 locationValidationPrecedence = StringUtils.join(strings, ",");
                                             }
                                         }
                                     }
                                 }
                                 AppLogger.log("Execcutor","afteerr");
                             } catch (InterruptedException e) {
                                 e.printStackTrace();
                             } catch (ExecutionException e) {
                                 e.printStackTrace();
                             }
                         }catch (Exception ex){
                             AppLogger.log("Async","Exception");
                         }
                     }
                         isFeatureWithCommaSeparated = locationValidationPrecedence.contains(",") ? true : false;
                         if(isFeatureWithCommaSeparated)
                         {
                             // Unlike locationRequiredWrapper, entries keep their case here. The
                             // first-entry test ignores case, but strings.contains("GPS") below
                             // matches only an upper-case GPS entry, and the reordering above
                             // lowercases the list.
                             final List<String> strings = Arrays.asList(locationValidationPrecedence.split(","));
                             if (strings.get(0).equalsIgnoreCase("GPS")) {

                                 positionOnFileRequired(new PositionOnFileRequiredCallback() {
                                     @Override
                                     public void positionOnFileRequiredCallback(PositionOnFileRequiredResponse response) {
                                         // If the response from the auth call was null, then return
                                         if( response == null)
                                             return;
                                         positionOnFileRequiredResponses[0] = response;
                                         switch (response.getResult()) {
                                             case ValidPositionOnFile:
                                             case NewPositionAcquired: {
                                                 positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(true, PositionOnFileRequiredResult.ValidPositionOnFile);
                                                 handleCallBackPoistionOnFileRequired(positionOnFileRequiredResponses[0], positionOnFileRequiredCallbackFromCCB);
                                             }
                                             break;
                                             // When GPS is rejected, fall back to the MAC address check.
                                             default: {
                                                 if (checkLocationPermission())
                                                     validateMACAddressesAtLocation(ValidateLocationCheckType.MACADDRESS, new LocationHelperCallback() {
                                                         @Override
                                                         public void locationHelperCallBack(PositionRequiredResponse resp) {

                                                             // The failure response carries the result from
                                                             // getPositionOnFileRequiredResult, with the position
                                                             // and check-type details. It is replaced by a
                                                             // success when the MAC check passed.
                                                             positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(false, resp.getPositionOnFileRequiredResult(), null, resp.getPosition(), resp.getValidationTypeDetails());
                                                             switch (resp.getResult()) {
                                                                 case ValidPositionOnFile:
                                                                 case NewPositionAcquired: {
                                                                     positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(true, PositionOnFileRequiredResult.ValidPositionOnFile,null,resp.getPosition(),resp.getValidationTypeDetails());
                                                                 }
                                                             }

                                                             handleCallBackPoistionOnFileRequired(positionOnFileRequiredResponses[0], positionOnFileRequiredCallbackFromCCB);
                                                         }
                                                     });
                                                 else {
                                                     positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.NoPermission);
                                                     handleCallBackPoistionOnFileRequired(positionOnFileRequiredResponses[0], positionOnFileRequiredCallbackFromCCB);
                                                 }
                                             }
                                             break;
                                         }
                                     }
                                 });
                             } else {
                                 if (checkLocationPermission()) {
                                     if (checkLocationPermission()) {
                                         validateMACAddressesAtLocation(ValidateLocationCheckType.MACADDRESS, new LocationHelperCallback() {
                                             @Override
                                             public void locationHelperCallBack(PositionRequiredResponse resp) {
                                                 positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(false, resp.getPositionOnFileRequiredResult(), null, resp.getPosition(), resp.getValidationTypeDetails());
                                                 switch (resp.getResult()) {
                                                     case ValidPositionOnFile:
                                                     case NewPositionAcquired:
                                                         positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(true, PositionOnFileRequiredResult.ValidPositionOnFile, null, resp.getPosition(), resp.getValidationTypeDetails());
                                                         handleCallBackPoistionOnFileRequired(positionOnFileRequiredResponses[0], positionOnFileRequiredCallbackFromCCB);
                                                         break;
                                                     default:
                                                         if (strings.contains("GPS")) {
                                                             try {
                                                                 positionOnFileRequired(new PositionOnFileRequiredCallback() {
                                                                     @Override
                                                                     public void positionOnFileRequiredCallback(PositionOnFileRequiredResponse positionRequiredResponse) {
                                                                         // If the response from the auth call was null, then return
                                                                         if (positionRequiredResponse == null)
                                                                             return;
                                                                         positionOnFileRequiredResponses[0] = positionRequiredResponse;
                                                                         switch (positionOnFileRequiredResponses[0].getResult()) {
                                                                             case ValidPositionOnFile:
                                                                             case NewPositionAcquired:
                                                                                 positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(true, PositionOnFileRequiredResult.ValidPositionOnFile);
                                                                                 break;
                                                                             default:
                                                                                 break;
                                                                         }
                                                                         handleCallBackPoistionOnFileRequired(positionOnFileRequiredResponses[0], positionOnFileRequiredCallbackFromCCB);
                                                                     }
                                                                 });
                                                             } catch (Exception e) {
                                                                 positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.CustomMessageForLocationFetchingFailure);
                                                                 handleCallBackPoistionOnFileRequired(positionOnFileRequiredResponses[0], positionOnFileRequiredCallbackFromCCB);
                                                                 e.printStackTrace();
                                                             }
                                                         }

                                                         break;
                                                 }
                                             }
                                         });
                                     }
                                 } else {
                                     positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.NoPermission);
                                     handleCallBackPoistionOnFileRequired(positionOnFileRequiredResponses[0], positionOnFileRequiredCallbackFromCCB);
                                 }
                             }
                     } else {
                         // Single values behave as in locationRequiredWrapper. An exception from
                         // positionOnFileRequired here is only printed.
                         if (locationValidationPrecedence.equalsIgnoreCase("GPS")) {
                             try {
                                 positionOnFileRequired(new PositionOnFileRequiredCallback() {
                                     @Override
                                     public void positionOnFileRequiredCallback(PositionOnFileRequiredResponse commaFeatureResp) {
                                         // If the response from the auth call was null, then return
                                         if( commaFeatureResp == null)
                                             return;
                                         positionOnFileRequiredResponses[0] = commaFeatureResp;
                                         switch (positionOnFileRequiredResponses[0].getResult())
                                         {
                                             case ValidPositionOnFile:
                                             case NewPositionAcquired:
                                                 positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(true, PositionOnFileRequiredResult.ValidPositionOnFile,null,commaFeatureResp.getPositionInfo(),commaFeatureResp.getAddressInfo());
                                                 break;
                                             default:
                                                 break;
                                         }
                                         handleCallBackPoistionOnFileRequired(positionOnFileRequiredResponses[0], positionOnFileRequiredCallbackFromCCB);
                                     }
                                 });
                             } catch (Exception e) {
                                 e.printStackTrace();
                             }
                         }

                         if (locationValidationPrecedence.equalsIgnoreCase("MacAddress")) {
                             if (checkLocationPermission())
                             {
                                 validateMACAddressesAtLocation(ValidateLocationCheckType.MACADDRESS, new LocationHelperCallback() {
                                     @Override
                                     public void locationHelperCallBack(PositionRequiredResponse commaFeatureResp) {
                                         positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(false, commaFeatureResp.getPositionOnFileRequiredResult(), null, commaFeatureResp.getPosition(), commaFeatureResp.getValidationTypeDetails());
                                         switch (commaFeatureResp.getResult()) {
                                             case ValidPositionOnFile:
                                             case NewPositionAcquired:
                                                 positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(true, PositionOnFileRequiredResult.ValidPositionOnFile, null, commaFeatureResp.getPosition(), commaFeatureResp.getValidationTypeDetails());
                                                 break;
                                             default:
                                                 break;
                                         }
                                         handleCallBackPoistionOnFileRequired(positionOnFileRequiredResponses[0], positionOnFileRequiredCallbackFromCCB);
                                     }
                                 });
                             } else {
                                 positionOnFileRequiredResponses[0] = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.NoPermission);
                                 handleCallBackPoistionOnFileRequired(positionOnFileRequiredResponses[0], positionOnFileRequiredCallbackFromCCB);

                             }
                         }
                     }
                 } else {
                     // Location checks are switched off by config, so the bet is allowed without a
                     // position.
                     positionOnFileRequiredCallbackFromCCB.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(true, PositionOnFileRequiredResult.ValidPositionOnFile));
                 }
             }catch (Exception e){
                 // Any exception from the checks shows a timeout dialog and reports Error.
                 UiHelper.showDialog(mActivity.get(),"Locations Timeout","The application was not able to acquire a location. Turning off your device's wifi radio may improve location performance.");

                 positionOnFileRequiredCallbackFromCCB.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.Error));
             }
         }
     }

    /**
     * Turns a server rejection into a failure result. RetryWithNewPosition becomes
     * PositionInvalidRetry; Fail or UserEnableGps become PositionInvalid.
     */
    public void onPositionFileRequiredFail(final  Position position,final ValidatePositionResponse viaValidatePositionResponse,final PositionOnFileRequiredCallback callback){
        InvalidPositionAction invalidPositionAction = invalidPosition(position, viaValidatePositionResponse);
        PositionOnFileRequiredResult positionOnFileRequiredResult = PositionOnFileRequiredResult.PositionInvalid;
        if (invalidPositionAction == InvalidPositionAction.RetryWithNewPosition)
            positionOnFileRequiredResult = PositionOnFileRequiredResult.PositionInvalidRetry;
        callback.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(false, positionOnFileRequiredResult));
    }

    /**
     * Adapts positionRequired to PositionOnFileRequiredResponse. A reused validated fix reports
     * success at once, and failure results map one to one. A NewPositionAcquired result is sent to
     * the server: a valid answer updates currentBestFix through positionValidated and reports
     * success, a rejection goes through onPositionFileRequiredFail, and a missing validation or
     * failed request reports Error. A LocationException from positionRequired, thrown in Stopped,
     * Paused or RequiredFix, also reports Error.
     */
    public void positionOnFileRequired(final PositionOnFileRequiredCallback positionOnFileRequiredCallback) {
        AppLogger.log("Location@@", "positionOnFileRequired");
        try {
            positionRequired(new LocationHelperCallback() {
                @Override
                public void locationHelperCallBack(PositionRequiredResponse response) {
                    AppLogger.log("Location@@", "positionOnFileRequired locationHelperCallBack");
                    // positionRequired reports null first in InitialFix and PreemptiveFix and then
                    // carries on, so this return only drops that first report.
                    if (response == null) {
                        return;
                    }
                    if (response.getResult() == PositionRequiredResult.ValidPositionOnFile) {
                        AppLogger.log("Location@@", "positionOnFileRequired locationHelperCallBack ValidPositionOnFile");
                        positionOnFileRequiredCallback.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(true, PositionOnFileRequiredResult.ValidPositionOnFile));
                        return;
                    }
                    PositionOnFileRequiredResponse failureResponse;
                    switch (response.getResult()) {
                        case NoProviderAvailable:
                            failureResponse = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.NoProviderAvailable);
                            break;
                        case ReducedAccuracy:
                            failureResponse = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.ReducedAccuracy);
                            break;
                        case NoPermission:
                            failureResponse = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.NoPermission);
                            break;
                        case NotAllowedByPreference:
                            failureResponse = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.NotAllowedByPreference);
                            break;
                        case TimedOutWifiEnabled:
                            failureResponse = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.TimedOutWifiEnabled);
                            break;
                        case TimedOut:
                            failureResponse = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.TimedOut);
                            break;
                        case Canceled:
                            failureResponse = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.Canceled);
                            break;
                        case Error:
                            if (response.getLocationException() != null) {
                                failureResponse = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.Error, response.getLocationException(), null, null);
                                break;
                            }
                            failureResponse = new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.Error);
                            break;
                        default:
                            // NewPositionAcquired lands here and is validated below.
                            failureResponse = null;
                            break;
                    }
                    if (failureResponse != null) {
                        positionOnFileRequiredCallback.positionOnFileRequiredCallback(failureResponse);
                        return;
                    }
                    // A new position was acquired: validate it with the server.
                    if (response.getPosition() != null) {
                        final Position position = response.getPosition();
                        JsonObject payload = buildValidPositionPayload(NevadaLocationService.this, position);
                        NetWorkService.getInstance(BetdroidApplication.instance()).ValidatePosition(payload, new NetWorkCallBacks() {
                            @Override
                            public void onFailure(Object error) {
                                positionOnFileRequiredCallback.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.Error));
                            }

                            @Override
                            public void onSuccess(Response validationResponse) {
                                if (validationResponse.isSuccessful()) {
                                    ValidatePositionResponse positionValidationResponse = (ValidatePositionResponse) validationResponse.body();
                                    if (positionValidationResponse != null && positionValidationResponse.getValidation() != null) {
                                        if (positionValidationResponse.getValidation().isIsValid()) {
                                            positionValidated(position, positionValidationResponse);
                                            positionOnFileRequiredCallback.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(true, PositionOnFileRequiredResult.ValidPositionOnFile));
                                        } else {
                                            onPositionFileRequiredFail(position, positionValidationResponse, positionOnFileRequiredCallback);
                                        }
                                    } else {
                                        positionOnFileRequiredCallback.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.Error));
                                    }
                                } else {
                                    positionOnFileRequiredCallback.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.Error));
                                }
                            }
                        });
                    }
                }
            });
        } catch (LocationException e) {
            e.printStackTrace();
            positionOnFileRequiredCallback.positionOnFileRequiredCallback(new PositionOnFileRequiredResponse(false, PositionOnFileRequiredResult.Error));
        }
    }

    /**
     * Provides a position for a request. InitialFix and PreemptiveFix first report null and then
     * continue; Stopped, Paused, RequiredFix and unknown states throw. A currentBestFix whose
     * validation stays valid for more than another 500 ms is reused; with validUntil 400 ms ahead,
     * a new fix is acquired. A NoTracking preference for the current boundaryResult refuses the
     * request. Otherwise state becomes RequiredFix until the result arrives on the main looper,
     * one GPS preference is spent, the tracking timer is cancelled, and a fix is acquired.
     */
    public void positionRequired(final LocationHelperCallback locationHelperCallBack) throws LocationException {
        switch (state) {
            case InitialFix:
            case PreemptiveFix:
                locationHelperCallBack.locationHelperCallBack(null);
                break;
            case Stopped:
            case Paused:
                throw new LocationException("Provider is not started.");
            case RequiredFix:
                throw new LocationException("Provider is already in the process of acquiring a position.");
            case Disabled:
            case TimedOut:
            case Error:
            case NotTracking:
            case Tracking:
                break;
            default:
                throw new LocationException("Unsupported state: " + state);
        }

        // Reuse the current best fix while its validation has not expired.
        if (currentBestFix != null && currentBestFix.getValidation() != null
                && currentBestFix.getValidation().getValidUntil() - System.currentTimeMillis() > 500) {
            // The reused response carries no position, so positionOnFileRequired reports success
            // without a new server check.
            locationHelperCallBack.locationHelperCallBack(new PositionRequiredResponse(PositionRequiredResult.ValidPositionOnFile));
            return;
        }
        // Only NoTracking refuses; Track and any other option proceed to a new fix.
        if (Prefs.getLocationPref(BetdroidApplication.instance(), boundaryResult).equals(LocationPrefOption.NoTracking)) {
            locationHelperCallBack.locationHelperCallBack(new PositionRequiredResponse(PositionRequiredResult.NotAllowedByPreference));
            return;
        }
        FixedParamsCallback requiredFixCallback = new FixedParamsCallback() {
            @Override
            public void performAppstartCallback(FixAcquisitionCompletedParams f) {
                switch (f.getResult()) {
                    case Error:
                        changeState(LocationProviderState.Error);
                        setBoundaryResult(NevadaLocationService.this, BoundaryResult.Unknown);
                        currentBestFix = null;
                        if (f.getLocationException() != null) {
                            locationHelperCallBack.locationHelperCallBack(new PositionRequiredResponse((LocationException) f.getLocationException()));
                            break;
                        }
                        locationHelperCallBack.locationHelperCallBack(new PositionRequiredResponse(PositionRequiredResult.Error));
                        break;
                    case NoPermission:
                        changeState(LocationProviderState.NotTracking);
                        setBoundaryResult(NevadaLocationService.this, BoundaryResult.Unknown);
                        currentBestFix = null;
                        locationHelperCallBack.locationHelperCallBack(new PositionRequiredResponse(PositionRequiredResult.NoPermission));
                        break;
                    case TimedOut:
                        changeState(LocationProviderState.TimedOut);
                        setBoundaryResult(NevadaLocationService.this, BoundaryResult.Unknown);
                        currentBestFix = null;
                        // A Wi-Fi recommendation turns the timeout into TimedOutWifiEnabled, which
                        // shows the turn-off-Wi-Fi dialog.
                        if (f.recommendDisableWifi) {
                            locationHelperCallBack.locationHelperCallBack(new PositionRequiredResponse(PositionRequiredResult.TimedOutWifiEnabled));
                            break;
                        }
                        locationHelperCallBack.locationHelperCallBack(new PositionRequiredResponse(PositionRequiredResult.TimedOut));
                        break;
                    case NoProvidersAvailable:
                        changeState(LocationProviderState.Disabled);
                        setBoundaryResult(NevadaLocationService.this, BoundaryResult.Unknown);
                        currentBestFix = null;
                        locationHelperCallBack.locationHelperCallBack(new PositionRequiredResponse(PositionRequiredResult.NoProviderAvailable));
                        break;
                    case Success: {
                        LocationFix newFix = f.getFix();
                        Position position = new Position();
                        position.setAge(String.valueOf(newFix.calculateAge()));
                        position.setSpeed(newFix.getSpeed());
                        position.setLongitude(newFix.getLongitude());
                        position.setLatitude(newFix.getLatitude());
                        position.setAccuracy(newFix.getAccuracy());
                        changeState(LocationProviderState.NotTracking);
                        currentBestFix = f.getFix();
                        locationHelperCallBack.locationHelperCallBack(new PositionRequiredResponse(PositionRequiredResult.NewPositionAcquired, position, null));
                        break;
                    }
                    case ReducedAccuracy:
                        changeState(LocationProviderState.NotTracking);
                        setBoundaryResult(NevadaLocationService.this, BoundaryResult.Unknown);
                        currentBestFix = null;
                        locationHelperCallBack.locationHelperCallBack(new PositionRequiredResponse(PositionRequiredResult.ReducedAccuracy));
                        break;
                    default:
                        changeState(LocationProviderState.Error);
                        setBoundaryResult(NevadaLocationService.this, BoundaryResult.Unknown);
                        currentBestFix = null;
                        locationHelperCallBack.locationHelperCallBack(new PositionRequiredResponse(PositionRequiredResult.Error));
                        break;
                }
            }
        };
        // Set before getFix, so a second request while this one runs throws instead of starting
        // another acquisition.
        changeState(LocationProviderState.RequiredFix);
        preferGps = (preferGpsCount > 0);
        if (preferGps) {
            preferGpsCount--;
        }
        AppLogger.log("Location@@", "positionRequired");
        // Cancels any pending preemptive fix, so none is scheduled to start during this
        // acquisition.
        stopCancellationTimer();
        getFix(false, preferGps, requiredFixCallback);
    }
}
