/*
 * Opens a location in an external maps or navigation app when the page sends OPEN_MAPS and the
 * open-map feature is enabled. The enableNavigation parameter chooses between the navigation
 * config and the map config. Each config's isLocation flag then chooses between passing latitude
 * and longitude or a text query built from the name and address.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.MapConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.Navigation;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.OpenMapConfig;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenMapsHandler extends WebMessageHandler {
    private static final String TAG = "OpenMapsHandler";
    private final HomeActivityWrapper mHomeActivity;

    public OpenMapsHandler(final HomeActivityWrapper activity) {
        this.mHomeActivity = activity;
    }

    /**
     * Matches OPEN_MAPS in any case. A missing eventName or any other failure gives false.
     */
    private boolean isOpenMapEvent(final JSONObject jsonObjectMessage) {
        boolean isOpenMaps = false;
        try {
            if (jsonObjectMessage.getString("eventName").equalsIgnoreCase("OPEN_MAPS")) {
                isOpenMaps = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        return isOpenMaps;
    }

    public boolean isValidCCB(String event) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        if (isOpenMapEvent(jsonObject)) {
            if (AppConfig.instance().getFeaturesConfig().getOpenMapConfig().isEnable()) {

                // A message with no parameters object does nothing.
                if (jsonObject.has("parameters")) {
                    try {
                        JSONObject jsonObjectParams = jsonObject.getJSONObject("parameters");
                        // optDouble gives NaN when a coordinate is missing or not numeric;
                        // optBoolean gives false when enableNavigation is missing, which leads to
                        // the map branch.
                        double latitude = jsonObjectParams.optDouble("latitude");
                        double longitude = jsonObjectParams.optDouble("longitude");
                        boolean isEnableNavigation = jsonObjectParams.optBoolean("enableNavigation");
                        // optString gives an empty string when a field is missing. The appended
                        // space separates name from address in the query, so name "A" and address
                        // "B" give "A B".
                        String name = jsonObjectParams.optString("name") + " ";
                        String address = jsonObjectParams.optString("address");
                        AppConfig appConfigInstance = AppConfig.instance();
                        if (appConfigInstance != null) {
                            FeaturesConfig featuresConfig = appConfigInstance.getFeaturesConfig();
                            if (featuresConfig != null) {
                                OpenMapConfig openMapConfig = featuresConfig.getOpenMapConfig();
                                // Navigation mode uses the navigation URI; the plain map view uses
                                // the map URI and also passes the name for the coordinate case.
                                if (isEnableNavigation) {
                                    Navigation navigation = openMapConfig.getNavigation();
                                    String navigationUri = navigation.getUri();
                                    if (navigation.isLocation()) {
                                        ActivityHelper.openLocationNavigationInMaps(mHomeActivity, navigationUri, latitude, longitude);
                                    } else {
                                        ActivityHelper.openLocationNavigationAddress(mHomeActivity, navigationUri, name + address);
                                    }
                                } else {
                                    MapConfig mapConfig = openMapConfig.getMapConfig();
                                    String mapUri = mapConfig.getUri();
                                    if (mapConfig.isLocation()) {
                                        ActivityHelper.openLocationInGoogleMaps(mHomeActivity, mapUri, latitude, longitude, name);
                                    } else {
                                        ActivityHelper.openLocationInGoogleMaps(mHomeActivity, name + address);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
