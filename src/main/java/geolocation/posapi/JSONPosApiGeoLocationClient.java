/*
 * Ties geolocation requests to one service. The one-argument execute fixes the endpoint suffix and
 * hands the request to the inherited two-argument execute, so callers only choose a JSONPosRequest
 * subclass and never pass the suffix themselves.
 */
package geolocation.posapi;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.common_lib.Logger;

import geolocation.JSONPosApiClient;

/**
 * Extended class from {@link geolocation.JSONPosApiClient} which executes all request to the GeoLocation.svc endpoint
 */
public class JSONPosApiGeoLocationClient extends JSONPosApiClient {
    private static final String tag = JSONPosApiGeoLocationClient.class.getSimpleName();

    private final String GEOLOCATION_ENDPOINT_SUFFIX = "GeoLocation.svc";

    public JSONPosApiGeoLocationClient(AppConfig appConfig) {
        super(appConfig);
        Logger.d(tag, "JSONPosApiGeoLocationClient");
    }

    public void execute(final JSONPosRequest posRequest) {
        execute(GEOLOCATION_ENDPOINT_SUFFIX, posRequest);
    }
}
