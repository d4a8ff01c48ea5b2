/*
 * Shared constants for the SDK version, permission and notification states, app lifecycle values
 * and a network error text, plus one int constant; referencing the interface gives the same values
 * everywhere.
 */
package com.dalmenia.kibana.model;

/**
 * Class to store Kibana SDK Constants.
 */

public interface KibanaConstants {

    // current version of Kibana 
    String KIBANA_SDK_VERSION = "v1";

    String PN_ENABLED = "PNEnabled";

    String PN_DISABLED = "PNDisabled";

    String CAMERA_ENABLED = "CameraEnable";

    String CAMERA_DISABLED = "CameraDenied";

    String LOCATION_ENABLED = "LocationEnable";

    String LOCATION_DISABLED = "LocationDenied";

    String GPS_ENABLED = "GpsEnabled";

    String GPS_DISABLED = "GpsDisabled";

    String APP_LAUNCH = "launch";

    String APP_TERMINATE = "terminated";

    /**
     * Success and failure are the strings true and false, not booleans, so comparisons against
     * them must be string comparisons.
     */
    String STATUS_SUCCESS = "true";

    String STATUS_FAILURE = "false";

    String NOTIFICATION_TYPE_IOL = "iol";

    String NOTIFICATION_TYPE_INDIGO = "INDIGO";

    String NOTIFICATION_TYPE_CNS = "CNS";

    String NETWORK_ERROR = "Network error";

    int KIBANA_LOG_BUFFER = 10;

}
