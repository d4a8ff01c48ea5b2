/*
 * Obtains a single network-provider location on a dedicated HandlerThread and returns it to the
 * thread blocked in call(). call() registers for network updates and waits on a CountDownLatch.
 * onLocationChanged converts the first accepted Location, unregisters, stores a Success result and
 * releases the latch. cancel() and the timeout path clear _isListening and unregister, so updates
 * already queued are dropped. If cancel() releases the latch before any fix arrives, call()
 * returns whatever fixAcquisitionCompletedParams holds, which is null then.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.parceler.apache.commons.lang.NotImplementedException;

import app.logging.AppLogger;

/**
 * Returns the first network fix it receives. After requestTimeOutInSeconds without one it stops
 * listening and returns TimedOut.
 */
public class NetworkListener implements Callable<FixAcquisitionCompletedParams>, LocationListener {
   public static final String TAG=NetworkListener.class.getName();

    private int requestTimeOutInSeconds;
    private boolean _isListening;
    private LocationFix netWorkFix;
    private FixAcquisitionCompletedParams fixAcquisitionCompletedParams;
    private LocationManager locationManager;
    private CountDownLatch countDownLatch;

    @Override
    @SuppressLint("MissingPermission")
    public FixAcquisitionCompletedParams call() throws Exception {
        // A new latch is created on each call; cancel() checks for null because it may run before
        // call() has created one.
        countDownLatch=new CountDownLatch(1);
        HandlerThread handlerThreadNT = new HandlerThread("network");
        handlerThreadNT.start();
        Looper looper = handlerThreadNT.getLooper();
        // Zero minimum time and distance mean the first update the network provider delivers is
        // accepted.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this, looper);
        try {
            // false means no countDown happened within the timeout; the TimedOut result built here
            // never reads fixAcquisitionCompletedParams.
            if (!countDownLatch.await(requestTimeOutInSeconds, TimeUnit.SECONDS)) {
                cancel();
                return new FixAcquisitionCompletedParams(FixAcquisitionResult.TimedOut);
            }
        } finally {
            // The looper thread is stopped on every exit path, including an interrupted await.
            handlerThreadNT.quit();
        }
        return fixAcquisitionCompletedParams;
    }

    public NetworkListener(final int requestTimeOutInSeconds, LocationManager locationManager) {
        this.requestTimeOutInSeconds = requestTimeOutInSeconds;
        this.locationManager=locationManager;
        this._isListening = true;
    }

    private static LocationFix CreateLocationFix(final Location location) {
        final LocationFix fix = new LocationFix();
        fix.setAcquired(System.currentTimeMillis());

        fix.setLatitude(location.getLatitude());

        fix.setLongitude(location.getLongitude());

        fix.setAccuracy(location.getAccuracy());

        fix.setSpeed(location.hasAccuracy() ? location.getSpeed() : 0);

        // This comparison is case-sensitive, unlike the one in the GPS listener; an unknown
        // provider throws out of the callback.
        if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider()))
            fix.setLocationSource(LocationSource.Network);
        else if (LocationManager.GPS_PROVIDER.equals(location.getProvider()))
            fix.setLocationSource(LocationSource.Gps);
        else

            throw new NotImplementedException("Unexpected Android location provider: {location.Provider}");

        return fix;
    }

    @SuppressLint("MissingPermission")
    public void cancel() {
        this._isListening = false;
        locationManager.removeUpdates(this);
        if (countDownLatch != null)
            countDownLatch.countDown();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onLocationChanged(Location location) {
        AppLogger.log(TAG, "onLocationChanged NETWORK_PROVIDER " + location);
        if (!this._isListening) {
            locationManager.removeUpdates(this);
            AppLogger.log(TAG, "No longer listening. Doing nothing.");

            return;
        }
        final LocationFix thisFix = CreateLocationFix(location);
        AppLogger.log(TAG, "This fix: {thisFix}");
        // Unregistering before the result is stored makes this the only fix accepted; the flag
        // covers updates that were already queued.
        locationManager.removeUpdates(this);
        this._isListening=false;
        this.netWorkFix = thisFix;
        this.fixAcquisitionCompletedParams=new FixAcquisitionCompletedParams(FixAcquisitionResult.Success, this.netWorkFix);
        // The result is written before countDown, so call() sees it once await returns.
        countDownLatch.countDown();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
