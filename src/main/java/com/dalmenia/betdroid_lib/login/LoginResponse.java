/*
 * Mutable result of a login call. Setters fill the tokens and account fields, and hasError tells
 * failure from success only by whether a ResponseError was set. The claim and post-login value
 * objects are created with the response and have no setters, so their getters never return null.
 */
package com.dalmenia.betdroid_lib.login;

import com.dalmenia.betdroid_lib.pos.ClaimValues;
import com.dalmenia.betdroid_lib.pos.PostLoginValues;
import com.dalmenia.betdroid_lib.pos.ResponseError;
import com.dalmenia.betdroid_lib.pos.Userdata;

/**
 * Reply of a POS login: tokens, account data, workflow and an error if the login failed.
 */
public class LoginResponse {
    /**
     * accountId and workflowType default to 0 when never set, which cannot be told apart from a
     * real 0.
     */
    private int accountId;
    private String sessionToken;
    private String ssoToken;
    private String userToken;
    private String language;
    private String screenName;
    private String userName;
    private int workflowType;
    private Userdata userData;
    /**
     * Only its presence matters to hasError, so a response can carry tokens and an error together
     * and still reports failure.
     */
    private ResponseError responseError;
    /**
     * Callers change these two objects through the returned references, since they cannot be
     * replaced.
     */
    private ClaimValues claimValues = new ClaimValues();
    private PostLoginValues postLoginValues = new PostLoginValues();

    /**
     * True exactly when responseError is non-null; setting it back to null turns the response into
     * a success.
     */
    public boolean hasError() {
        return responseError != null;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getWorkflowType() {
        return workflowType;
    }

    public void setWorkflowType(int workflowType) {
        this.workflowType = workflowType;
    }

    public Userdata getUserData() {
        return userData;
    }

    public void setUserData(Userdata userData) {
        this.userData = userData;
    }

    public ResponseError getResponseError() {
        return responseError;
    }

    public void setResponseError(ResponseError responseError) {
        this.responseError = responseError;
    }

    public ClaimValues getClaimValues() {
        return claimValues;
    }

    public PostLoginValues getPostLoginValues() {
        return postLoginValues;
    }
}
