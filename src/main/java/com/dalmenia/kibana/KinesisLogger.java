/*
 * Builds Kibana log records as JSON and sends them to an AWS Kinesis stream through one shared
 * instance. init stores the context and starts a background task that runs initRecorder, which
 * creates a Cognito credentials provider and a KinesisRecorder over the cache directory;
 * setKibanaMessage supplies the record template. Each log method returns early unless logging is
 * enabled and the recorder exists. It then serializes with Gson and writes a copy without ssoToken
 * to AppLogger and, when that flag is on, to Crashlytics. The full JSON goes to
 * sendRecordsToKinesis, which saves and submits it on another background task.
 */
package com.dalmenia.kibana;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.amazonaws.regions.Regions;
import com.dalmenia.kibana.model.Data;
import com.dalmenia.kibana.model.KibanaDevice;
import com.dalmenia.kibana.model.KibanaEventDetails;
import com.dalmenia.kibana.model.KibanaLog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

import app.logging.AppLogger;
import app.logging.AsyncTask2;

public class KinesisLogger {

    private static KinesisLogger instance = null;
    private AWSCredentialsProvider provider;
    /**
     * This field is static, so every instance shares it. initRecorder writes it, and
     * sendRecordsToKinesis reads it through getStreamId when saving each record.
     */
    private static String STREAM_ID;
    private Context mContext;

    private File directory;
    private KinesisRecorder kinesisRecorder;
    private KibanaMessage kibanaMessage;
    /**
     * Starts true, but initRecorder overwrites it with its enable argument, and
     * updateDynaconKibanaLoggerFlag can change it later; whichever runs last decides.
     */
    private boolean enableKibana = true;
    private boolean enableFromCCB = true; //flag for getting events from ccb
    private boolean enableToCCB = true;
    private boolean enableFirebaseCrashAnalyticsCustomLogs = false;  //flag for pushing kibana logs to firebase crashlogs custom logs
    private boolean enableSessionTracking = false;  //flag for enabling/disabling session tracking


    private KinesisLogger() {
    }

    public static KinesisLogger getInstance() {
        if (instance == null) {
            instance = new KinesisLogger();
        }
        return instance;
    }

    /**
     * Runs initRecorder on an AsyncTask2 background task. kinesisRecorder therefore stays null for
     * a while after init returns, and log calls made in that time return without sending.
     */
    private void initializeAwsMobileClient(Context context, final String pool_id_prod, final String STREAM_ID,
                                           final boolean enabled,final String regionName) {

        new AsyncTask2() {
            @Override
            public Object doInBackground(final Object... params) {
                try {
                    initRecorder(pool_id_prod, STREAM_ID, enabled,regionName);
                } catch (final AmazonClientException ex) {
                    ex.printStackTrace();
                    AppLogger.d("######", "kinesis.submitAll failed" + ex.getMessage());
                }

                return null;
            }
        }.execute(new Void[]{null});
    }

    private void sendFirebaseCrashalyticsCustomLogs(String kibanaLogs){
        if(enableFirebaseCrashAnalyticsCustomLogs) {
            FirebaseCrashlytics.getInstance().log(kibanaLogs);
        }
    }

    // drops the SSO token from a serialized record before it is logged
    private static String withoutSsoToken(String json) {
        // Only the top-level ssoToken key is removed; a nested key with that name stays. Example:
        // {"ssoToken":"t","userName":"u"} becomes {"userName":"u"}.
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            object.remove("ssoToken");
            return object.toString();
        } catch (Exception e) {
            // Text that fails to parse, or is not a JSON object, gives an empty string, so the raw
            // text is never logged.
            return "";
        }
    }

    public KibanaMessage getKibanaMessage() {
        return this.kibanaMessage;
    }

    public void init(Context context, final String pool_id_prod, String STREAM_ID, final boolean enabled, boolean enableFromCCB, boolean enableToCCB,final String regionName) {
        // mContext has to be set before the background task runs, because initRecorder calls
        // mContext.getCacheDir().
        this.mContext = context;
        this.enableFromCCB = enableFromCCB;
        this.enableToCCB = enableToCCB;

        // A recorder that already exists is kept, so calling init again only updates the context
        // and the two CCB flags.
        if (kinesisRecorder == null) {
            initializeAwsMobileClient(context, pool_id_prod, STREAM_ID, enabled,regionName);
        }
    }

    public void initRecorder(String pool_id_prod, String streamName, boolean enable,String regionName) {
        try {
            STREAM_ID = streamName;
            this.enableKibana = enable;

            // The directory and the Cognito provider are created once and then reused, while a new
            // KinesisRecorder is built on every call.
            if (directory == null || provider == null) {
                directory = mContext.getCacheDir();
                provider = new CognitoCachingCredentialsProvider(
                        mContext,
                        pool_id_prod,
                        Regions.fromName(regionName));
            }
            kinesisRecorder = new KinesisRecorder(directory,
                    Regions.fromName(regionName),
                    provider);

        } catch (Exception e) {
            // Any failure is printed and leaves kinesisRecorder unchanged, for example
            // Regions.fromName rejecting the region name. STREAM_ID and enableKibana are already
            // set by then.
            e.printStackTrace();
        }
    }

    public void logDeviceFingerPrint() {
        try {
            if (!enableKibana || kinesisRecorder == null) return;   //skip if Kibana logging is disabled

            // Works on the shared template from setKibanaMessage and changes it in place. The
            // battery flag, date, session id and any event details from an earlier logKibanaEvent
            // call stay in it and go out with this record.
            KibanaMessage kibanaMessage = getKibanaMessage();
            if (kibanaMessage != null) {
                // A template without a fingerprint throws here; the outer catch prints the
                // exception and nothing is sent.
                KibanaDevice kibanaDevice = kibanaMessage.getDeviceFingerPrint().getDevice();
                kibanaDevice.setLowBattery(KibanaUtils.isDeviceBatteryLow(mContext));
                kibanaMessage.setDate(KibanaUtils.getCurrentTimeStamp());
                // The session id is the device uuid, a dash and the int stored under
                // KIBANA_EVENT_TRACK_UNIQUEID, which defaults to 1. Example: uuid abc with no
                // stored value gives abc-1.
                if(enableSessionTracking) kibanaMessage.setAppSessionId(kibanaDevice.getUuid() + "-" + PrefUtil.getDefaultSharedPreferences(mContext).getInt(PrefUtil.KIBANA_EVENT_TRACK_UNIQUEID, 1));
                AppLogger.log("Kibanas logs", withoutSsoToken(new Gson().toJson(kibanaMessage)));
                sendFirebaseCrashalyticsCustomLogs(withoutSsoToken(new Gson().toJson(kibanaMessage)));
                // Only the Kinesis copy keeps ssoToken. The AppLogger and Crashlytics copies have
                // it stripped, so the message is serialized separately for each.
                sendRecordsToKinesis(new Gson().toJson(kibanaMessage));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logKibanaEvent(final KibanaEventDetails details) {
        try {
            if (!enableKibana || kinesisRecorder == null) return;   //skip if Kibana logging is disabled

            if (details != null) {
                KibanaMessage kibanaMessage = getKibanaMessage();
                if (kibanaMessage != null) {
                    KibanaDevice kibanaDevice = kibanaMessage.getDeviceFingerPrint().getDevice();
                    kibanaDevice.setLowBattery(KibanaUtils.isDeviceBatteryLow(mContext));
                    kibanaMessage.setDate(KibanaUtils.getCurrentTimeStamp());
                    if(enableSessionTracking) kibanaMessage.setAppSessionId(kibanaDevice.getUuid() + "-" + PrefUtil.getDefaultSharedPreferences(mContext).getInt(PrefUtil.KIBANA_EVENT_TRACK_UNIQUEID, 1));  //regsiter current session on every event
                    // Replaces the previous event's details in the shared template, and they stay
                    // there until the next event replaces them.
                    kibanaMessage.setKibanaEventDetails(details);
                    AppLogger.log("Kibanaslogs", withoutSsoToken(new Gson().toJson(kibanaMessage)));
                    sendFirebaseCrashalyticsCustomLogs(withoutSsoToken(new Gson().toJson(kibanaMessage)));
                    sendRecordsToKinesis(new Gson().toJson(kibanaMessage));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one log line: the message with its event type (an EventType name) and log type (a
     * LogType name). Nothing is sent while Kibana logging is off.
     */
    public void logKibanaMessage(String message, String eventType, String logType) {
        try {
            if (!enableKibana || kinesisRecorder == null) return;

            // Builds a separate KibanaLog object, so this record has none of the template's
            // device, session or token data.
            String json = new Gson().toJson(new KibanaLog(new Data(message, eventType), logType));
            AppLogger.log("Kibanaslogs", withoutSsoToken(json));
            sendFirebaseCrashalyticsCustomLogs(withoutSsoToken(json));
            sendRecordsToKinesis(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not check enableKibana. With no recorder, the call fails inside the background task and
     * the error is only printed. saveRecord stores the default-charset bytes under the current
     * stream id, and submitAllRecords then uploads every record the recorder has saved, not just
     * this one.
     */
    public void sendRecordsToKinesis(final String jsonRecord) {
        new AsyncTask2() {
            @Override
            public Object doInBackground(final Object... params) {
                try {
                    AppLogger.log("##Kinesis Log is##", withoutSsoToken(jsonRecord));
                    getKinesisRecorder(KinesisLogger.this).saveRecord(jsonRecord.getBytes(), getStreamId());
                    getKinesisRecorder(KinesisLogger.this).submitAllRecords();

                } catch (final Exception ex) {
                    ex.printStackTrace();
                }

                return null;
            }
        }.execute(new Void[]{null});
    }

    public void setKibanaMessage(KibanaMessage kibanaMessage){
        this.kibanaMessage=kibanaMessage;
    }

    public void updateDynaconCCBEventFlag(boolean updatefromCCB , boolean updateToCCB) {
        this.enableFromCCB=updatefromCCB;
        this.enableToCCB=updateToCCB;
    }

    /**
     * A later initRecorder call overwrites this value with its own enable argument.
     */
    public void updateDynaconKibanaLoggerFlag(boolean dynaconKibanaLoggingFlag) {
        this.enableKibana=dynaconKibanaLoggingFlag;
    }

    public void updateFirebaseCustomCrashAnalytics(boolean isCustomCrashAnalyticsEnabled) {
        this.enableFirebaseCrashAnalyticsCustomLogs=isCustomCrashAnalyticsEnabled;
    }

    public void updateSessionTrackingEnabled(boolean sessionTrackingEnabled) {
        this.enableSessionTracking=sessionTrackingEnabled;
    }

    /**
     * A static accessor that takes the instance; the anonymous task in sendRecordsToKinesis
     * reaches the recorder through it using KinesisLogger.this.
     */
    public static KinesisRecorder getKinesisRecorder(KinesisLogger obj) {
        return obj.kinesisRecorder;
    }

    public static String getStreamId() {
        return STREAM_ID;
    }
}
