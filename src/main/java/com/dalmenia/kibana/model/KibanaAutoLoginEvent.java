/*
 * Carries auto-login state (enable, isLoggedIn, errorCode) as strings, either in one shared
 * instance from getInstance or in separate objects from the public constructor, which leaves
 * errorCode null.
 */
package com.dalmenia.kibana.model;

/**
 * Model Class for Auto Login Event.
 */

public class KibanaAutoLoginEvent {

    private static KibanaAutoLoginEvent mInstance;

    private String enable;

    private String isLoggedIn;

    private String errorCode;

    private KibanaAutoLoginEvent(){

    }

    public KibanaAutoLoginEvent(String enable, String isLoggedIn)
    {
        this.enable = enable;
        this.isLoggedIn = isLoggedIn;
    }

    /**
     * The first call creates the shared object and later calls return it, so values set through it
     * are seen by every caller of getInstance.
     */
    public static KibanaAutoLoginEvent getInstance(){
        if (mInstance == null){
            mInstance = new KibanaAutoLoginEvent();
        }

        return mInstance;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getIsLoggedIn() {
        return isLoggedIn;
    }

    public void setIsLoggedIn(String isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }
}
