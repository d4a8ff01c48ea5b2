/*
 * Sits between the VelveTec client and one VelveTecUpdateseLister. Stop-updating, log,
 * Bluetooth-disabled, geolocation-available and geolocation-failed callbacks are each wrapped in
 * an args object and forwarded. Location-services-disabled and Bluetooth-permission callbacks are
 * answered locally and never forwarded.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

import com.velvetec.client.VelveTecClientBluetoothListener;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.VelveTecClientLogListener;
import com.velvetec.client.VelveTecClientStopUpdatingListener;
import com.velvetec.client.IVelveTecClient;

import java.util.Set;

/**
 * Adapter that wraps each VelveTec callback in an event-args object, keeps the latest one in a
 * public field and forwards it to the single VelveTecUpdateseLister.
 */
public class VelveTecListener implements VelveTecClientListener, VelveTecClientDeviceConfigListener,
        VelveTecClientBluetoothListener,VelveTecClientLogListener,VelveTecClientStopUpdatingListener
{
    /**
     * Must be non-null, because every forwarding callback calls it without a check.
     */
    private VelveTecUpdateseLister velveTecUpdateseLister;
    /**
     * Each of these public fields is overwritten by the next event of its kind and never cleared.
     */
    public GeolocationAvailableEventArgs GeolocationAvailable;
    public VelveTecClientBluetoothEventArgs VelveTecBluetoothHandling;
    public VelveTecClientLogEventArgs VelveTecLogUpdating;
    public VelveTecClientStopUpdatingEventArgs StopUpdatingVelveTec;
    public GeolocationFailedEventArgs GeolocationFailed;

    public  VelveTecListener(VelveTecUpdateseLister listener)
    {
        velveTecUpdateseLister =listener;
    }

    //region VelveTecEvent
    @Override
    public void onStopUpdating(com.velvetec.client.Error e, String message) {
        StopUpdatingVelveTec = new VelveTecClientStopUpdatingEventArgs(e,message);
        velveTecUpdateseLister.onStopUpdatingVelveTec(StopUpdatingVelveTec);
    }

    @Override
    public void onLogUpdated(LogLevel level, String message) {
        VelveTecLogUpdating = new VelveTecClientLogEventArgs(level, message);
        velveTecUpdateseLister.onVelveTecLogUpdating(VelveTecLogUpdating);
    }

    //endregion VelveTecEvent

    //region DeviceConfigEvent
    @Override
    public boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> set) {
        // Not forwarded; it answers false every time.
        return false;
    }

    @Override
    public void onBluetoothDisable(String message) {
        VelveTecBluetoothHandling = new VelveTecClientBluetoothEventArgs(message);
        velveTecUpdateseLister.onVelveTecBluetoothHandling(VelveTecBluetoothHandling);
    }

    @Override
    public void onBluetoothPermissionNotGranted(String s) {

    }
    //endregion DeviceConfigEvent

    //region GeolocationEvent

    @Override
    public void onGeolocationAvailable(String data)  {
        GeolocationAvailable = new GeolocationAvailableEventArgs(data);
        velveTecUpdateseLister.onGeolocationAvailable(GeolocationAvailable);
    }

    @Override
    public void onGeolocationFailed(com.velvetec.client.Error e, String errorMessage) {

        GeolocationFailed= new GeolocationFailedEventArgs(e, errorMessage);
        velveTecUpdateseLister.onGeolocationFailed(GeolocationFailed);
    }
    //endregion
}
