// Stand-in for the VelveTec location SDK's public API (the SDK is not served here); not the real thing.
// It checks what the real client checks before geolocating (location permission, a device config listener,
// a licence, one request at a time), but it has no licence server: every licence is refused, reported to the
// event listener as LICENSE_NOT_ACCEPTED on the main thread. No location is ever produced.
package com.velvetec.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class VelveTecClient implements IVelveTecClient {
    private final Context context;
    private final Map<String, String> customFields = new HashMap<>();
    private VelveTecClientListener eventListener;
    private VelveTecClientDeviceConfigListener deviceConfigListener;
    private String userId;
    private String geolocationReason;
    private String license;
    private boolean inProgress;

    public VelveTecClient(Context context) throws DependenciesNotFoundException, PermissionNotGrantedException {
        if (context == null) {
            throw new DependenciesNotFoundException("No context");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        checkPermission();
    }

    private void checkPermission() throws PermissionNotGrantedException {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new PermissionNotGrantedException("Location permission not granted");
        }
    }

    public void setEventListener(VelveTecClientListener listener) {
        this.eventListener = listener;
    }

    public void setDeviceConfigEventListener(VelveTecClientDeviceConfigListener listener) {
        this.deviceConfigListener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGeolocationReason(String reason) {
        this.geolocationReason = reason;
    }

    public void setLicense(String license) throws InvalidLicenseFormatException {
        if (license == null || license.trim().isEmpty()) {
            throw new InvalidLicenseFormatException("Empty licence");
        }
        this.license = license;
    }

    public Map<String, String> getCustomFields() {
        return customFields;
    }

    public synchronized void requestGeolocation() throws DependenciesNotFoundException, NetworkConnectionException,
            InvalidLicenseFormatException, ClientDeviceConfigListenerNotFoundException, PermissionNotGrantedException,
            IsUpdatingLocationException, GeolocationInProgressException {
        if (deviceConfigListener == null) {
            throw new ClientDeviceConfigListenerNotFoundException("No device config listener set");
        }
        if (license == null) {
            throw new InvalidLicenseFormatException("No licence set");
        }
        checkPermission();
        if (inProgress) {
            throw new GeolocationInProgressException("A geolocation is already in progress");
        }
        inProgress = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (VelveTecClient.this) {
                    inProgress = false;
                }
                if (eventListener != null) {
                    eventListener.onGeolocationFailed(Error.LICENSE_NOT_ACCEPTED, "Licence not accepted");
                }
            }
        });
    }
}
