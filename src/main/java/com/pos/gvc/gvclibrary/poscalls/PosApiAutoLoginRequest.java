/*
 * Sends an SSO token and language as a JSON body in a POST to Authentication.svc/AutoLogin. It
 * reuses PosApiLoginRequest's listener and failure handling through the protected constructor and
 * overrides only the body, the endpoint and the success step. On success the parsed login response
 * is stored in the PosApiData singleton before the listener hears of it.
 */
package com.pos.gvc.gvclibrary.poscalls;

import com.google.gson.Gson;
import com.pos.gvc.gvclibrary.model.PosApiData;
import com.pos.gvc.gvclibrary.model.PosApiLoginResponse;

import java.util.HashMap;
import java.util.Map;

public class PosApiAutoLoginRequest extends PosApiLoginRequest {
    /**
     * This instance field is separate from the parent's private Login constant, and the override
     * of posapiEndpoint below is what makes the request target AutoLogin.
     */
    private final String AUTHENTICATION_ENDPOINT_SUFFIX = "Authentication.svc/AutoLogin";

    public PosApiAutoLoginRequest(String sso, String language, PosApiLoginResponseListener responseListener) {
        super(responseListener);

        Map<String, String> credentialParams = new HashMap<>();
        credentialParams.put("ssoToken", sso);
        credentialParams.put("language", language);

        jsonBody = new Gson().toJson(credentialParams);
        httpMethod = "POST";
    }

    @Override
    protected void onRequestSuccess(String response) {
        PosApiLoginResponse apiLoginResponse = PosApiLoginResponse.build(response);
        PosApiData.getInstance().setPosApiLoginResponse(apiLoginResponse);
        listener.posApiLoginRequestComplete(this, apiLoginResponse);
    }

    @Override
    protected String posapiEndpoint() {
        return AUTHENTICATION_ENDPOINT_SUFFIX;
    }
}
