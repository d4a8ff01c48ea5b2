/*
 * Keeps one process-wide helper that drives fused location updates for the latest caller's
 * activity and turns each fix into a geo-position event. getRegionData builds a fresh client,
 * request, settings request and callback. requestLocation then checks permission, and
 * startLocationUpdates checks device settings before it registers the callback. Each fix is stored
 * in the shared static currentLocation. A coarse fix is held back for the configured pool time,
 * after which updates are re-registered and the fix is sent, while a precise fix is sent at once.
 * sendLocationInfo packs the fix as JSON and forwards it to the home activity's web container and
 * the tracker when polling is enabled.
 */
package com.dalmenia.betdroid_lib.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnablePlayServicesUpdate;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.PlayservicesUpdateHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

public class LocationHelper {
    private FusedLocationProviderClient locationProviderClient;
    /**
     * Request code compared in onActivityResult to pick out the location settings dialog result.
     */
    public static final int REQUEST_CHECK_SETTINGS = 8888;
    /**
     * Request code passed to startResolutionForResult when the settings check fails with
     * RESOLUTION_REQUIRED.
     */
    public static final int NEW_REQUEST_CHECK_SETTINGS = 88888;
    private final int UPDATE_INTERVAL = 5 * 1000;

    private AddressResultReceiver addressResultReceiver;
    private String locationAddress;
    private boolean isAddressRequested;
    private LocationSettingsRequest mLocationSettingsRequest;
    LocationRequest locationRequest;
    private SettingsClient mSettingsClient;

    private final String ADDRESS_REQUEST_KEY = "address-request";
    private final String LOCATION_ADDRESS_KEY = "location-address";
    public static final int LOCATION_REQUEST_PERMISSIONS = 2222;
    /**
     * Static, so the singleton keeps using the activity last passed to getInstance; every Task
     * listener, dialog, toast and intent here is scoped to it.
     */
    private static Activity mActivity;

    private static LocationHelper instance;
    /**
     * Latest fix, shared by the callback, the delayed runnable and the address fetcher; the
     * runnable reads it when it runs, so it sends whatever fix is newest by then, not necessarily
     * the one that caused the delay.
     */
    private static Location currentLocation;
    /**
     * Public static flag that limits the Play services update check in onLocationResult to one
     * trigger while it stays true.
     */
    public static boolean isShown;
    /**
     * Replaced on each getRegionData call after the previous one is unregistered, so only the
     * newest callback receives fixes.
     */
    LocationCallback locationCallback;
    /**
     * Last event built by sendLocationInfo; null until the first fix arrives.
     */
    private JsonObject mainJson;
    private SettingsClient settingsClient;

    /**
     * Wraps the current locationRequest, so it must run after createLocationRequest;
     * startLocationUpdates checks device settings against this object.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();
    }


    private void createLocationRequest() {
        // The configured polling interval is in seconds and is converted to milliseconds, e.g. 30
        // gives a 30000 ms interval; batching delay is capped at 100 ms and the first fix is not
        // held back waiting for higher accuracy.
        locationRequest = new LocationRequest.Builder(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() * 1000)
                .setWaitForAccurateLocation(false)
                .setMaxUpdateDelayMillis(100)
                .build();
        // With a polling interval of zero or less, the request is still built but updates are
        // removed, so no periodic fixes arrive. On the first call the callback is still null here,
        // because getRegionData assigns it only after this method returns, so removal is skipped.
        if (AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() <=0 && locationCallback != null) {
        locationProviderClient.removeLocationUpdates(locationCallback);

        }
    }

    /**
     * The most recent non-null activity passed in replaces the stored one, so dialogs, toasts and
     * settings checks use the latest caller's activity.
     */
    public static LocationHelper getInstance(Activity activity) {
        // Created lazily on first use and then reused for the life of the process.
        if (instance == null) {
            instance = new LocationHelper();
        }
        if (activity != null) {
            mActivity = activity;
        }
        return instance;
    }

    /**
     * Shows a toast and stops when the platform has no geocoder backend; otherwise starts the
     * fetch service only once isAddressRequested is set and a fix is stored.
     */
    private void getAddress(Location loc) {
        if (!Geocoder.isPresent()) {
            Toast.makeText(BetdroidApplication.instance(),
                    "Geocoder not present",
                    Toast.LENGTH_LONG).show();
            return;
        }

        if (isAddressRequested && currentLocation != null)
            startAddressFetcherService(mActivity);
    }


    private void initPlayServicesUpdateTask(EnablePlayServicesUpdate enablePlayServicesUpdate) {
        // All three flags must be true; a null config skips the version check.
        if (enablePlayServicesUpdate != null && enablePlayServicesUpdate.isEnablePlayServices() && enablePlayServicesUpdate.isFcmIdError()) {
            PlayservicesUpdateHelper.getInstance(mActivity).checkPlayServicesVersion(enablePlayServicesUpdate, mActivity);
        }
    }

    private void notifyLocationAvailability(Context context) {
        // Announces through a local broadcast that location fetching has finished; receivers have
        // to match both the action and the extra value exactly as written.
        Intent intent = new Intent("start_intialization");
        intent.putExtra("extra", "location_fetch_done");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void sendLocationInfo(Location currentLocation) {
        mainJson = new JsonObject();
        mainJson.addProperty("eventName", "GEO_LOCATION_POSITION");
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("latitude", currentLocation.getLatitude());
        paramJson.addProperty("longitude", currentLocation.getLongitude());
        paramJson.addProperty("altitude", currentLocation.getAltitude());
        paramJson.addProperty("accuracy", currentLocation.getAccuracy());
        paramJson.addProperty("heading", currentLocation.getBearing());
        paramJson.addProperty("speed", currentLocation.getSpeed());
        // getTime is milliseconds since the epoch and is sent as whole seconds, e.g. 12345 ms
        // becomes 12.
        paramJson.addProperty("time", currentLocation.getTime() / 1000);
        paramJson.addProperty("altitudeAccuracy", currentLocation.getVerticalAccuracyMeters());
        paramJson.addProperty("headingAccuracy", currentLocation.getBearingAccuracyDegrees());
        paramJson.addProperty("speedAccuracy", currentLocation.getSpeedAccuracyMetersPerSecond());
        mainJson.add("parameters", paramJson);

        // The JSON is built on every fix so getMainJson stays current, but it is forwarded only
        // when polling is enabled.
        if (AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() > 0) {

            // The web send needs the CCB to be initialised and the user preference to be on, and
            // it treats the stored activity as a HomeActivityWrapper.
            if (BetdroidApplication.instance().isCCBInitilized()
                    && Prefs.isEnableSendLocationCCB(BetdroidApplication.instance()))
                ((HomeActivityWrapper) mActivity).webContainer.sendToWeb(mainJson.toString());

            TrackerHandler.getInstance().setLocation(currentLocation);
        }
    }

    private void startAddressFetcherService(Context context) {
        Intent intent = new Intent(context, LocationFetchService.class);
        // new Handler() binds to the calling thread's looper, so results are delivered on that
        // thread and the caller has to have a looper.
        addressResultReceiver = new AddressResultReceiver(new Handler(), isAddressRequested);
        intent.putExtra("com.norvomex.RECEIVER", addressResultReceiver);
        intent.putExtra("com.norvomex.LOCATION_DATA_EXTRA", currentLocation);
        context.startService(intent);
    }

    /**
     * Keys missing from the bundle leave the current values untouched, and a null bundle changes
     * nothing.
     */
    private void updateValuesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Update the value of isAddressRequested if "address-request" is in the savedInstanceState bundle.
            if (savedInstanceState.keySet().contains(ADDRESS_REQUEST_KEY)) {
                isAddressRequested = savedInstanceState.getBoolean(ADDRESS_REQUEST_KEY);
            }
            // Do the same thing for locationAddress.
            if (savedInstanceState.keySet().contains(LOCATION_ADDRESS_KEY)) {
                locationAddress = savedInstanceState.getString(LOCATION_ADDRESS_KEY);
                Logger.i(Logger.Type.DynaconInit, "Address: " + locationAddress);
            }
        }
    }


    public JsonObject getMainJson() {
        return mainJson;
    }

    public void getRegionData() {
        // Unregisters the previous callback from the previous client before both are replaced, so
        // repeated calls do not leave an old callback receiving fixes.
        if (locationProviderClient != null && locationCallback != null) {
            locationProviderClient.removeLocationUpdates(locationCallback);
        }
        // Get an instance of the fused location provider client.
        locationProviderClient = LocationServices.getFusedLocationProviderClient(mActivity);
        // Create the location request.
        createLocationRequest();

        // Build the location settings request object
        buildLocationSettingsRequest();
        // Set before any fix arrives so getAddress will fetch an address once a location is
        // stored.
        isAddressRequested = true;

        Logger.i(Logger.Type.DynaconInit, "before fetching addressLocation");
        mSettingsClient = LocationServices.getSettingsClient(mActivity);
        // Assigned only after createLocationRequest has run, which is why that method sees the
        // previous callback or null.
        locationCallback = new LocationCallback() {

            @Override
            public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                if (locationAvailability.isLocationAvailable()) {
                    Logger.i(Logger.Type.DynaconInit, "Location is available");
                } else {
                    Logger.i(Logger.Type.DynaconInit, "Location is unavailable");
                }
            }

            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Errors while reading the update config are printed and do not stop the fix from
                // being handled in the next block.
                try {
                    EnablePlayServicesUpdate enablePlayServicesUpdate = null;
                    if (AppConfig.instance().getFeaturesConfig() != null) {
                        enablePlayServicesUpdate = AppConfig.instance().getFeaturesConfig().getEnablePlayServicesUpdate();
                    }
                    // Only a fix-less result with geolocation error prompting enabled triggers the
                    // Play services check; isShown is set before the call, so later results skip
                    // it.
                    if (!isShown && (locationResult == null || locationResult.getLocations() == null)
                            && enablePlayServicesUpdate != null && enablePlayServicesUpdate.isGeoLocationError()) {
                        isShown = true;
                        initPlayServicesUpdateTask(enablePlayServicesUpdate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Logger.i(Logger.Type.DynaconInit, "Location result is available");
                    if (locationResult != null) {
                        // Takes the first location in the delivered batch.
                        currentLocation = locationResult.getLocations().get(0);
                        Logger.i(Logger.Type.DynaconInit, currentLocation.toString());
                        // A moving fix is coarse above 200 m accuracy and any fix is coarse above
                        // 400 m; e.g. speed 2 with accuracy 250 is delayed, speed 0 with accuracy
                        // 300 is sent at once, and accuracy 450 is delayed either way.
                        if ((currentLocation.getSpeed() > 0.0f && currentLocation.getAccuracy() > 200) || currentLocation.getAccuracy() > 400) {
                            // This Handler binds to the thread delivering the callback, and the
                            // delay is the configured GPS pool time in milliseconds.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // Updates are removed and requested again before the stored
                                    // fix is sent, so the provider starts a fresh round of fixes.
                                    stopAndRequestLocationUpdates();
                                    sendLocationInfo(currentLocation);
                                }
                            }, AppConfig.instance().getFeaturesConfig().getLocationGpsPoolTime());
                        } else {
                            sendLocationInfo(currentLocation);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        requestLocation();
    }


    /**
     * Only results carrying REQUEST_CHECK_SETTINGS are handled; RESULT_OK reruns the settings
     * check and registration, and other result codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    // All required changes were successfully made
                    Logger.e(Logger.Type.Applanguage, "User agreed to make required location settings changes.");
                    startLocationUpdates();
                    break;
                }
                case Activity.RESULT_CANCELED:
                    // The user was asked to change settings, but chose not to
                    Logger.e(Logger.Type.Applanguage, "User chose not to make required location settings changes.");
                    break;
            }
        }

    }

    public void requestLocation() {
        // Without permission this method only asks for it; nothing here starts updates after the
        // user answers.
        if (Utility.checkLocationPermission(mActivity)) {
            startLocationUpdates();
        } else {
            Utility.checkAndRequestLocationPermission(mActivity);
        }
    }

    public void startLocationPool() {
        getRegionData();
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // Device settings are checked first and updates are registered only on success; listeners
        // tied to mActivity are dropped when that activity stops.
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(mActivity, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // Looper.myLooper() is the thread running this listener, so fixes and the
                        // Handler in the callback run on that thread.
                        locationProviderClient.requestLocationUpdates(locationRequest, locationCallback,
                                Looper.myLooper());
                    }
                })
                .addOnFailureListener(mActivity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The failure is read as an ApiException; status codes other than the two
                        // handled below cause no action.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Logger.e(Logger.Type.Applanguage, "Location settings are not satisfied. Attempting to upgrade location settings ");

                                // Show the dialog by calling startResolutionForResult().
                                try {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    // The dialog's outcome returns to the activity with the
                                    // request code NEW_REQUEST_CHECK_SETTINGS.
                                    rae.startResolutionForResult(mActivity, NEW_REQUEST_CHECK_SETTINGS);

                                } catch (Exception sie) {
                                    Logger.e(Logger.Type.Applanguage, "PendingIntent unable to execute request.");
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Logger.e(Logger.Type.Applanguage, errorMessage);
                                // When settings cannot be changed from a dialog, the system
                                // location settings screen is opened and the reason is shown as a
                                // toast.
                                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                mActivity.startActivity(intent);
                                Toast.makeText(mActivity, errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    public void stopAndRequestLocationUpdates() {
        // requestLocation runs only after removal completes, so the new registration never
        // overlaps the old one for the same callback.
        locationProviderClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Logger.e(Logger.Type.DynaconInit, "Location updates stop");
                        requestLocation();
                    }
                });
    }

    public void stopLocationUpdates() {
        // Removes updates without requesting them again; getRegionData or requestLocation has to
        // be called to resume.
        locationProviderClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Logger.e(Logger.Type.DynaconInit, "Location updates stop");
                    }
                });
    }
}
