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
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigData;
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

public class DynaconConfigLoadTask extends BackgroundJob<DynaconConfigInfo> {

    private static final String TAG = "APP_BLOCKING";
    private static final long REQUEST_RETRY_INTERVAL_SECONDS = Prefs.getAwsRetryCount(BetdroidApplication.instance());
    private BetdroidApplication application;
    private List<String> dynamicConfigHosts;
    private String lastAvailableConfigHost;
    private int currentHostIndex;
    private List<String> hostnamesList;
    private static volatile String successEvasionDomain;
    private static volatile List<String> successDynamicConfigHosts;
    private boolean isFirstRun;
    private static AtomicBoolean isRunning = new AtomicBoolean(false);
    private boolean hasFallbackDomain;

    @Override
    public DynaconConfigInfo requestData() {

        isRunning.set(true);
        lastAvailableConfigHost = Prefs.getLastAvailableConfigHost(application);
        dynamicConfigHosts = Prefs.getDynamicConfigHosts(application);
        hostnamesList = buildHostList(dynamicConfigHosts);
        DynaconConfigInfo configInfo;
        currentHostIndex = 0;

        while (true) {
            if (!isFirstRun && !AppState.appHasActiveActivity.get()) {
                sleep();
                continue;
            }

            checkEvasionDomain();
            Logger.e(Logger.Type.Request, "lastAvailableConfigHost-" + lastAvailableConfigHost);
            configInfo = loadConfigFile(buildConfigUrl(lastAvailableConfigHost));
            // If we can't connect using our hosts, maybe there is another evasion domain
            if (configInfo == null && !hasFallbackDomain){
                checkFallbackDomain();
            }

            if (configInfo != null && configInfo.servicesConfig != null){
                Logger.e(Logger.Type.Batch_request, "configInfo.servicesConfig.getPosApiUrl()-117"+configInfo.servicesConfig.getPosApiUrl());
                saveDynamicConfigHosts(configInfo.servicesConfig.getPosApiUrl());
            }

            if (configInfo != null) {


                Prefs.setLastAvailableConfigHost(application, lastAvailableConfigHost);
                EnvironmentManager.setDynaConApiCall(false);

                checkEvasionDomain();
                if (hasFallbackDomain){
                    hasFallbackDomain = false;
                }

                Logger.i(Logger.Type.AntiBlocking, "Config is valid - task is finished");
                break;
            }

            if (hostnamesList.size() == 0 || currentHostIndex >= hostnamesList.size()) {
                currentHostIndex = 0;
                sleep();
            } else {
                lastAvailableConfigHost = hostnamesList.get(currentHostIndex);
                currentHostIndex ++;
                if (currentHostIndex == hostnamesList.size()) {
                    currentHostIndex = 0;
                    sleep();
                }
            }

            Logger.e(Logger.Type.Batch_request, "136-lastAvailableConfigHost-" + lastAvailableConfigHost);
            Prefs.setLastAvailableConfigHost(application, lastAvailableConfigHost);
            Logger.i(Logger.Type.AntiBlocking, "Saved new last successful host from hostslist: " + lastAvailableConfigHost);
        }

        isRunning.set(false);

        return configInfo;
    }

    public DynaconConfigLoadTask(boolean isFirstRun) {
        super();
        this.isFirstRun = isFirstRun;
        application = BetdroidApplication.instance();
        this.dynamicConfigHosts = Prefs.getDynamicConfigHosts(application);
        this.lastAvailableConfigHost = Prefs.getLastAvailableConfigHost(application);
    }

    private String buildAWSUrl() {
        String url;
        if(BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            url = PosImpl.AWS_BASE_URL + File.separator + BetdroidApplication.instance().getString(R.string.aws_evasion_domain_key) + File.separator + "domain.txt";
        }else{
            url = PosImpl.AWS_BASE_URL + File.separator + Utility.getAwsDomainKey() + File.separator + "domain.txt";
        }
        return url;
    }

    public static String buildConfigUrl(String hostname) {
        return hostname + "/V3/Batch.svc/";
    }

    private List<String> buildHostList(List<String>dynamicConfigHosts) {
        ArrayList<String> hosts = new ArrayList<>();
        hosts.addAll(dynamicConfigHosts);

        String jsonStr = HardCrypt.decryptFromAssets(application.getApplicationContext(), "additional-info.txt");
        Logger.i(Logger.Type.AntiBlocking, "DynaconConfigLoadTask.buildHostList jsonStr=" + jsonStr);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            JSONArray jsonArray = jsonObj.getJSONArray("dns_hosts");
            for (int i = 0; i < jsonArray.length(); i++) {
                hosts.add(jsonArray.getString(i));
            }
        } catch ( JSONException e) {
            Logger.e(e);
            Logger.e(Logger.Type.AntiBlocking, "DynaconConfigLoadTask.buildHostList Error");
        }

        return hosts;
    }

    public static List<Tuple.AB> buildRequestEndPointsUrl() {
        EnvironmentManager.setDynaConApiCall(true);// To fetch url from dynacon for dynacon call.
        List<Tuple.AB> request = new ArrayList<>();
        request.add(Tuple.of("DYNACON_CONFIG", PosImpl.getStringUrlWithParams(PosImpl.DYNACON_CONFIG_PATH, getParametersMap())));
        request.add(Tuple.of("GEOLOCATION_DATA", "GeoLocation.svc/IP/"));
        return request;
    }

    private void checkEvasionDomain() {
        if (successEvasionDomain != null) {
            Logger.i(Logger.Type.AntiBlocking, "ExternalConfigLoadTask checkEvasionDomain. Hosts will be overwritten to envasion hosts");
            lastAvailableConfigHost = successEvasionDomain;
            Logger.e(Logger.Type.Batch_request, "136-lastAvailableConfigHost-"+successEvasionDomain);
            Prefs.setLastAvailableConfigHost(application, successEvasionDomain);
            Logger.i(Logger.Type.AntiBlocking, "Saved last successful host " + successEvasionDomain);
            Logger.e(Logger.Type.Batch_request, "successDynamicConfigHosts-169"+successDynamicConfigHosts);
            currentHostIndex = 0; // Ensures we start testing from first dns url again.
            successEvasionDomain = null;
            successDynamicConfigHosts = null;
        }
    }

    private void checkFallbackDomain() {
        try {
            hasFallbackDomain = true;
            HttpResponse response = HttpHelper.instance().performGet(buildAWSUrl(), null, null, null, true);
            if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                RSADecrypt.updateDomainHosts(response.getBodyAsString(), hostnamesList);
            }
        } catch (Exception e) {
            Logger.e(Logger.Type.Exception, e.getMessage());
        }
    }

    private long getDnsUpdatePeriod() {
        return TimeUnit.HOURS.toMillis(1);
    }

    private static Map<String, String> getHeadersMap() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        //If it is StandAlone app default Partner Id is used, otherwise it will fetch accessId from Unified.
        if(BetdroidApplication.instance().getBrandConfig().isStandAloneApp()){
            headers.put("x-bwin-accessId", EnvironmentManager.getPosPartnerId());
        }
        else{
            headers.put("x-bwin-accessId", Prefs.getUnifiedLastStateAccessId(BetdroidApplication.instance()));
        }
        headers.put("Accept-Language", BwinLanguage.getLanguagePrefix());
        headers.put("User-Agent",ActivityHelper.agentString(BetdroidApplication.instance()));
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Encoding", "gzip");
        return headers;
    }

    private static ParameterMap getParametersMap(){
        ParameterMap param = new ParameterMap();

        EnvironmentConfigData config = EnvironmentManager.getCurrentEnvironmentConfig(BetdroidApplication.instance());
        String env = config.getName().toLowerCase();
        if(config.isProduction()){
            env = "prod";
        }else if (env.equalsIgnoreCase("staging")){
            env = "beta";
        }
        param.add("env", env);

        String label = BetdroidApplication.instance().getBrandConfig().getLabelNameForBatchCall();
        if(label != null){
            label = label.toLowerCase();
            param.add("label", label);
        }
        return param;
    }

    public static boolean isRunning() {
        return isRunning.get();
    }

    @Nullable
    public static DynaconConfigInfo loadConfigFile(String hostnameUrl) {

        long startTimeMillisApiDuration = System.currentTimeMillis();
        KibanaAPIDetailsEvent kibanaAPIDetailsEvent = new KibanaAPIDetailsEvent();
        kibanaAPIDetailsEvent.setRequestType(KibanaEnumType.KibanaAPIRequestType.dynacon.name()); //kibana logging

        if (hostnameUrl!=null){
            kibanaAPIDetailsEvent.setRequestUrl(hostnameUrl); //kibana logging
        }

        try {
            Logger.i(Logger.Type.AntiBlocking, "Load config file on " + hostnameUrl);

            if (!NextPageConstructorMarker.batchDone){
                NextPageConstructorMarker.batchStartMillis = System.currentTimeMillis();
            }

            Logger.e(Logger.Type.DynaconInit,"loadUrl-"+hostnameUrl);
            HttpResponse response = HttpHelper.instance().performPost(hostnameUrl, "application/json",
                    PosImpl.buildJsonRequestBody(buildRequestEndPointsUrl()).getBytes(), getHeadersMap(), null);
            if(response!=null && response.getStatus() == HttpURLConnection.HTTP_OK) {
                // Dynacon logging.
                DynaconConfigInfo configInfo = new DynaconConfigParser().parseDynaconConfigInfo(response.getBodyAsString());
                Logger.Type type = Logger.Type.Performancre;
                Logger.e(type, "Dynacon response success : "+(configInfo != null));

                kibanaAPIDetailsEvent.setResponseCode(String.valueOf(response.getStatus()));
                kibanaAPIDetailsEvent.setResponseStatus("true");
                kibanaAPIDetailsEvent.setApiCallDuration(DynaconConfigLoadInitTask.getKibanaApiCallDuration(startTimeMillisApiDuration)); //Kibana logging

                KibanaEventTracker.getInstance().sendAPIEvent(kibanaAPIDetailsEvent); //Kibana logging

                if (!NextPageConstructorMarker.batchDone){

                    NextPageConstructorMarker.batchDone = true;
                    long batchDoneInMillis = System.currentTimeMillis() - NextPageConstructorMarker.batchStartMillis;
                    long appInitDoneMillis = System.currentTimeMillis() - NextPageConstructorMarker.appInitMillis;

                    String batchTimeStats = Utility.formatTime(batchDoneInMillis/1000.0);
                    String appInitTimeStats = Utility.formatTime(appInitDoneMillis/1000.0);

                    FabricLogger.logOnFabricCustomEventForTimeStats("Batch_Done", batchTimeStats);
                    FabricLogger.logOnFabricCustomEventForTimeStats("AppInit_To_BchDone", appInitTimeStats);

                    Logger.e(type,"Batch_Done::"+batchTimeStats);
                    Logger.e(type,"AppInit_To_BchDone::"+appInitTimeStats);
                }

                return configInfo;
            }else{
                //Kibana logging
                if (response != null ){
                    kibanaAPIDetailsEvent.setResponseCode(String.valueOf(response.getStatus()));
                    if (response.getBodyAsString() != null){
                        kibanaAPIDetailsEvent.setErrorMsg(response.getBodyAsString());
                    }
                } else {
                    kibanaAPIDetailsEvent.setErrorMsg("Dynacon response failed");
                }

                kibanaAPIDetailsEvent.setResponseStatus("false");
                kibanaAPIDetailsEvent.setApiCallDuration(DynaconConfigLoadInitTask.getKibanaApiCallDuration(startTimeMillisApiDuration)); //Kibana logging

                KibanaEventTracker.getInstance().sendAPIEvent(kibanaAPIDetailsEvent); //Kibana logging

                Logger.Type type = Logger.Type.Performancre;
                Logger.e(type, "Dynacon response failed");
                return null;
            }
        } catch (URISyntaxException | MalformedURLException ex) {
            //kibana logging
            kibanaAPIDetailsEvent.setErrorMsg(ex.getMessage());
            kibanaAPIDetailsEvent.setResponseStatus("false");
            kibanaAPIDetailsEvent.setApiCallDuration(DynaconConfigLoadInitTask.getKibanaApiCallDuration(startTimeMillisApiDuration)); //Kibana logging

            KibanaEventTracker.getInstance().sendAPIEvent(kibanaAPIDetailsEvent); //Kibana logging

            Logger.Type type = Logger.Type.Performancre;
            Logger.e(type, "Dynacon response exception : "+Log.getStackTraceString(ex));

            FabricLogger.getInstance().logException(FabricLogger.LOGGER.BATCH_CRASH, hostnameUrl+" ::"+"Exception StackTrace "+Log.getStackTraceString(ex));
        }catch (Exception e){
            //kibana logging
            kibanaAPIDetailsEvent.setErrorMsg(e.getMessage());
            kibanaAPIDetailsEvent.setResponseStatus("false");
            kibanaAPIDetailsEvent.setApiCallDuration(DynaconConfigLoadInitTask.getKibanaApiCallDuration(startTimeMillisApiDuration)); //Kibana logging

            KibanaEventTracker.getInstance().sendAPIEvent(kibanaAPIDetailsEvent); //Kibana logging

            Logger.Type type = Logger.Type.Performancre;
            Logger.e(type, "Dynacon response exception : "+Log.getStackTraceString(e));

            e.printStackTrace();
            Logger.e(Logger.Type.Exception, e.getMessage());
            FabricLogger.getInstance().logException(FabricLogger.LOGGER.BATCH_CRASH, hostnameUrl+" ::"+"Exception StackTrace "+Log.getStackTraceString(e));
        }
        return null;
    }

    private void saveDynamicConfigHosts(List<String>dynamicConfigHosts) {
        this.dynamicConfigHosts = dynamicConfigHosts;
        Prefs.setLastDnsFileLoadTime(application, System.currentTimeMillis());
        Prefs.setDynamicConfigHosts(application, this.dynamicConfigHosts);
    }

    public static void setSuccessEvasionDomainAndHosts(String successHost, List<String> evasionDynamicConfigHosts) {
        successEvasionDomain = successHost;
        successDynamicConfigHosts = evasionDynamicConfigHosts;
    }

    private void sleep(){

        try {
            Logger.i(Logger.Type.AntiBlocking, "Start sleeping 30 seconds");

            for (int i = 0; i < REQUEST_RETRY_INTERVAL_SECONDS; i ++) {
                if (successEvasionDomain != null) {
                    Logger.i(Logger.Type.AntiBlocking, "Sleeping interrupted cause new EvasionDomain received: " + successEvasionDomain);
                    break;
                }
                Thread.sleep(TimeUnit.SECONDS.toMillis(1));
            }

            Logger.i(Logger.Type.AntiBlocking, "Stop sleeping!");
        } catch (InterruptedException ignore) {
        }
    }

}
