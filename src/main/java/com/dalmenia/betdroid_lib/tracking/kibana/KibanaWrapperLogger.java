/*
 * Sends app log messages to the Kinesis logger, pairing each message text with a fixed event-type
 * name and log-type name taken from the EventType and LogType enums. Callers reach it through one
 * lazily created shared instance. Each method makes a single call to
 * KinesisLogger.getInstance().logKibanaMessage with its argument.
 */
package com.dalmenia.betdroid_lib.tracking.kibana;

import com.dalmenia.kibana.KinesisLogger;
import com.dalmenia.kibana.model.EventType;
import com.dalmenia.kibana.model.LogType;

public class KibanaWrapperLogger {
   private static KibanaWrapperLogger instance;

    private KibanaWrapperLogger() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static KibanaWrapperLogger getInstance() {

        if (instance == null) {

            instance = new KibanaWrapperLogger();
        }


        return  instance;


    }

    public void logSSLErrorInfo(String message) {

        KinesisLogger.getInstance().logKibanaMessage(message, EventType.SSL.name(), LogType.SSL_Exception.name());
    }

    public void logServiceFailureCall(String Message) {
        KinesisLogger.getInstance().logKibanaMessage(Message, EventType.ServiceCall.name(), LogType.Error.name());
    }

    /**
     * Prefixes the URL, so "x" is sent as "URL : x", logged at Info level under the ServiceCall
     * event.
     */
    public void logServiceSuccessCall(String url) {
        KinesisLogger.getInstance().logKibanaMessage("URL : " + url, EventType.ServiceCall.name(), LogType.Info.name());
    }

    /**
     * Joins both parts into one message, so url "u" and response "r" give "URL : uResponse :r",
     * logged at Error level.
     */
    public void logServiceFailureCall(String url, String responseMsg) {
        KinesisLogger.getInstance().logKibanaMessage("URL : " + url + "Response :" + responseMsg, EventType.ServiceCall.name(), LogType.Error.name());
    }

    public void logPushNotificationMessage(String Message) {
        KinesisLogger.getInstance().logKibanaMessage(Message, EventType.Notification.name(), LogType.Info.name());
    }

    public void logAppsflyerData(String data) {
        KinesisLogger.getInstance().logKibanaMessage(data, EventType.AppsFlyer.name(), LogType.Info.name());
    }

    public void logTimeToShowWebPage(String time){
        KinesisLogger.getInstance().logKibanaMessage(time, EventType.TIME_STATS.name(), LogType.Info.name());
    }

    /**
     * This method and the next differ only in the log-type name sent with the DownloadAPK event:
     * Error here, Info in the next.
     */
    public void logDownloadApkErrorStatus(String result) {
        KinesisLogger.getInstance().logKibanaMessage(result, EventType.DownloadAPK.name(), LogType.Error.name());
    }

    public void logDownloadApkStatus(String result) {
        KinesisLogger.getInstance().logKibanaMessage(result, EventType.DownloadAPK.name(), LogType.Info.name());
    }
}
