/*
 * Static, process-wide launch state: timestamps start at -1 and flags at false, and nothing in
 * this class assigns or reads them. The string constants are fixed keys.
 */
package com.norvomex.bwinwebviewengine.util;

public class AppTimeStats {

    public static boolean first_launch = false;
    /**
     * -1 marks a timestamp that has not been recorded yet. Code that reads these fields should
     * check for -1 before subtracting one timestamp from another.
     */
    public static long applicationLaunch = -1;
    public static long batchInit = -1;
    public static long loadUrlInMillis = -1;
    public static boolean isFirstDynaconCallDone = false;
    /** Set once the lobby page was first shown after launch. */
    public static boolean webShown = false;

    /**
     * Starts at 0 rather than -1, so an unset value cannot be told apart from a real zero.
     */
    public static double launchTime = 0;

    public static final String PERFORMANCE_TAG = "Performance";

    public static final String APPINIT_TO_BATCHINIT = "AppInit_To_BchInit";
    public static final String BATCH_INIT_END = "Batch_Done";
    public static final String APPINIT_TO_WebShown = "AppInit_To_WebShown";
    public static final String BATCH_Launch_END = "AppInit_To_BchDone";
    public static final String WEB_SHOWN = "Web_Shown";
    public static final String FABRIC_CUSTOM_DURATION = "TimeConsumed";

    public static final String APPSFLYER_WMID_TRACKING = "appsf_wmid_tracking";
    public static final String APPSFLYER_TRACKING = "appsf_conversion";
    public static final String SSL_ERROR = "ssl_error";
    public static final String URL_LOADED_CALLBACK = "url_loaded_callback";

}
