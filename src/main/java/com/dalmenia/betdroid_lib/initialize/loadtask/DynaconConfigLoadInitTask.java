/*
 * Fetches the startup configuration batch, retrying across a rotating list of hosts until one
 * answers with a parsable config. requestData loops: it first takes up any pending host handed in
 * through setSuccessEvasionDomainAndHosts and tries lastAvailableConfigHost with loadConfigFile.
 * On the first failure it asks checkFallbackDomain for more hosts, and otherwise it advances
 * through hostnamesList, saving each next candidate to Prefs and sleeping between full rounds. The
 * volatile static fields let another thread supply a new host that replaces the current one and
 * cuts a sleep short, and the static isRunning flag reports an ongoing requestData.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import android.util.Log;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.RSADecrypt;
import com.dalmenia.betdroid_lib.data.background_job.BackgroundJob;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.hard_crypt.HardCrypt;
import com.dalmenia.betdroid_lib.network.http.HttpHelper;
import com.dalmenia.betdroid_lib.network.http.HttpResponse;
import com.dalmenia.betdroid_lib.pos.PosImpl;
import com.dalmenia.betdroid_lib.tracking.FabricLogger;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.kibana.model.KibanaAPIDetailsEvent;
import com.dalmenia.kibana.model.KibanaEnumType;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.turbomanage.httpclient.ParameterMap;

import timing.NextPageConstructorMarker;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asynchronous task for loading and parsing dynacon config file before app start.
 */

public class DynaconConfigLoadInitTask extends BackgroundJob<DynaconConfigInitInfo> {

    private static final String TAG = "BWIN_BLOCKING";
    private BetdroidApplication application;
    private boolean isFirstRun;
    private List<String> dynamicConfigHosts;
    /**
     * Written by setSuccessEvasionDomainAndHosts from other threads and consumed, then cleared, by
     * checkEvasionDomain; a non-null value also ends sleep early.
     */
    private static volatile String successEvasionDomain;
    private static volatile List<String> successDynamicConfigHosts;
    /**
     * Hosts from Prefs followed by the dns_hosts entries of the decrypted asset; currentHostIndex
     * points at the next one to try.
     */
    private List<String> hostnamesList;
    private int currentHostIndex;
    /**
     * Host tried on the next loop pass; it is written to Prefs after every failed pass, so a later
     * run resumes from the next candidate rather than the one that just failed.
     */
    private String lastAvailableConfigHost;
    /**
     * True once the fallback list has been requested in this round, so checkFallbackDomain runs at
     * most once until a successful load resets it.
     */
    private boolean hasFallbackDomain;
    private static AtomicBoolean isRunning = new AtomicBoolean(false);
    /**
     * Read from Prefs once, when the class is initialized, and used by sleep as the number of
     * one-second waits per pause.
     */
    private static final long REQUEST_RETRY_INTERVAL_SECONDS = Prefs.getAwsRetryCount(BetdroidApplication.instance());

    public DynaconConfigLoadInitTask(boolean isFirstRun) {
        super();
        this.isFirstRun = isFirstRun;
        application = BetdroidApplication.instance();
        dynamicConfigHosts = Prefs.getDynamicConfigInitHosts(application);
        lastAvailableConfigHost = Prefs.getLastAvailableInitConfigHost(application);
    }

    @Override
    public DynaconConfigInitInfo requestData() {
        // Stays true until a config is loaded; the loop has no other exit.
        isRunning.set(true);
        DynaconConfigInitInfo result;

        lastAvailableConfigHost = Prefs.getLastAvailableInitConfigHost(application);
        // Prefs must return a non-null host here, since toString is called on it.
        Logger.i(Logger.Type.Request,"87-lastAvailableConfigHost-"+lastAvailableConfigHost.toString());


        dynamicConfigHosts = Prefs.getDynamicConfigInitHosts(application);
        Logger.i(Logger.Type.Request,"87-dynamicConfigHosts-"+dynamicConfigHosts.toString());
        hostnamesList = buildHostList(dynamicConfigHosts);
        currentHostIndex = 0;

        while (true) {
            // wait until the app has an active activity, unless this is the first run
            if (!isFirstRun && !AppState.appHasActiveActivity.get()) {
                sleep();
                continue;
            }

            checkEvasionDomain();
            Logger.e(Logger.Type.DynaconInit,"dyanconconfigLoadinitiTask-"+lastAvailableConfigHost);
            result = loadConfigFile(buildConfigUrl(lastAvailableConfigHost));
            // Only the first failure of a round fetches the fallback list, which hands
            // hostnamesList to RSADecrypt before the index below walks it.
            if (result == null && !hasFallbackDomain) {
                checkFallbackDomain();
            }

            if (result != null) {
                // Takes up any host supplied during the request, so the static fields are cleared
                // and cannot cut a later sleep short.
                checkEvasionDomain();
                if (hasFallbackDomain) {
                    hasFallbackDomain = false;
                }
                Logger.i(Logger.Type.AntiBlocking, "Config is valid - task is finished");
                break;
            }

            // Worked example with hostnamesList [A, B]: a failure moves to A with index 1; a
            // failure on A moves to B, the index reaches 2, wraps to 0 and a pause follows before
            // B is tried; a failure on B starts over at A. With an empty list the same host is
            // retried after each pause.
            if (hostnamesList.size() == 0 || currentHostIndex >= hostnamesList.size()) {
                currentHostIndex = 0;
                sleep();
            } else {
                Logger.i(Logger.Type.Batch_request,"134-hostnamesList-"+hostnamesList.toString());
                lastAvailableConfigHost = hostnamesList.get(currentHostIndex);
                currentHostIndex++;
                if (currentHostIndex == hostnamesList.size()) {
                    currentHostIndex = 0;
                    sleep();
                }
            }

            Logger.i(Logger.Type.Batch_request,"138-lastAvailableConfigHost-"+lastAvailableConfigHost);
            Prefs.setLastAvailableInitConfigHost(application, lastAvailableConfigHost);
            Logger.i(Logger.Type.AntiBlocking, "Saved new last successful host from hostslist: " + lastAvailableConfigHost);
        }
        isRunning.set(false);
        return result;
    }

    private List<String> buildHostList(List<String> dynamicHosts) {
        List<String> result = new ArrayList<String>();

        // add all from shared preferences
        result.addAll(dynamicHosts);

        // read additional DNS hosts from "additional-info.txt" file
        String jsonStr = HardCrypt.decryptFromAssets(application.getApplicationContext(), "additional-info.txt");
        Logger.i(Logger.Type.AntiBlocking, "DynaconConfigLoadTask.buildHostList jsonStr=" + jsonStr);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            JSONArray list = jsonObj.getJSONArray("dns_hosts");
            for(int n = 0; n < list.length(); n++) {
                result.add(list.getString(n));
            }
        } catch (JSONException e) {
            Logger.e(e);
            Logger.e(Logger.Type.AntiBlocking,"DynaconConfigLoadTask.buildHostList Error");
        }
        return result;
    }

    private void sleep() {
        try {
            Logger.i(Logger.Type.AntiBlocking, "Start sleeping 30 seconds");
            // Polls once a second, so a host supplied from another thread ends the pause within
            // about a second; an interrupt also ends it.
            for (int i = 0; i < REQUEST_RETRY_INTERVAL_SECONDS; i++) {
                if (successEvasionDomain != null) {
                    Logger.i(Logger.Type.AntiBlocking, "Sleeping interrupted cause new EvasionDomain received: " + successEvasionDomain);
                    break;
                } else {
                    Thread.sleep(TimeUnit.SECONDS.toMillis(1));
                }
            }
            Logger.i(Logger.Type.AntiBlocking, "Stop sleeping!");
        } catch (InterruptedException err) {
            // ignore
        }
    }

    /**
     * Switches to a host handed in from outside: it becomes the current host and is saved to
     * Prefs, its accompanying list replaces hostnamesList and the Prefs host list, and the round
     * restarts at index 0 before both static fields are cleared.
     */
    private void checkEvasionDomain() {
        if (successEvasionDomain != null) {
            Logger.i(Logger.Type.AntiBlocking, "ExternalConfigLoadTask checkEvasionDomain. Hosts will be overwritten to envasion hosts");
            lastAvailableConfigHost = successEvasionDomain;
            Logger.i(Logger.Type.Batch_request,"163-successEvasionDomain-"+successEvasionDomain);
            Prefs.setLastAvailableInitConfigHost(application, successEvasionDomain);
            Logger.i(Logger.Type.AntiBlocking, "Saved last successful host " + successEvasionDomain);
            hostnamesList = buildHostList(successDynamicConfigHosts);
            saveDynamicConfigHosts(successDynamicConfigHosts);
            currentHostIndex = 0;
            successEvasionDomain = null;
            successDynamicConfigHosts = null;
        }
    }

    /**
     * Try to load domain hosts from the AWS fallback URL and decrypt them.
     */
    private void checkFallbackDomain() {
        // hasFallbackDomain is set before the request, so a failed or throwing request still
        // counts as this round's attempt; only an HTTP 200 body reaches
        // RSADecrypt.updateDomainHosts, together with the current hostnamesList.
        try {
            hasFallbackDomain = true;

            HttpResponse response = HttpHelper.instance().performGet(
                    buildAWSUrl(), null, null, null, true
            );

            if (response.getStatus() == HttpURLConnection.HTTP_OK)
                RSADecrypt.updateDomainHosts(response.getBodyAsString(), hostnamesList);
        } catch (Exception e) {
            Logger.e(Logger.Type.Exception, e.getMessage());
        }
    }

    /**
     * Helper function for build url for obtaining dns
     */
    private String buildAWSUrl() {
        // File.separator is "/" on Android, so the result is AWS_BASE_URL, then the
        // aws_evasion_domain_key string, then domain.txt, joined by slashes.
        return PosImpl.AWS_BASE_URL + File.separator +
                BetdroidApplication.instance().getString(R.string.aws_evasion_domain_key) +
                File.separator + "domain.txt";
    }

    /**
     * Build url for dynacon/batch requests
     */
    public static String buildConfigUrl(String baseUrl) {
        // For a base of "host" this gives "host/V3/Batch.svc/"; a base ending in "/" would produce
        // a double slash.
        return baseUrl + "/V3/Batch.svc/";
    }

    /**
     * Pairs each label with its relative path; the config path carries query parameters built by
     * getParametersMap. It yields the same two entries as buildRequestEndPointsUrl, which
     * loadConfigFile uses for its request body.
     */
    public static List<Tuple.AB> buildInitRequestEndPointsUrl() {

        List<Tuple.AB> requestEndpoints = new ArrayList<>();

        requestEndpoints.add(Tuple.of("DYNACON_CONFIG", PosImpl.getStringUrlWithParams(PosImpl.DYNACON_INIT_CONFIG_PATH, getParametersMap())));
        requestEndpoints.add(Tuple.of("GEOLOCATION_DATA", "GeoLocation.svc/IP/"));

        return requestEndpoints;
    }

    private static List<Tuple.AB> buildRequestEndPointsUrl() {

        List<Tuple.AB> requestEndpoints = new ArrayList<>();

        requestEndpoints.add(Tuple.of("DYNACON_CONFIG", PosImpl.getStringUrlWithParams(PosImpl.DYNACON_INIT_CONFIG_PATH, getParametersMap())));
        requestEndpoints.add(Tuple.of("GEOLOCATION_DATA", "GeoLocation.svc/IP/"));

        return requestEndpoints;
    }
    private long getDnsUpdatePeriod() {
        // One hour, 3,600,000 ms.
        return TimeUnit.HOURS.toMillis(1);
    }

    /**
     * Performs an HTTP request and extracts dynacon information for application initialize
     *
     * @param baseUrl url to load file from
     * @return data extracted from config file. If any error occurred during read/parse process this method will return NULL
     */
    @Nullable
    public static DynaconConfigInitInfo loadConfigFile(String baseUrl) {
        DynaconConfigInitParser dynaconConfigParser;
        DynaconConfigInitInfo dynaconConfigInitInfo = null;
        HttpResponse batchResponse;
        // Each outcome below sends a KibanaAPIDetailsEvent whose duration is measured from this
        // start time.
        long startTime = System.currentTimeMillis();
        KibanaAPIDetailsEvent event = new KibanaAPIDetailsEvent();
        event.setRequestType(KibanaEnumType.KibanaAPIRequestType.dynacon.name());
        if (null != baseUrl) {
            event.setRequestUrl(baseUrl);
        }
        try {
            Logger.i(Logger.Type.AntiBlocking, "Load config file on " + baseUrl);
            // The start mark is overwritten on every attempt until one succeeds, so Batch_Done
            // measures only the successful attempt, not the retries before it.
            if (!NextPageConstructorMarker.batchCompleted) {
                NextPageConstructorMarker.batchStartMillis = System.currentTimeMillis();
            }

            HttpHelper httpHelper = HttpHelper.instance();
            batchResponse = httpHelper
                    .performPost(baseUrl, "application/json", PosImpl.buildJsonRequestBody(buildRequestEndPointsUrl()).getBytes(), getHeadersMap(), null);

            // An HTTP 200 counts as success for the event even if the parser returns null;
            // requestData then treats that null as a failure and retries.
            if (null != batchResponse && batchResponse.getStatus() == HttpURLConnection.HTTP_OK) {
                dynaconConfigParser = new DynaconConfigInitParser();
                dynaconConfigInitInfo = dynaconConfigParser.parseDynaconConfigInfo(batchResponse.getBodyAsString());
                Logger.e(Logger.Type.Performancre,"Dynacon response success : " + (dynaconConfigInitInfo != null));
                event.setResponseCode(String.valueOf(batchResponse.getStatus()));
                event.setResponseStatus("true");
                event.setApiCallDuration(getKibanaApiCallDuration(startTime));
                KibanaEventTracker.getInstance().sendAPIEvent(event);
                if (!NextPageConstructorMarker.batchCompleted) {
                    NextPageConstructorMarker.batchCompleted = true;
                    // Durations are in seconds: for example, 2,500 ms elapsed gives 2.5 before
                    // Utility.formatTime.
                    String batchDuration = Utility.formatTime((System.currentTimeMillis() - NextPageConstructorMarker.batchStartMillis) / 1000.0);
                    String appInitToBchDone = Utility.formatTime((System.currentTimeMillis() - NextPageConstructorMarker.appInitMillis) / 1000.0);
                    FabricLogger.logOnFabricCustomEventForTimeStats("Batch_Done", batchDuration);
                    FabricLogger.logOnFabricCustomEventForTimeStats("AppInit_To_BchDone", appInitToBchDone);
                    Logger.e(Logger.Type.Performancre,"Batch_Done::" + batchDuration);
                    Logger.e(Logger.Type.Performancre,"AppInit_To_BchDone::" + appInitToBchDone);
                }
                return dynaconConfigInitInfo;
            } else {
                // A non-200 reply records its status and body; a null response records a generic
                // message instead.
                if (batchResponse != null) {
                    event.setResponseCode(String.valueOf(batchResponse.getStatus()));
                    if (batchResponse.getBodyAsString() != null) {
                        event.setErrorMsg(batchResponse.getBodyAsString());
                    }
                } else {
                    event.setErrorMsg("Dynacon response failed");
                }
                event.setResponseStatus("false");
                event.setApiCallDuration(getKibanaApiCallDuration(startTime));
                KibanaEventTracker.getInstance().sendAPIEvent(event);
                Logger.e(Logger.Type.Performancre,"Dynacon response failed");
                FabricLogger.getInstance().logException(FabricLogger.LOGGER.BATCH_CRASH, baseUrl + " batch call not successful status = " + batchResponse);
            }


        } catch (URISyntaxException | MalformedURLException e) {
            event.setErrorMsg(e.getMessage());
            event.setResponseStatus("false");
            event.setApiCallDuration(getKibanaApiCallDuration(startTime));
            KibanaEventTracker.getInstance().sendAPIEvent(event);
            Logger.e(Logger.Type.Performancre,"Dynacon response exception : " + Log.getStackTraceString(e));
            e.printStackTrace();
            Logger.e(Logger.Type.Exception, e.getMessage() + "SOME URL IN RESPONSE IS INVALID");
        } catch (Exception e) {
            event.setErrorMsg(e.getMessage());
            event.setResponseStatus("false");
            event.setApiCallDuration(getKibanaApiCallDuration(startTime));
            KibanaEventTracker.getInstance().sendAPIEvent(event);
            Logger.e(Logger.Type.Performancre,"Dynacon response exception : " + Log.getStackTraceString(e));
            e.printStackTrace();
            Logger.e(Logger.Type.Exception, e.getMessage());
            FabricLogger.getInstance().logException(FabricLogger.LOGGER.BATCH_CRASH, baseUrl + " ::Exception StackTrace " + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Elapsed milliseconds as a decimal string: a start of 1000 with a current time of 1250 gives
     * "250".
     */
    public static String getKibanaApiCallDuration(long startTime) {
        String duration = "";
        try {
            long endTime = System.currentTimeMillis();
            duration = String.valueOf(endTime - startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Headers sent with every batch POST; the partner id from EnvironmentManager and the language
     * prefix are read at call time.
     */
    private static Map<String, String> getHeadersMap() {

        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Accept", "application/json");
        headerMap.put("x-bwin-accessId", EnvironmentManager.getPosPartnerId());
        Logger.e(Logger.Type.Batch_request,"header-"+EnvironmentManager.getPosPartnerId());
        headerMap.put("Accept-Language", BwinLanguage.getLanguagePrefix());
        headerMap.put("User-Agent", ActivityHelper.agentString(BetdroidApplication.instance()));
        headerMap.put("Content-Type", "application/json");
        headerMap.put("Accept-Encoding", "gzip");

        return headerMap;
    }

    private static ParameterMap getParametersMap() {

        ParameterMap params = new ParameterMap();

        // Derives env: a production config always gives "prod", a config named "staging" gives
        // "beta", and any other name is used lowercased, so "QA2" becomes "qa2".
        String env = EnvironmentManager.getCurrentEnvironmentConfig(BetdroidApplication.instance()).getName().toLowerCase();

        if (EnvironmentManager.getCurrentEnvironmentConfig(BetdroidApplication.instance()).isProduction()) {
            env = "prod";
        } else if (env.equalsIgnoreCase("staging")) {
            env = "beta";
        }

        params.a("env", env);

        String label = BetdroidApplication.instance().getBrandConfig().getLabelNameForBatchCall();

        // The label is lowercased and included only when the brand config supplies one.
        if (label != null) {
            label = label.toLowerCase();
            params.a("label", label);
        }

        return params;
    }

    /**
     * Replaces the in-memory host list and saves it to Prefs along with the current time, so the
     * next constructor or requestData reads these hosts.
     */
    private void saveDynamicConfigHosts(List<String> newDynamicConfigHosts) {
        dynamicConfigHosts = newDynamicConfigHosts;
        Prefs.setLastDnsFileLoadTime(application, System.currentTimeMillis());
        Prefs.setDynamicConfigInitHosts(application, dynamicConfigHosts);
    }

    /**
     * True from the start of requestData until a config has been loaded.
     */
    public static boolean isRunning() {
        return isRunning.get();
    }

    /**
     * Stores a new host and its host list for the running loop; checkEvasionDomain takes them up
     * on the next pass, and sleep notices the host within about a second.
     */
    public static void setSuccessEvasionDomainAndHosts(String evasionDomain, List<String> dynamicConfigHosts) {
        successEvasionDomain = evasionDomain;
        successDynamicConfigHosts = dynamicConfigHosts;
    }
}
