package com.dalmenia.betdroid_lib.nativeNetwork.location;

/**
 * Outcome of one fix acquisition, handed back from a listener's call(). Each constructor fills at
 * most one of fix or locationException; the other stays null.
 */
public class FixAcquisitionCompletedParams {


    // Summary:
    //     Gets the result of the fix acquisition.
    public FixAcquisitionResult getResult() {
        return result;
    }
    public void setResult(FixAcquisitionResult value) {
        this.result = value;
    }
    private FixAcquisitionResult result;

    //
    // Summary:
    //     Gets the exception gets thrown by Android Location Service.
    public Exception getLocationException() {
        return locationException;
    }
    public void setLocationException(Exception value) {
        this.locationException = value;
    }
    private Exception locationException;

    // Summary:
    //     Gets the location that was retried. null if there was a
    //     problem retrieving the position.
    public LocationFix getFix() {
        return fix;
    }
    public void setFix(LocationFix value)
    {
        this.fix = value;
    }
    private LocationFix fix;

    // Summary:
    //     Gets a value indicating whether Wi-Fi should be deactivated if it is in use.
    public boolean isRecommendDisableWifi() {
        return recommendDisableWifi;
    }
    public void setRecommendDisableWifi(boolean value) {
        this.recommendDisableWifi = value;
    }
    /**
     * Package-private, so classes in this package can set it without the setter.
     */
    boolean recommendDisableWifi;

    /**
     * Only constructor that can set recommendDisableWifi to true; fix and exception stay null.
     */
    public FixAcquisitionCompletedParams(FixAcquisitionResult aResult, boolean aRecommendDisableWifi)
    {
        this.result = aResult;
        this.fix = null;
        this.locationException = null;
        this.recommendDisableWifi = aRecommendDisableWifi;
    }

    //
    // Summary:
    //     Initializes a new instance of the FixAcquisitionCompletedParams
    //     class.
    public FixAcquisitionCompletedParams(FixAcquisitionResult aResult)
    {
        this.result = aResult;
        this.fix = null;
        this.locationException = null;
        this.recommendDisableWifi = false;
    }
    //
    // Summary:
    //     Initializes a new instance of the FixAcquisitionCompletedParams
    //     class.
    public FixAcquisitionCompletedParams(FixAcquisitionResult aResult, LocationFix aFix)
    {
        this.result = aResult;
        this.fix = aFix;
        this.locationException = null;
        this.recommendDisableWifi = false;
    }
    //
    // Summary:
    //     Initializes a new instance of the FixAcquisitionCompletedParams
    //     class.
    public FixAcquisitionCompletedParams(FixAcquisitionResult aResult, Exception aLocationException)
    {
        this.result = aResult;
        this.fix = null;
        this.locationException = aLocationException;
        this.recommendDisableWifi = false;
    }

}
