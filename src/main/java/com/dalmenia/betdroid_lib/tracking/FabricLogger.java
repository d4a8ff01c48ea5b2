/*
 * Lazily created singleton that turns a crash category and a detail string into a synthetic
 * Exception. Its single stack frame carries a message naming the app package, the detail and, when
 * known, the user name. logException(LOGGER, String) first stores the category key and detail in
 * fields and serialises the instance with Gson. It then calls the no-arg logException, which reads
 * those fields, so they must be set first. The static logging hooks have empty bodies.
 */
package com.dalmenia.betdroid_lib.tracking;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.google.gson.Gson;

public class FabricLogger {
    public static final String BATCH = "Batch Failed";
    public static final String CCB = "Invalid CCB";

    private String crashType;
    private String ccbJson;
    private String metaData;
    private String country;


    public static FabricLogger instance;

    /**
     * Each constant carries the crash-type string that getExceptionTraceMessage switches on.
     */
    public enum LOGGER {
        BATCH_CRASH(BATCH), CCB_CRASH(CCB);

        private String key;

        LOGGER(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    private FabricLogger() {
        init();
    }

    private void init() {
    }

    public void logException(LOGGER logger, String eventDetails) {
        crashType = logger.getKey();
        this.metaData = eventDetails;
        setLog();
        logException();
    }

    public void logException() {
        // The crash type becomes the frame's class name and the built message its file name, with
        // line number 0.
        StackTraceElement[] stackTrace = new StackTraceElement[1];
        stackTrace[0] = new StackTraceElement(crashType, "Exception", getExceptionTraceMessage(crashType), 0);
        Exception exception = new Exception(crashType);
        exception.setStackTrace(stackTrace);

    }

    private String getExceptionTraceMessage(String crashType) {
        String fabricMessage = "";

        // crashType must be non-null; switching on a null String throws NullPointerException. An
        // unknown type gives an empty base message.
        switch (crashType) {
            case BATCH:
                fabricMessage = "Anti-blocking required for " + BetdroidApplication.instance().getPackageName() + " URL: " + metaData;
                break;
            case CCB:
                fabricMessage = "Invalid CCB " + " for " + BetdroidApplication.instance().getPackageName() + "  " + metaData;
                break;
            default:
                fabricMessage = "";
                break;
        }

        // The literal "null" check skips user names that came from a stringified null.
        if (BetdroidApplication.instance().getUserName() != null && !BetdroidApplication.instance().getUserName().equalsIgnoreCase("null")) {
            fabricMessage = fabricMessage + " for user " + BetdroidApplication.instance().getUserName();
        }
        return fabricMessage;
    }



    public static void logAppsflyerTrackingData(String appsFlyerDataString, String logFlag) {
    }

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static FabricLogger getInstance() {
        if (instance == null) {
            instance = new FabricLogger();
        }
        return instance;
    }

    public String getCcbJson() {
        return ccbJson;
    }

    public void setCcbJson(String ccbJson) {
        this.ccbJson = ccbJson;
    }

    /**
     * The app's country ID is preferred. A null or empty ID falls back to the country of the
     * configuration locale.
     */
    private void setCountry() {
        if (!TextUtils.isEmpty(BetdroidApplication.instance().getCountryID())) {
            country = BetdroidApplication.instance().getCountryID();
        } else {
            country = BetdroidApplication.instance().getResources().getConfiguration().locale.getCountry();
        }
    }

    /**
     * Gson reflects over the instance fields; the static instance field is excluded by Gson's
     * default rules.
     */
    private void setLog() {
        Gson gson=new Gson();
        gson.toJson(this);

    }

    public static void logOnFabricCustomEventForTimeStats(String contentName, String contentId) {
    }

    public static void logOnFabricSSLError(String extra, String contentId){
    }
}
