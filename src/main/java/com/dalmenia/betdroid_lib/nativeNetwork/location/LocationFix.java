/*
 * Plain mutable holder filled through setters; calculateAge and toString derive the fix's age from
 * acquired, which must be in epoch milliseconds like System.currentTimeMillis.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Validation;

/** A location reading from one provider, with when it was taken and the server's validation of it. */
public class LocationFix {
    /**
     * Epoch milliseconds; left at 0, the fix's age comes out as the whole time since the epoch.
     */
    private long acquired;
    private float accuracy;
    private float speed;
    private double latitude;
    private double longitude;
    private LocationSource locationSource;
    /**
     * Null until set; this class never fills it.
     */
    private Validation validation;

    /** Seconds since the fix was acquired. */
    public long calculateAge() {
        // Integer division truncates, so 1999 ms gives 1 second; a future acquired time gives a
        // negative age.
        return (System.currentTimeMillis() - acquired) / 1000;
    }

    public long getAcquired() {
        return acquired;
    }

    public void setAcquired(long acquired) {
        this.acquired = acquired;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public LocationSource getLocationSource() {
        return locationSource;
    }

    public void setLocationSource(LocationSource locationSource) {
        this.locationSource = locationSource;
    }

    public Validation getValidation() {
        return validation;
    }

    public void setValidation(Validation validation) {
        this.validation = validation;
    }

    @Override
    public String toString() {
        // Calls calculateAge, so the printed age depends on when toString runs; a null source
        // prints as "null".
        return locationSource + " " + latitude + "," + longitude + " accuracy " + accuracy + " age " + calculateAge() + "s";
    }
}
