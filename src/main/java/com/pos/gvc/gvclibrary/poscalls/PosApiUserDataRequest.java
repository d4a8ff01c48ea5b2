/*
 * Fetches account data with a GET to Account.svc/UserData. The request is authenticated by the
 * session and user tokens from the stored login response, sent as headers. On success the reply is
 * parsed into PosApiUserDataResponse and stored in the PosApiData singleton before the listener is
 * notified. Failures forward only the status code.
 */
package com.pos.gvc.gvclibrary.poscalls;

import com.pos.gvc.gvclibrary.PosApiRequest;
import com.pos.gvc.gvclibrary.model.PosApiData;
import com.pos.gvc.gvclibrary.model.PosApiLoginResponse;
import com.pos.gvc.gvclibrary.model.PosApiUserDataResponse;

import java.util.HashMap;

public class PosApiUserDataRequest extends PosApiRequest {
    public PosApiUserDataRequest(PosApiUserDataResponseListener responseListener) {
        this.responseListener = responseListener;

        // The tokens are captured at construction, so a login response must already be stored in
        // PosApiData by then.
        httpHeaderParams = new HashMap<>();
        PosApiLoginResponse storedPosApiLoginResponse = PosApiData.getInstance().getPosApiLoginReponse();
        httpHeaderParams.put("x-bwin-session-token", storedPosApiLoginResponse.sessionToken);
        httpHeaderParams.put("x-bwin-user-token", storedPosApiLoginResponse.userToken);

        // A GET with no jsonBody, so all the context travels in the two headers.
        httpMethod = "GET";
    }

    @Override
    protected void onRequestSuccess(String response) {
        PosApiUserDataResponse userDataResponse = PosApiUserDataResponse.build(response);
        // Stored before the callback, so the listener and later readers see the same parsed
        // object.
        PosApiData.getInstance().setsPosApiUserDataResponse(userDataResponse);
        responseListener.posApiUserDataRequestComplete(this, userDataResponse);
    }

    @Override
    protected void onRequestFailed(int statusCode, String error) {
        responseListener.posApiUserDataRequestFailed(this, statusCode);
    }

    @Override
    protected String posapiEndpoint() {
        return AUTHENTICATION_ENDPOINT_SUFFIX;
    }

    /**
     * Instance constant returned by posapiEndpoint.
     */
    private final String AUTHENTICATION_ENDPOINT_SUFFIX = "Account.svc/UserData";
    /**
     * Declared here but assigned in the constructor, and it is used by both callbacks.
     */
    PosApiUserDataResponseListener responseListener;

    public interface PosApiUserDataResponseListener {
        void posApiUserDataRequestComplete(PosApiUserDataRequest request, PosApiUserDataResponse response);
        void posApiUserDataRequestFailed(PosApiUserDataRequest request, Integer statusCode);
    }
}
