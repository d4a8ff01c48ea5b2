/*
 * Process-wide holder for the POS API results, reached through the lazily created instance from
 * getInstance. Almost all state is static, so instance setters also write class-wide fields that
 * every caller shares. The login response is the one instance field, but the constructor is
 * private, so it is effectively shared as well. cleanData resets only part of this state.
 */
package com.pos.gvc.gvclibrary.model;

public class PosApiData {

    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static PosApiData sPosApiData;

    private static PosApiUserDataResponse sPosApiUserDataResponse;

    private static PosApiWebviewResponse posApiWebviewResponse;

    /**
     * The only non-static field, so it lives on the instance that getInstance hands out rather
     * than on the class.
     */
    PosApiLoginResponse posApiLoginResponse;

    private static PosApiDataResponse posApiDataResponse;

    private static String POS_URL;

    public String getPosUrl() {
        return POS_URL;
    }

    public void setPosUrl(String posUrl) {
        // Writes a static field through an instance method, so the value is the same for every
        // caller.
        POS_URL = posUrl;
    }

    public PosApiDataResponse getPosApiDataResponse() {
        return posApiDataResponse;
    }

    public void setPosApiDataResponse(PosApiDataResponse posApiData) {
        posApiDataResponse = posApiData;
    }

    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static PosApiData getInstance() {
        if (sPosApiData == null) {
            sPosApiData = new PosApiData();
        }
        return sPosApiData;
    }

    private PosApiData() {
    }

    public void setPosApiLoginResponse(PosApiLoginResponse posApiLoginResponse) {
        this.posApiLoginResponse = posApiLoginResponse;
    }

    public  PosApiLoginResponse getPosApiLoginReponse() {
        return posApiLoginResponse;
    }

    public PosApiWebviewResponse getPosApiWebviewResponse() {
        return posApiWebviewResponse;
    }

    public void setPosApiWebviewResponse(PosApiWebviewResponse posApiWebviewResponse) {
        PosApiData.posApiWebviewResponse = posApiWebviewResponse;
    }

    public static PosApiUserDataResponse getsPosApiUserDataResponse() {
        return sPosApiUserDataResponse;
    }

    /**
     * Static, unlike most accessors here, so it can be used without getInstance.
     */
    public static void setsPosApiUserDataResponse(PosApiUserDataResponse sPosApiUserDataResponse) {
        PosApiData.sPosApiUserDataResponse = sPosApiUserDataResponse;
    }

    /**
     * Clears only the user data and webview responses; the login response, data response and POS
     * URL keep their values.
     */
    public  void cleanData(){
        sPosApiUserDataResponse = null;
        posApiWebviewResponse = null;
    }
}
