/*
 * Posts to Authentication.svc/Logout. The session and user tokens are taken from the login
 * response already stored in PosApiData and sent as request headers. The raw reply or the failing
 * status code goes straight to the listener.
 */
package com.pos.gvc.gvclibrary.poscalls;

import com.pos.gvc.gvclibrary.PosApiRequest;
import com.pos.gvc.gvclibrary.model.PosApiData;
import com.pos.gvc.gvclibrary.model.PosApiLoginResponse;

import java.util.HashMap;

public class PosApiLogoutRequest extends PosApiRequest {
    PosApiLogoutResponseListener responseListener;

    public PosApiLogoutRequest(PosApiLogoutResponseListener responseListener) {
        this.responseListener = responseListener;

        // The tokens are read once, at construction. A login response must already be stored, and
        // a later login does not change this request's headers.
        httpHeaderParams = new HashMap<>();
        PosApiLoginResponse storedPosApiLoginResponse = PosApiData.getInstance().getPosApiLoginReponse();
        httpHeaderParams.put("x-bwin-session-token", storedPosApiLoginResponse.sessionToken);
        httpHeaderParams.put("x-bwin-user-token", storedPosApiLoginResponse.userToken);

        // No jsonBody is set, so the POST carries only the token headers.
        httpMethod = "POST";
    }

    @Override
    protected void onRequestSuccess(String response) {
        // The reply is passed on unparsed, and nothing stored in PosApiData is cleared here.
        responseListener.posApiLogoutRequestComplete(this, response);
    }

    @Override
    protected void onRequestFailed(int statusCode, String error) {
        responseListener.posApiLogoutRequestFailed(this, statusCode);
    }

    @Override
    protected String posapiEndpoint() { return AUTHENTICATION_ENDPOINT_SUFFIX; }

    public static final String AUTHENTICATION_ENDPOINT_SUFFIX = "Authentication.svc/Logout";

    public interface PosApiLogoutResponseListener {
        void posApiLogoutRequestComplete(PosApiLogoutRequest request, String response);
        void posApiLogoutRequestFailed(PosApiLogoutRequest request, Integer statusCode);
    }
}
