/*
 * Plain holder for four string values that a parser fills through the setters and other code reads
 * through the getters. It does no checking or copying, so a value may stay null until its setter
 * has run.
 */
package com.dalmenia.betdroid_lib.tracking;

/** Holds the values the dynacon parsers read into it. */
public class UnregisterIndigoModel {

    private String frontEnd;
    private String getGcmDeviceToken;
    private String nameIdentifier;
    private String plaMetricsEndPoint;

    public String getFrontEnd() {
        return frontEnd;
    }

    public void setFrontEnd(String frontEnd) {
        this.frontEnd = frontEnd;
    }

    public void setGetGcmDeviceToken(String getGcmDeviceToken) {
        this.getGcmDeviceToken = getGcmDeviceToken;
    }

    public String getNameIdentifier() {
        return nameIdentifier;
    }

    public void setNameIdentifier(String nameIdentifier) {
        this.nameIdentifier = nameIdentifier;
    }

    public String getPlaMetricsEndPoint() {
        return plaMetricsEndPoint;
    }

    public void setPlaMetricsEndPoint(String plaMetricsEndPoint) {
        this.plaMetricsEndPoint = plaMetricsEndPoint;
    }
}
