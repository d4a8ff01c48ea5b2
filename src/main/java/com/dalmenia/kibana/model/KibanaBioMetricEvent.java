/*
 * Carries biometric login state as strings and offers two separate shared instances, one from
 * getInstance and one from getBiometricKeepMeLoggedInInstance, plus a public constructor for
 * standalone objects. Each shared instance is created on its first request and then reused. The
 * two shared instances never share fields, so values set on one don't appear in the other. Values
 * are read and written only through the plain getters and setters.
 */
package com.dalmenia.kibana.model;

/**
 * Model Class for BioMetric Login.
 */

public class KibanaBioMetricEvent {

    private static KibanaBioMetricEvent mInstance;

    /**
     * Kept apart from mInstance so that state recorded through getBiometricKeepMeLoggedInInstance
     * has its own copy of every field.
     */
    private static KibanaBioMetricEvent mKeepMeLoggedInInstance;

    private String enable;

    private String authenticationStatus;

    private String isLoggedIn;

    private String errorCode;

    private String isBioMetricSupported;

    private String appStatus;

    private String bioUniqueID;

    private String isKeepMeLoggedInEnabled;

    private KibanaBioMetricEvent(){

    }

    /**
     * Fills four fields and leaves errorCode, appStatus, bioUniqueID and isKeepMeLoggedInEnabled
     * null; the object is independent of both shared instances.
     */
    public KibanaBioMetricEvent(String enable, String authenticationStatus, String isLoggedIn,
                                String isBioMetricSupported)
    {
        this.enable = enable;
        this.authenticationStatus = authenticationStatus;
        this.isLoggedIn = isLoggedIn;
        this.isBioMetricSupported = isBioMetricSupported;
    }

    public static KibanaBioMetricEvent getInstance(){
        if (mInstance == null){
            mInstance = new KibanaBioMetricEvent();
        }

        return mInstance;
    }

    /**
     * Works like getInstance but on mKeepMeLoggedInInstance, so the two accessors return different
     * objects.
     */
    public static KibanaBioMetricEvent getBiometricKeepMeLoggedInInstance(){
        if (mKeepMeLoggedInInstance == null){
            mKeepMeLoggedInInstance = new KibanaBioMetricEvent();
        }

        return mKeepMeLoggedInInstance;
    }
    public String getAppStatus() {
        return appStatus;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public String getBioUniqueID() {
        return bioUniqueID;
    }

    public String getEnable() {
        return enable;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getIsBioMetricSupported() {
        return isBioMetricSupported;
    }

    public String getIsKeepMeLoggedInEnabled() {
        return isKeepMeLoggedInEnabled;
    }

    public String getIsLoggedIn() {
        return isLoggedIn;
    }


    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public void setBioUniqueID(String bioUniqueID) {
        this.bioUniqueID = bioUniqueID;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setIsBioMetricSupported(String isBioMetricSupported) {
        this.isBioMetricSupported = isBioMetricSupported;
    }

    public void setIsKeepMeLoggedInEnabled(String isKeepMeLoggedInEnabled) {
        this.isKeepMeLoggedInEnabled = isKeepMeLoggedInEnabled;
    }

    public void setIsLoggedIn(String isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }
}
