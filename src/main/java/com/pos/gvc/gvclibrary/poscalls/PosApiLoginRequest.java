/*
 * Builds the username/password login POST to Authentication.svc/Login on top of the PosApiRequest
 * base, filling in its inherited jsonBody and httpMethod. A success parses the reply, stores it in
 * the PosApiData singleton and notifies the listener. A failure logs the status code and passes it
 * on. Subclasses such as auto-login reuse the listener and failure path through the
 * package-private constructor.
 */
package com.pos.gvc.gvclibrary.poscalls;

import android.util.Log;

import com.google.gson.Gson;
import com.pos.gvc.gvclibrary.PosApiRequest;
import com.pos.gvc.gvclibrary.model.PosApiData;
import com.pos.gvc.gvclibrary.model.PosApiLoginResponse;

import java.util.HashMap;
import java.util.Map;

public class PosApiLoginRequest extends PosApiRequest {
    protected final PosApiLoginResponseListener listener;
    /**
     * Leaves jsonBody and httpMethod unset, so a subclass using this constructor must assign both
     * itself.
     */
    PosApiLoginRequest(PosApiLoginResponseListener listener) {
        this.listener = listener;
    }

    public PosApiLoginRequest(String username, String password, Map<String, String> customLoginParameters, String language, PosApiLoginResponseListener responseListener) {
        this.listener = responseListener;

        // Custom parameters are copied first, so the username, password and language keys always
        // overwrite any same-named custom entries.
        Map<String, String> credentialParams = new HashMap<>();
        if (customLoginParameters != null) {
            credentialParams.putAll(customLoginParameters);
        }
        credentialParams.put("username", username);
        credentialParams.put("password", password);
        credentialParams.put("language", language);

        jsonBody = new Gson().toJson(credentialParams);
        httpMethod = "POST";
    }

    @Override
    protected void onRequestSuccess(String response) {
        // The response is stored before the callback, so the listener can already read it from
        // PosApiData.
        PosApiLoginResponse apiLoginResponse = PosApiLoginResponse.build(response);
        PosApiData.getInstance().setPosApiLoginResponse(apiLoginResponse);
        listener.posApiLoginRequestComplete(this, apiLoginResponse);
    }

    @Override
    protected void onRequestFailed(int statusCode, String error) {
        // Only the status code is logged and forwarded. The error text is dropped.
        Log.e("LOGINLIB", "onRequestFailed, statusCode: " + statusCode);
        listener.posApiLoginRequestFailed(this, statusCode);
    }

    @Override
    protected String posapiEndpoint() {
        return AUTHENTICATION_ENDPOINT_SUFFIX;
    }

    private final static String AUTHENTICATION_ENDPOINT_SUFFIX = "Authentication.svc/Login";

    public interface PosApiLoginResponseListener {
        void posApiLoginRequestComplete(PosApiLoginRequest request, PosApiLoginResponse response);
        void posApiLoginRequestFailed(PosApiLoginRequest request, Integer statusCode);
    }
}
