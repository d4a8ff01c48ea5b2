/*
 * Holds GeoRequest, the base of the georequest classes. A subclass builds its library request in
 * its constructor through setPosRequest, and that request reports back through GeoRequest, which
 * forwards to the LocationCallback. The outer class is never instantiated.
 */
package posapi;

import callback.LocationCallback;
import geolocation.JSONPosApiClient;
import geolocation.auth.GeoLocationResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/** The POS API's geolocation calls as the app's GeoLocationManager sends them. */
public final class GeoApi {
    /**
     * Only this status sets the last callback argument to true.
     */
    private static final int STATUS_UNAUTHORIZED = 401;

    private GeoApi() {
    }

    /**
     * One geolocation call: the library request (endpoint, body, tokens) it sends, with the answer
     * passed on to the LocationCallback together with the endpoint it came from.
     */
    public abstract static class GeoRequest implements GeoLocationResponseListener {
        private final LocationCallback callback;
        /**
         * Null until the subclass constructor calls setPosRequest; both callbacks read its
         * endpoint, so it must be set first.
         */
        private JSONPosApiClient.JSONPosRequest posRequest;

        protected GeoRequest(LocationCallback callback) {
            this.callback = callback;
        }

        protected void setPosRequest(JSONPosApiClient.JSONPosRequest posRequest) {
            this.posRequest = posRequest;
        }

        public JSONPosApiClient.JSONPosRequest getPosRequest() {
            return posRequest;
        }

        @Override
        public void onRequestSuccess(JSONObject responseJson) throws JSONException {
            // The endpoint is passed along so the callback knows which call answered.
            callback.onRequestSuccess(posRequest.getEndpoint(), responseJson);
        }

        @Override
        public void onRequestFaild(int statusCode) {
            // A 401 gives "HTTP 401 from <endpoint>" and true; a 0 from a failed connection gives
            // "HTTP 0 from <endpoint>" and false.
            callback.onRequestFailure("HTTP " + statusCode + " from " + posRequest.getEndpoint(), statusCode,
                    statusCode == STATUS_UNAUTHORIZED);
        }
    }
}
