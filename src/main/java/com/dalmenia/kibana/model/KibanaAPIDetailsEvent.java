/*
 * Records one API call as string fields that stay null until set. Only the request type and URL
 * can be read back; the rest are set once by the caller.
 */
package com.dalmenia.kibana.model;

/**
 * One API call as logged to Kibana (the "apiDetails" section): what was requested, how it ended
 * and how long it took. Every value is sent as a string.
 */
public class KibanaAPIDetailsEvent {

    private String requestType;
    private String requestUrl;
    private String response;
    private String responseCode;
    private String responseStatus;
    /**
     * The caller converts numbers to text first, e.g. String.valueOf(3) for three retries.
     */
    private String apiCallDuration;
    private String errorMsg;
    /**
     * Stays null when no retry count is set.
     */
    private String retriesCount;

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setApiCallDuration(String apiCallDuration) {
        this.apiCallDuration = apiCallDuration;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setRetriesCount(String retriesCount) {
        this.retriesCount = retriesCount;
    }
}
