/*
 * Gathers GPS fixes on a dedicated HandlerThread and hands one chosen fix back to the thread
 * blocked in call(). call() registers this object for GPS updates and then waits on a
 * CountDownLatch. onLocationChanged turns each Location into a LocationFix and compares its
 * accuracy with the kept baseline fix. The callback writes fixAcquisitionCompletedParams before
 * counting down, so call() can read it once await returns. If cancel() releases the latch before a
 * final fix is chosen, call() returns whatever fixAcquisitionCompletedParams holds, which is null
 * then.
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
 * Blocks in call() on its own HandlerThread until three GPS fixes in a row give no significant
 * accuracy gain, then returns the last one. After requestTimeOut seconds without a final fix it
 * stops listening and returns TimedOut.
 */
public class GpsListener implements Callable<FixAcquisitionCompletedParams>, LocationListener {
    public static final String TAG = "Location@@ GpsListener";

    /**
     * Number of seconds call() waits on the latch before it gives up and reports TimedOut.
     */
    private int requestTimeOut;
    private boolean _isListening;
    private HandlerThread handlerThread;
    private LocationFix _lastGpsFix;
    /**
     * Counts fixes since the last significant improvement; when it reaches exactly three,
     * acquisition ends.
     */
    private int _consecutiveGpsFixesWithoutSignificantImprovement;
    private LocationManager locationManager;
    private LocationFix accurateLocationFix;
    /**
     * Written by onLocationChanged just before the latch is released; call() returns it after
     * await succeeds.
     */
    private FixAcquisitionCompletedParams fixAcquisitionCompletedParams;
    private CountDownLatch countDownLatch;

    @Override
    @SuppressLint("MissingPermission")
    public FixAcquisitionCompletedParams call() throws Exception {
        // A fresh latch each call; onLocationChanged counts it down when it chooses the final fix,
        // or cancel() does, and call() returns no later than the timeout.
        countDownLatch=new CountDownLatch(1);// released once a final fix has been chosen
        handlerThread = new HandlerThread("gps");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        // Zero minimum time and distance ask for every update, and delivering to the
        // HandlerThread's looper keeps callbacks off the thread that is blocked in await.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, looper);
        AppLogger.log("Location@@", "countdown latcht "+Thread.currentThread().getName());
        try {
            // await returns false only when the timeout passes with no countDown; cancel() then
            // unregisters this listener so late callbacks stop.
            if (!countDownLatch.await(requestTimeOut, TimeUnit.SECONDS)) {
                cancel();
                return new FixAcquisitionCompletedParams(FixAcquisitionResult.TimedOut);
            }
        } finally {
            // Quitting in finally stops the looper on every exit path: success, timeout or an
            // interrupted await.
            handlerThread.quit();
        }
        return fixAcquisitionCompletedParams;
    }

    public GpsListener(final int requestTimeOut, LocationManager locationManager) {
        this.locationManager=locationManager;
        this.requestTimeOut = requestTimeOut;
        this._isListening = true;
    }

    private static LocationFix CreateLocationFix(final Location location) {
        final LocationFix fix = new LocationFix();
        fix.setAcquired(System.currentTimeMillis());

        fix.setLatitude(location.getLatitude());

        fix.setLongitude(location.getLongitude());

        fix.setAccuracy(location.getAccuracy());

        fix.setSpeed(location.hasAccuracy() ? location.getSpeed() : 0);

        // The provider name is compared ignoring case, and any provider other than network or GPS
        // throws out of the callback.
        if (location.getProvider().equalsIgnoreCase(LocationManager.NETWORK_PROVIDER))
            fix.setLocationSource(LocationSource.Network);
        else if (location.getProvider().equalsIgnoreCase(LocationManager.GPS_PROVIDER))
            fix.setLocationSource(LocationSource.Gps);
        else
            throw new NotImplementedException("Unexpected Android location provider: {location.Provider}");

        return fix;
    }

    @SuppressLint("MissingPermission")
    public void cancel() {
        this._isListening = false;
        locationManager.removeUpdates(this);
        if (countDownLatch != null) countDownLatch.countDown();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onLocationChanged(Location location) {
        AppLogger.log(TAG, "onLocationChanged GPS_PROVIDER " + location + " " + _isListening);
        // After a final fix, a timeout or cancel(), any update still queued only unregisters again
        // and is otherwise ignored.
        if (!this._isListening) {
            locationManager.removeUpdates(this);

            AppLogger.log(TAG, "No longer listening. Doing nothing.");
            return;
        }

        final LocationFix thisFix = CreateLocationFix(location);
        AppLogger.log(TAG, "This fix: {thisFix}");

        // The first fix only seeds the comparison and never counts toward the three, so at least
        // four fixes arrive before success.
        if (this._lastGpsFix == null) {
            this._lastGpsFix = thisFix;
            return;
        }

        // A negative value means the accuracy radius shrank, so the fix got better.
        final double accuracyChange = thisFix.getAccuracy() - this._lastGpsFix.getAccuracy();
        final boolean accuracyGotWorse = accuracyChange > 0;

        // Significant means the radius shrank by more than 20, or by at least 20% of the previous
        // radius. From 50 to 35 the change is -15, which meets -10. From 200 to 170 it is -30,
        // which beats -20. From 50 to 45 it is only -5, so that fix counts as no improvement.
        if (accuracyChange < 0
                && (accuracyChange < -20
                || accuracyChange <= this._lastGpsFix.getAccuracy() * (-0.2))) {
            // Ok this is a significant improvement. Reset the
            // consecutive fix counter.
            this._lastGpsFix = thisFix;
            this._consecutiveGpsFixesWithoutSignificantImprovement = 0;
            return;
        }

        this._consecutiveGpsFixesWithoutSignificantImprovement += 1;

        // Both branches end the same way: the third non-improving fix is chosen, whether or not it
        // was worse than the baseline.
        if (this._consecutiveGpsFixesWithoutSignificantImprovement == 3) {
            if (!accuracyGotWorse) {
                locationManager.removeUpdates(this);
                this._isListening = false;
                this.accurateLocationFix = thisFix;
                AppLogger.log(TAG, "Final fix ==3");
                this.fixAcquisitionCompletedParams = new FixAcquisitionCompletedParams(FixAcquisitionResult.Success, this.accurateLocationFix);
                countDownLatch.countDown();

            } else {
                locationManager.removeUpdates(this);
                this._isListening = false;
                this.accurateLocationFix = thisFix;
                AppLogger.log(TAG, "Final fix ==3");
                this.fixAcquisitionCompletedParams = new FixAcquisitionCompletedParams(FixAcquisitionResult.Success, this.accurateLocationFix);
                countDownLatch.countDown();

            }
        }

        // A worse fix is not kept as the baseline, so later fixes are still compared with the
        // better earlier one.
        if (!accuracyGotWorse)
            this._lastGpsFix = thisFix;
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

    /**
     * Switches update handling on or off without touching the registration with the
     * LocationManager.
     */
    public void seIsListening(boolean isListening) {
        _isListening = isListening;
    }

}
