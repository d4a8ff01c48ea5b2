/*
 * Mutable position that Gson serialises. Latitude, longitude and accuracy have getters, while
 * speed and age are write-only. Unset numbers send 0.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** A position sent to the server for validation. */
public class Position {
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("Accuracy")
    private float accuracy;
    @SerializedName("Speed")
    private float speed;
    /**
     * Age is free text, so the caller fixes its format; it stays null until setAge runs.
     */
    @SerializedName("Age")
    private String age;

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

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
