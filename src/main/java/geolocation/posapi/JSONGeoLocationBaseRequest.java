/*
 * Shared base for the geolocation JSON requests. Each instance holds a session token, a user token
 * and a listener. Subclasses fill the body in their constructors, and by default it is sent as a
 * POST. The client calls setCustomHeaders to attach both tokens. The outcome arrives through
 * onRequestSuccess or onRequestFailed, which log it and pass it straight to the listener.
 */
package geolocation.posapi;

import com.dalmenia.common_lib.Logger;

import geolocation.JSONPosApiClient;
import geolocation.auth.GeoLocationResponseListener;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for geolocations JSON requests.
 */
public class JSONGeoLocationBaseRequest implements JSONPosApiClient.JSONPosRequest {
    private final String HEADER_SESSION_TOKEN = "x-bwin-session-token";
    private final String HEADER_USER_TOKEN = "x-bwin-user-token";
    private static final String tag = "JSONGeoLocationBaseRequest";

    /**
     * Starts empty, so a request that adds no fields serializes as {}; subclasses put their fields
     * into it after calling super.
     */
    protected JSONObject request;
    private String sessionToken;
    private String userToken;
    private final GeoLocationResponseListener responseListener;

    public JSONGeoLocationBaseRequest(String sessionToken, String userToken, GeoLocationResponseListener responseListener) {
        Logger.d(tag, "JSONGeoLocationBaseRequest");
        this.sessionToken = sessionToken;
        this.userToken = userToken;
        this.responseListener = responseListener;
        this.request = new JSONObject();
    }

    @Override
    public String getEndpoint() {
        // Empty by default; every subclass in this package overrides it with its own path.
        return "";
    }

    @Override
    public String httpMethod() {
        return "POST";
    }

    @Override
    public String requestAsJSONString() {
        return this.request.toString();
    }

    @Override
    public void setCustomHeaders(HttpRequestBase request) {
        request.addHeader(HEADER_SESSION_TOKEN, this.sessionToken);
        request.addHeader(HEADER_USER_TOKEN, this.userToken);
    }

    @Override
    public void onRequestSuccess(JSONObject response) throws JSONException {
        Logger.d(tag, "onRequestSuccess");
        responseListener.onRequestSuccess(response);
    }

    @Override
    public void onRequestFailed(int responseCode) {
        Logger.d(tag, "onRequestFailed");
        responseListener.onRequestFaild(responseCode);
    }
}
