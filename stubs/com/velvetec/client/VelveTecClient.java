// Stand-in for the VelveTec location SDK's VelveTecClient (the SDK is not served here); not the real thing.
// Without a VelveTec licence service its licence check always refuses: requestGeolocation and startUpdating
// throw InvalidLicenseFormatException, so no location is ever produced and updating never starts.
package com.velvetec.client;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class VelveTecClient implements IVelveTecClient {
    private static VelveTecClient instance;

    private final Map<String, String> customFields = new HashMap<>();
    private VelveTecClientListener eventListener;
    private VelveTecClientDeviceConfigListener deviceConfigListener;
    private VelveTecClientBluetoothListener bluetoothListener;
    private VelveTecClientStopUpdatingListener stopUpdatingListener;
    private String userId;
    private String userSessionId;
    private String geolocationReason;
    private ReasonCode reasonCode;
    private String license;
    private boolean myIpServiceRunning;

    public VelveTecClient(Context context) throws DependenciesNotFoundException, PermissionNotGrantedException {
        checkDependencies();
    }

    private VelveTecClient() {
    }

    public static synchronized VelveTecClient getInstance(Context context) throws DependenciesNotFoundException {
        if (instance == null) {
            checkDependencies();
            instance = new VelveTecClient();
        }
        return instance;
    }

    // The SDK locates through Google Play services' location API.
    private static void checkDependencies() throws DependenciesNotFoundException {
        try {
            Class.forName("com.google.android.gms.location.LocationServices");
        } catch (ClassNotFoundException e) {
            throw new DependenciesNotFoundException("Google Play services location is missing");
        }
    }

    public void setEventListener(VelveTecClientListener listener) {
        eventListener = listener;
    }

    public void setDeviceConfigEventListener(VelveTecClientDeviceConfigListener listener) {
        deviceConfigListener = listener;
    }

    public void setBluetoothListener(VelveTecClientBluetoothListener listener) {
        bluetoothListener = listener;
    }

    public void setStopUpdatingListener(VelveTecClientStopUpdatingListener listener) {
        stopUpdatingListener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSessionID(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public void setGeolocationReason(String reason) {
        geolocationReason = reason;
    }

    public void setReasonCode(ReasonCode reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setLicense(String license) throws InvalidLicenseFormatException, GeolocationInProgressException, IsUpdatingLocationException {
        this.license = license;
    }

    public Map<String, String> getCustomFields() {
        return customFields;
    }

    public void requestGeolocation() throws DependenciesNotFoundException, NetworkConnectionException, InvalidLicenseFormatException,
            ClientDeviceConfigListenerNotFoundException, PermissionNotGrantedException, IsUpdatingLocationException,
            GeolocationInProgressException {
        checkLicense();
    }

    public void startUpdating() throws DependenciesNotFoundException, NetworkConnectionException, InvalidLicenseFormatException,
            ClientDeviceConfigListenerNotFoundException, PermissionNotGrantedException, IsUpdatingLocationException,
            GeolocationInProgressException {
        checkLicense();
    }

    // No VelveTec licence service is here to accept a licence, so the check always refuses.
    private void checkLicense() throws ClientDeviceConfigListenerNotFoundException, InvalidLicenseFormatException {
        if (deviceConfigListener == null) {
            throw new ClientDeviceConfigListenerNotFoundException("No device config listener is set");
        }
        if (license == null || license.isEmpty()) {
            throw new InvalidLicenseFormatException("No licence is set");
        }
        throw new InvalidLicenseFormatException("The licence was refused: no VelveTec licence service here");
    }

    public boolean isUpdating() {
        return false;
    }

    public void stopUpdating() {
    }

    public void invalidateUserSession() {
        userSessionId = null;
    }

    public void startMyIpService(VelveTecClientIpChangeListener listener) {
        myIpServiceRunning = true;
    }

    public boolean isMyIpServiceRunning() {
        return myIpServiceRunning;
    }

    public void stopMyIpService() {
        myIpServiceRunning = false;
    }

    public void ackMyIpSuccess() {
    }
}
