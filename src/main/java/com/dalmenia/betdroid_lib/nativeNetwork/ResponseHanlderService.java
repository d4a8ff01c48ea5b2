/*
 * Drives the app's startup handshake with a remote mobile service and wraps cashier, betting and
 * standings calls. Each NetWorkService response becomes stored state, a dialog or a started
 * screen. One shared instance keeps the last non-null Activity and a NetWorkService, which
 * initNetWorkService must create before any request method runs. Startup is a chain of callbacks
 * (initLocatorApi, appInit, storeCookieAndAppAuthenticateCall, appAuthenticateCall,
 * getStringResoures, getConfig), and each step starts the next only on a successful HTTP response.
 * Results land in SingleInitConfig, StringResourcesService, Prefs and fields of this class, which
 * later calls such as getPXPTptcStatus read back.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.DataPreloader;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.cashier.SightlineEnrollFundAccountStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.model.AccountInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.BankAccount;
import com.dalmenia.betdroid_lib.nativeNetwork.model.CreateSportsBetReq;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetActiveEntries;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetEntryDetails;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetStandingsList;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PXPRedirectDataReq;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PXPRedirectDataResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PXPTptcStatusResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.TptcTransStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.model.VIPPreferredDepositReq;
import com.dalmenia.betdroid_lib.nativeNetwork.request.AppAuthReq;
import com.dalmenia.betdroid_lib.nativeNetwork.request.AppInitReq;
import com.dalmenia.betdroid_lib.nativeNetwork.response.AppAuthResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.AppInitResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.GetVIPPreferredInfoBaseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.LocatorApiResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.NevadaPaymentActivity;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.ExternalDownloadNewVersion;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The type parameter T only types the two callback methods this object implements itself; every
 * request method below passes raw NetWorkCallBacks, so callers cast response bodies to the
 * expected model class.
 */
public class ResponseHanlderService<T> implements NetWorkCallBacks<T> {
    /**
     * Created lazily on the first getInstance call and then shared by every caller, together with
     * the static activity below.
     */
    private static ResponseHanlderService mInstance;
    /**
     * Static and shared: every request, dialog and started screen uses whichever Activity was last
     * passed non-null to getInstance.
     */
    private static Activity activity;
    /**
     * Set by getVIPPreferredInfo to the first bank account the service returns; it keeps its old
     * value when the returned list is empty.
     */
    private BankAccount selectedVipBankDetail;
    private boolean isFirstTimeDeposit;
    private GetEntryDetails entryDetails;
    /**
     * Stays null until initNetWorkService runs, so that call must come before any method here that
     * sends a request.
     */
    private NetWorkService<T> netWorkService;

    /**
     * Returns the single instance and, when activity is non-null, makes it the shared Activity;
     * passing null keeps the previous one, so callers without a screen can still reach the
     * service.
     */
    public static ResponseHanlderService getInstance(Activity activity) {

        if (mInstance == null) {
            mInstance = new ResponseHanlderService();
        }
        if (activity != null) {
            ResponseHanlderService.activity = activity;
        }
        return mInstance;
    }

    public static Activity getActivity() {
        return ResponseHanlderService.activity;
    }

    /**
     * Builds a fresh NetWorkService bound to the current shared Activity, replacing any earlier
     * one. initLocatorApi calls it again with false once the locator answer is stored, so every
     * later request goes through that new instance.
     */
    public void initNetWorkService(boolean isNevadaClient) {
        netWorkService = NetWorkService.getNewInstance(activity, isNevadaClient);
    }

    /**
     * Cached answer for the transaction id in pxpTptcId; getPXPTptcStatus returns it and clears it
     * when the id changes.
     */
    PXPTptcStatusResponse pxpTptcStatusResponse = null;
    /**
     * Transaction id of the most recent getPXPTptcStatus call; late callbacks for other ids are
     * ignored by comparing against it.
     */
    private long pxpTptcId;
    /**
     * Written by the GetActiveEntries callback, or set to null on failure, and returned by that
     * method.
     */
    GetActiveEntries getActiveEntries;

    @Override
    public void onSuccess(Response<T> responseObj) {
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(responseObj.body().toString());
            Logger.i(Logger.Type.Request, responseObj.body().toString());

            if (jsonObject.has("MobileServiceUrl")) {
                Logger.i(Logger.Type.other, "tru");
            }

            jsonObject.has("ServerChallenge");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Object throwable) {

    }

    /**
     * First step of startup. On a 2xx answer it stores the locator response, rebuilds the network
     * service for the non-Nevada client and continues with appInit. A non-2xx answer is handed to
     * the caller's onSuccess, not onFailure, so callers must check isSuccessful; transport errors
     * go to onFailure.
     */
    public void initLocatorApi(final NetWorkCallBacks netWorkCallBacks) {
        netWorkService.initLocatorApi(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {

                if (response.isSuccessful()) {
                    Logger.i(Logger.Type.Nevada, "locator_api-" + response.body());
                    LocatorApiResponse obj = (LocatorApiResponse) response.body();
                    SingleInitConfig.instance().setLocatorApiResponse(obj);
                    // The service is rebuilt only after the locator response is stored in
                    // SingleInitConfig, so the new instance is created with that answer in place.
                    initNetWorkService(false);
                    appInit(netWorkCallBacks);
                } else {
                    if (netWorkCallBacks != null) {
                        netWorkCallBacks.onSuccess(response);
                    }
                }
            }

            @Override
            public void onFailure(Object throwable) {
                Logger.i(Logger.Type.Error, throwable.toString());
                if (netWorkCallBacks != null) {
                    netWorkCallBacks.onFailure(throwable);
                }
            }
        });
    }

    /**
     * Sends the challenge response taken from NevadaCons.getFinalHashKey. On success it stores the
     * auth response and moves on to loading string resources, passing the same caller callback
     * down the chain.
     */
    private void appAuthenticateCall(final NetWorkCallBacks netWorkCallBacks) {
        String finalHashKey = NevadaCons.getFinalHashKey();

        AppAuthReq obj = new AppAuthReq();
        obj.setChallengeResp(finalHashKey);
        Gson gson = new Gson();
        // The Gson round trip turns the request bean into a JsonObject tree with Gson's field
        // names, which is the form NetWorkService takes as a request body.
        String jsonString = gson.toJson(obj);
        JsonObject requestObject = gson.fromJson(jsonString, JsonObject.class);

        netWorkService.appAuthenticate(requestObject, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                Logger.i(Logger.Type.Error, "app_authenticate-" + response.body());
                if (response.isSuccessful()) {
                    AppAuthResponse appAuthResponse = (AppAuthResponse) response.body();
                    SingleInitConfig.instance().setAppAuthResponse((AppAuthResponse) response.body());
                    getStringResoures(netWorkCallBacks);
                } else {
                    if (netWorkCallBacks != null) {
                        netWorkCallBacks.onSuccess(response);
                    }
                }
            }

            @Override
            public void onFailure(Object throwable) {
                if (netWorkCallBacks != null) {
                    netWorkCallBacks.onFailure(throwable);
                }
            }
        });

    }

    /**
     * Loads the server's string table for the current environment in US English and makes it the
     * app's string source. It copies integer validation settings, builds the landing URL from the
     * session id captured earlier and then continues with getConfig. A null callback marks the
     * flow that runs without a waiting caller: it may start the data preload and ends by notifying
     * the state switch.
     */
    public void getStringResoures(final NetWorkCallBacks netWorkCallBacks) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Environment", SingleInitConfig.getInstance().getFinalStadiumStateConfig().getEnv());
        jsonObject.addProperty("Language", "en");
        jsonObject.addProperty("Culture", "en-US");
        netWorkService.getStringResources(jsonObject, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                Logger.i(Logger.Type.Nevada, "getStringResoures-" + response.body());
                if (response.isSuccessful()) {
                    // Preloading starts only when there is no waiting caller and the application
                    // is not switching state.
                    if (netWorkCallBacks == null && !BetdroidApplication.instance().isStateSwitch)
                        DataPreloader.getInstance(activity).startPreloadFirstData();
                    Gson gson = new Gson();
                    // TypeToken keeps the generic HashMap<String, String> type at runtime so Gson
                    // can build a typed map from the JSON body.
                    Type type = new TypeToken<HashMap<String, String>>() {
                    }.getType();
                    HashMap<String, String> obj = gson.fromJson(response.body().toString(), type);
                    StringResourcesService.getInstance().setStringResourcesMapFromServer(obj);
                    // Only keys with this prefix are copied into the validation map. Their values
                    // must parse as integers, or Integer.valueOf throws NumberFormatException
                    // inside this callback.
                    for (Map.Entry<String, String> setting : obj.entrySet())
                        if (setting.getKey().startsWith("MobilePXPVipPrefered.")) SettingValidationValues.settingValidationValuesMap.put(setting.getKey(), Integer.valueOf(setting.getValue()));
                    // Fills the {0} placeholder with the session id taken from the app_init
                    // cookie. For example, a template ending in lobby/{0} with session abc123
                    // becomes lobby/abc123. This works only because
                    // storeCookieAndAppAuthenticateCall ran earlier in the chain.
                    SingleInitConfig.LANDING_URL = StringResourcesService.getInstance().getString("LandingUrl").replace("{0}", BetdroidApplication.instance().getNvSessionId());
                    Prefs.setLobbyurl(BetdroidApplication.instance(), SingleInitConfig.LANDING_URL);
                    // A local broadcast reaches only receivers registered with
                    // LocalBroadcastManager in this process.
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("NEVADA_LOCATION_SERVICE_START"));
                    if (netWorkCallBacks == null) {
                        BetdroidApplication.instance().notifyStateSwitch();
                    }
                    getConfig(netWorkCallBacks);
                } else {
                    if (netWorkCallBacks != null) {
                        netWorkCallBacks.onSuccess(response);
                    }
                }
            }

            @Override
            public void onFailure(Object throwable) {
                if (netWorkCallBacks != null) {
                    netWorkCallBacks.onFailure(throwable);
                }
            }
        });
    }

    /**
     * Last step of startup: the config answer, whether successful or not, is passed straight to
     * the caller's onSuccess, and network errors to its onFailure.
     */
    public void getConfig(final NetWorkCallBacks netWorkCallBacks) {
        netWorkService.getConfig(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (netWorkCallBacks != null) {
                    netWorkCallBacks.onSuccess(response);
                }
            }

            @Override
            public void onFailure(Object throwable) {
                if (netWorkCallBacks != null) {
                    netWorkCallBacks.onFailure(throwable);
                }
            }
        });

    }

    /**
     * Builds the app_init request only when a locator response is stored; without one nothing is
     * sent and the callback is never called.
     */
    public void appInit(final NetWorkCallBacks netWorkCallBacks) {

        LocatorApiResponse locatorApiResponse = SingleInitConfig.getInstance().getLocatorApiResponse();
        AppInitReq appInitReq = null;
        if (locatorApiResponse != null) {
            appInitReq = new AppInitReq();
            appInitReq.setInstallID(Prefs.getNewInstallID(BetdroidApplication.instance()));
            appInitReq.setAppPlatform("Android");
            // Only the Prod environment (compared case-insensitively) reports the app version from
            // the locator answer; every other environment reports the version from the stadium
            // state config.
            if (EnvironmentManager.getCurrentConfig(BetdroidApplication.instance()).getEnvironmentConfig().getName().equalsIgnoreCase("Prod")) {
                appInitReq.setAppVer(locatorApiResponse.getAppVersion());
            } else {
                appInitReq.setAppVer(SingleInitConfig.getInstance().getFinalStadiumStateConfig().getVersion());
            }
            appInitReq.setOsName("Android");
            appInitReq.setOsNameLong(ActivityHelper.getOSDetails());
            appInitReq.setOsMajorVer(ResponseHanlderService.activity.getApplicationInfo().targetSdkVersion);
            appInitReq.setOsMinorVer(ResponseHanlderService.activity.getApplicationInfo().minSdkVersion);
            // Joins model, manufacturer and humanized memory size with hyphens, for example
            // model-maker-memory.
            appInitReq.setDeviceModel(Build.MODEL + "-" + Build.MANUFACTURER + "-" + SystemHelper.getMemorySizeHumanizedAbove16());
        }


        if (appInitReq != null) {
            Gson gson = new Gson();
            String jsonString = gson.toJson(appInitReq);
            JsonObject requestObject = gson.fromJson(jsonString, JsonObject.class);


            netWorkService.appInit(requestObject, new NetWorkCallBacks() {
                @Override
                public void onSuccess(Response response) {

                    // The app support status decides whether the chain goes on. Unsupported and
                    // UpdReq only show a dialog and stop here. UpdAvail shows the optional update
                    // dialog and still continues to authentication. Any other or missing status
                    // continues directly.
                    if (response.isSuccessful()) {
                        AppInitResponse appInitResponse = (AppInitResponse) response.body();
                        // The init response must be stored before the update dialogs run, because
                        // showInstallOptionalUpdate and showInstallRequiredUpdate read the update
                        // URL back from SingleInitConfig.
                        SingleInitConfig.instance().setAppInitResponse(appInitResponse);
                        if (appInitResponse != null) {
                            // Persists the install id the server returns so the next app_init
                            // sends it instead of the old one.
                            Prefs.setNewInstallID(BetdroidApplication.instance(), appInitResponse.getNewInstallID());
                        }
                        if (appInitResponse.getAppSupportStatus() != null && appInitResponse.getAppSupportStatus().equalsIgnoreCase(AppSupportStatus.Unsupported.name())) {
                            UiHelper.showDialog(getActivity(), "Error", "This application version is not supported.");
                        } else if (appInitResponse.getAppSupportStatus() != null && appInitResponse.getAppSupportStatus().equalsIgnoreCase(AppSupportStatus.UpdAvail.name())) {
                            showInstallOptionalUpdate();
                            storeCookieAndAppAuthenticateCall(response, netWorkCallBacks);
                        } else if (appInitResponse.getAppSupportStatus() != null && appInitResponse.getAppSupportStatus().equalsIgnoreCase(AppSupportStatus.UpdReq.name())) {
                            showInstallRequiredUpdate();
                        } else {
                            storeCookieAndAppAuthenticateCall(response, netWorkCallBacks);
                        }
                    } else {
                        if (netWorkCallBacks != null) {
                            netWorkCallBacks.onSuccess(response);
                        }
                    }
                }

                @Override
                public void onFailure(Object throwable) {
                    if (netWorkCallBacks != null) {
                        netWorkCallBacks.onFailure(throwable);
                    }
                }
            });
        }
    }

    /**
     * Captures the ASP.NET session id from the app_init response cookies before authenticating,
     * because getStringResoures later builds the landing URL from it.
     */
    private void storeCookieAndAppAuthenticateCall(Response response, final NetWorkCallBacks netWorkCallBacks) {
        Logger.i(Logger.Type.Error, "app_init-" + response.body());
        // Keep the ASP.NET session id when the server sets one
        if (response.headers().get("set-cookie") != null) {
            for (String value : response.headers().values("set-cookie")) {
                if (value.contains("ASP.NET_SessionId")) {
                    // For the header ASP.NET_SessionId=abc123; path=/ the split on '=' gives the
                    // part "abc123; path", and the split on ';' then leaves abc123. Only the first
                    // matching cookie is used.
                    BetdroidApplication.instance().setNvSessionId(value.trim().split("=")[1].trim().split(";")[0]);
                    break;
                }
            }
        }
        appAuthenticateCall(netWorkCallBacks);
    }

    /**
     * Records the upgrade button tap and hands the URL to ExternalDownloadNewVersion with the
     * shared Activity.
     */
    private void updateApp(String update_url) {
        Tracker.handleUpgradeOkButtonClick(false, false);
        new ExternalDownloadNewVersion(activity, update_url);
    }

    /**
     * With no update URL only an informational dialog appears. With one, the dialog offers Update
     * and Not now. The product type must be non-empty, because its first letter is upper-cased,
     * for example sports becomes Sports.
     */
    public void showInstallOptionalUpdate() {
        String update_url = SingleInitConfig.instance().getAppInitResponse().getAppUpdateUrl();
        if (TextUtils.isEmpty(update_url)) {
            UiHelper.showDialog(activity,
                    "Update Available",
                    "A newer version of this application is available.");
        } else {
            String product_type = BetdroidApplication.instance().productType();
            String brand_name = activity.getString(R.string.unity_brand_name);
            showUpdateDailog("Update Available", String.format("A newer version of %s is available. Would you like to install it?", brand_name + " " + product_type.substring(0, 1).toUpperCase() + product_type.substring(1)), "Update", "Not now", update_url);
        }
    }

    /**
     * Same flow as the optional update, with wording for a required update; the dialog can still
     * be dismissed with Not now.
     */
    public void showInstallRequiredUpdate() {
        String update_url = SingleInitConfig.instance().getAppInitResponse().getAppUpdateUrl();
        if (TextUtils.isEmpty(update_url)) {
            UiHelper.showDialog(activity,
                    "Update Required",
                    "This version of the application is no longer supported. An update is required.");
        } else {
            String product_type = BetdroidApplication.instance().productType();
            String brand_name = activity.getString(R.string.unity_brand_name);
            showUpdateDailog("Update Required", String.format("This version of %s is no longer supported. An update is available.\n\nWould you like to install it?", brand_name + " " + product_type.substring(0, 1).toUpperCase() + product_type.substring(1)), "Update", "Not now", update_url);
        }

    }


    /**
     * The positive button starts the download through updateApp; the negative button only
     * dismisses the dialog.
     */
    private void showUpdateDailog(String titleText, String msgText, String positiveText, String negativeText, final String updateUrl) {
        UiHelper.showDialog(activity,
                titleText,
                msgText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateApp(updateUrl);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                positiveText,
                negativeText);
    }

    /**
     * On a 2xx answer it logs any previously selected account and then selects the first returned
     * bank account; failures are only logged.
     */
    public void getVIPPreferredInfo() {
        Logger.i(Logger.Type.Nevada, "getVIPPreferredInfo-" + "start");
        netWorkService.getVIPPreferredInfo(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    GetVIPPreferredInfoBaseResponse obj = (GetVIPPreferredInfoBaseResponse) response.body();
                    if (selectedVipBankDetail != null) {
                        Logger.i(Logger.Type.Nevada, "selected_bank_detail-" + selectedVipBankDetail.toString());
                    }
                    if (!obj.getBankAccounts().isEmpty()) {
                        selectedVipBankDetail = obj.getBankAccounts().get(0);
                    }
                }
            }

            @Override
            public void onFailure(Object throwable) {
                Logger.i(Logger.Type.Nevada, "getVIPPreferredInfo-" + "fail");
            }
        });
    }

    /**
     * Any onSuccess, including a non-2xx answer, goes straight on to payPalDepositRedirect without
     * reading the response.
     */
    public void getSightlineDepositInfo() {
        netWorkService.getSightlineDepositInfo(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                payPalDepositRedirect();
            }

            @Override
            public void onFailure(Object throwable) {

            }
        });
    }

    /**
     * Tags the returned info as a withdrawal and stores it on the shared config before starting
     * NevadaPaymentActivity with the shared Activity. Non-2xx answers and failures show nothing.
     */
    public void getWithdrawalOptions() {
        netWorkService.getWithdrawalOptions(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    GetDepositWithDrawInfo obj = (GetDepositWithDrawInfo) response.body();
                    obj.setTransactionType(GetDepositWithDrawInfo.TransactionType.Withdrawal);
                    SingleInitConfig.instance().setDepositInfo(obj);
                    Intent intent = new Intent(getActivity(), NevadaPaymentActivity.class);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onFailure(Object throwable) {

            }
        });
    }

    /**
     * Like getWithdrawalOptions, but tags the info as a deposit. The tag is set on the same object
     * reference right after it is stored.
     */
    public void getDepositOptions() {
        netWorkService.getDepositOptions(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    GetDepositWithDrawInfo obj = (GetDepositWithDrawInfo) response.body();
                    SingleInitConfig.instance().setDepositInfo(obj);
                    obj.setTransactionType(GetDepositWithDrawInfo.TransactionType.Deposit);
                    Logger.i(Logger.Type.Error, "getDepositOptions-" + response.body());
                    Intent intent = new Intent(getActivity(), NevadaPaymentActivity.class);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onFailure(Object throwable) {

            }
        });
    }

    /**
     * Copies the bank account's fields into an AccountInfo, wraps it in a request with an amount
     * of 1 and sends it; the result is only logged. A null account sends nothing.
     */
    public void vIPPreferredWithdraw(BankAccount bankAccount) {
        if (bankAccount != null) {
            VIPPreferredDepositReq obj = new VIPPreferredDepositReq();
            obj.setAmount(1);
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setVIPPreferredAccountNumber(bankAccount.getVIPPreferredAccountNumber());
            accountInfo.setAvailableAmount(bankAccount.getAvailableAmount());
            accountInfo.setCheckBankName(bankAccount.getCheckBankName());
            accountInfo.setCheckAccountNumber(bankAccount.getCheckAccountNumber());
            accountInfo.setCheckRoutingNumber(bankAccount.getCheckRoutingNumber());
            accountInfo.setRequestTimeout(bankAccount.getRequestTimeout());
            accountInfo.setUserId(bankAccount.getUserId());

            obj.setAccountInfo(accountInfo);
            Gson gson = new Gson();
            String jsonString = gson.toJson(obj);
            JsonObject jsonObject = gson.fromJson(jsonString, JsonObject.class);
            Logger.i(Logger.Type.Nevada, "vIPPreferredWithdraw-" + "start");
            netWorkService.vIPPreferredWithdraw(new NetWorkCallBacks() {
                @Override
                public void onSuccess(Response response) {
                    if (response.isSuccessful()) {
                        Logger.i(Logger.Type.Nevada, "vIPPreferredWithdraw-" + response.body());
                    }
                }

                @Override
                public void onFailure(Object throwable) {
                    Logger.i(Logger.Type.Nevada, "vIPPreferredWithdraw-" + throwable.toString());
                }
            }, jsonObject);
        }
    }

    /**
     * Builds the same request as vIPPreferredWithdraw and sends it to the deposit call instead; a
     * null account sends nothing and the outcome is only logged.
     */
    public void vIPPreferredDeposit(BankAccount bankAccount) {
        if (bankAccount != null) {

            VIPPreferredDepositReq obj = new VIPPreferredDepositReq();
            obj.setAmount(1);
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setVIPPreferredAccountNumber(bankAccount.getVIPPreferredAccountNumber());
            accountInfo.setAvailableAmount(bankAccount.getAvailableAmount());
            accountInfo.setCheckBankName(bankAccount.getCheckBankName());
            accountInfo.setCheckAccountNumber(bankAccount.getCheckAccountNumber());
            accountInfo.setCheckRoutingNumber(bankAccount.getCheckRoutingNumber());
            accountInfo.setRequestTimeout(bankAccount.getRequestTimeout());
            accountInfo.setUserId(bankAccount.getUserId());

            obj.setAccountInfo(accountInfo);
            Gson gson = new Gson();
            String jsonString = gson.toJson(obj);
            JsonObject jsonObject = gson.fromJson(jsonString, JsonObject.class);
            Logger.i(Logger.Type.Nevada, "vIPPreferredDeposit-" + "start");
            netWorkService.vIPPreferredDeposit(new NetWorkCallBacks() {
                @Override
                public void onSuccess(Response response) {
                    if (response.isSuccessful()) {
                        Logger.i(Logger.Type.Nevada, "vIPPreferredDeposit-" + response.body());
                    }

                }

                @Override
                public void onFailure(Object throwable) {
                    Logger.i(Logger.Type.Nevada, "vIPPreferredDeposit-" + throwable.toString());
                }
            }, jsonObject);
        }

    }

    public void getSightlineInfo() {
        netWorkService.getSightlineInfo(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    Logger.i(Logger.Type.Nevada, "getSightlineInfo-" + response.body());
                }
            }

            @Override
            public void onFailure(Object throwable) {
                Logger.i(Logger.Type.Nevada, "getSightlineInfo-" + throwable.toString());
            }
        });
    }

    /**
     * Sends an empty JSON body and logs the body on a 2xx answer, or the error on failure.
     */
    public void payPalDeposit() {
        netWorkService.payPalDeposit(new JsonObject(), new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    Logger.i(Logger.Type.Nevada, "payPalDeposit-" + response.body());
                }
            }


            @Override
            public void onFailure(Object throwable) {
                Logger.i(Logger.Type.Nevada, "payPalDeposit-" + throwable.toString());
            }
        });
    }

    /**
     * A 2xx answer's body is unboxed as a Boolean into isFirstTimeDeposit; other answers leave the
     * field as it was.
     */
    public void CheckForOnlineFirstDeposit() {
        netWorkService.CheckForOnlineFirstDeposit(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    isFirstTimeDeposit = (boolean) response.body();
                }
            }

            @Override
            public void onFailure(Object throwable) {
            }
        });
    }

    /**
     * Converts the bet request bean to a JsonObject with a Gson round trip before sending it.
     */
    public void CreateSportsBet(CreateSportsBetReq createSportsBetReq) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(createSportsBetReq);
        JsonObject jsonObject = gson.fromJson(jsonString, JsonObject.class);

        netWorkService.CreateSportsBet(jsonObject, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
            }

            @Override
            public void onFailure(Object throwable) {
            }
        });
    }

    public void SubmitSportsBet() {
        JsonObject jsonObject = new JsonObject();

        netWorkService.SubmitSportsBet(jsonObject, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
            }

            @Override
            public void onFailure(Object throwable) {
            }
        });
    }

    /**
     * The request is asynchronous, so the value returned is whatever the field held when the call
     * was made, left there by an earlier callback.
     */
    public GetActiveEntries GetActiveEntries() {
        netWorkService.GetActiveEntries(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    getActiveEntries = (GetActiveEntries) response.body();
                }
            }

            @Override
            public void onFailure(Object throwable) {
                getActiveEntries = null;
            }
        });
        return getActiveEntries;
    }

    /**
     * On a 2xx answer it stores the entry details and then requests the standings list; the return
     * value is the field as it stood when the request was sent.
     */
    public GetEntryDetails GetEntryDetails(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("EntryId", id);
        netWorkService.GetEntryDetails(jsonObject, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    entryDetails = (GetEntryDetails) response.body();
                    GetStandingsList();
                }
            }

            @Override
            public void onFailure(Object throwable) {
            }
        });
        return entryDetails;
    }

    public void GetSportsPlaySlip(int entryId, int Leg) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("EntryId", entryId);
        jsonObject.addProperty("Leg", Leg);
        netWorkService.GetSportsPlaySlip(jsonObject, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
            }

            @Override
            public void onFailure(Object throwable) {
            }
        });
    }

    /**
     * On a 2xx answer it requests standings for the two fixed pool ids 14 and 5; the method itself
     * always returns null.
     */
    public GetStandingsList GetStandingsList() {

        JsonObject jsonObject = new JsonObject();

        netWorkService.GetStandingsList(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    GetStandings(14);
                    GetStandings(5);
                }
            }

            @Override
            public void onFailure(Object throwable) {
            }
        });
        return null;
    }

    public void GetStandings(int ContestPoolId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ContestPoolId", ContestPoolId);
        netWorkService.GetStandings(jsonObject, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                }
            }

            @Override
            public void onFailure(Object throwable) {
            }
        });
    }

    public void enrollVIPPreferred() {
        JsonObject jsonObject = new JsonObject();
        netWorkService.enrollVIPPreferred(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
            }

            @Override
            public void onFailure(Object throwable) {

            }
        }, jsonObject);
    }

    public void paypalWithdraw() {
        netWorkService.paypalWithdraw(new JsonObject(), new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    Logger.i(Logger.Type.Nevada, "paypalWithdraw-" + response.body());
                }
            }

            @Override
            public void onFailure(Object throwable) {
                Logger.i(Logger.Type.Nevada, "paypalWithdraw-" + throwable.toString());
            }
        });
    }

    /**
     * Asks for redirect data with a deposit amount of 2. On a 2xx answer it opens
     * NevadaWebViewActivity from the application context, passing the redirect URL under the extra
     * key cashisr_url and the redirect value under RedirectValue.
     */
    public void payPalDepositRedirect() {
        Gson gson = new Gson();
        PXPRedirectDataReq pxpRedirectDataReq = new PXPRedirectDataReq();
        pxpRedirectDataReq.setDepositAmount(2);
        String jsonString = gson.toJson(pxpRedirectDataReq);
        JsonObject jsonObject = gson.fromJson(jsonString, JsonObject.class);
        netWorkService.payPalDepositRedirect(jsonObject, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    PXPRedirectDataResponse res = (PXPRedirectDataResponse) response.body();
                    String redirectUrl = res.getRedirectUrl();
                    String redirectValue = res.getRedirectValue();
                    Intent intent = new Intent(BetdroidApplication.instance(), NevadaWebViewActivity.class);
                    intent.putExtra("cashisr_url", redirectUrl);
                    intent.putExtra("RedirectValue", redirectValue);
                    BetdroidApplication.instance().startActivity(intent);
                }
            }

            @Override
            public void onFailure(Object throwable) {

            }
        });
    }

    /**
     * Meant to be polled: each call sends a new query and returns the answer cached for the same
     * id. For example, a first call with id 7 returns null, and its callback stores the answer. A
     * second call with 7 returns that answer, and a call with 8 clears it and returns null again.
     */
    public PXPTptcStatusResponse getPXPTptcStatus(long tptId) {
        // The status kept is the answer to the last query; one for another transaction is not this one's.
        if (tptId != pxpTptcId) pxpTptcStatusResponse = null;
        pxpTptcId = tptId;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("TptcId", tptId);
        netWorkService.getPXPTptcStatus(jsonObject, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                // tptId == pxpTptcId drops answers that arrive after a newer call has switched to
                // another id, so a late answer for 7 cannot become the cached status for 8.
                if (response.isSuccessful() && tptId == pxpTptcId) {
                    pxpTptcStatusResponse = (PXPTptcStatusResponse) response.body();
                    if (pxpTptcStatusResponse != null) {
                        // A missing or empty friendly message is filled with the local text for
                        // the numeric status.
                        if (pxpTptcStatusResponse.getISOFriendlyMessage() == null || (pxpTptcStatusResponse.getISOFriendlyMessage() != null && pxpTptcStatusResponse.getISOFriendlyMessage().isEmpty())) {
                            pxpTptcStatusResponse.setISOFriendlyMessage(getPXPTptcStatusMessage(pxpTptcStatusResponse.getStatus()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object throwable) {

            }
        });
        return pxpTptcStatusResponse;
    }

    /** The text for a payment status that the service sends without one. */
    public static String getPXPTptcStatusMessage(int status) {
        TptcTransStatus tptcTransStatus = TptcTransStatus.getStatusEnuum(status);
        String msg = "Payment is being proccessed. please wait";
        // Only Completed and Fail have their own text; every other status keeps the processing
        // text set above.
        switch (tptcTransStatus) {
            case Completed:
                msg = "Your Payment has been processed. The funds will be deposited into your account shortly";
                break;
            case Fail:
                msg = "Sorry,there was an error when processing your request. Please try again!";
                break;
            default:
                break;
        }
        return msg;
    }

    /**
     * Asks whether the user may enroll and fund. On status OK (any case) it builds a URL-encoded
     * form body from FormFields and passes the enroll URL from the string resources, with that
     * body, to the caller as a Pair. For any other status it shows an error dialog and never calls
     * the caller back; transport errors are only logged.
     */
    public void sightlinePreEnrollmentFunding(final NetWorkCallBacks<Pair<String, String>> netWorkCallBacks) {
        netWorkService.sightlinePreEnrollmentFunding(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    List<Pair<String, String>> pairList = new ArrayList<>();
                    JsonObject jsonObject = (JsonObject) response.body();
                    String eFundStatus = jsonObject.get("EnrollFundStatus").getAsString();
                    if (eFundStatus != null & eFundStatus.equalsIgnoreCase("OK")) {
                        // Stays empty when the answer has no FormFields, and the caller then
                        // receives the enroll URL with an empty body.
                        String postData = "";
                        if (jsonObject.has("FormFields")) {
                            JsonObject innerJsonObject = null;
                            if (jsonObject.has("FormFields"))
                                innerJsonObject = (JsonObject) jsonObject.get("FormFields");
                            Set<Map.Entry<String, JsonElement>> entrySet = innerJsonObject.entrySet();

                            try {
                                for (Map.Entry entry : entrySet) {
                                    String key = (String) entry.getKey();
                                    // JsonElement.toString keeps JSON quotes, so they are stripped
                                    // before encoding. URLEncoder turns spaces into '+', which is
                                    // rewritten as %20. For example, {"Name":"Ann Lee","Id":42}
                                    // gives Name=Ann%20Lee&Id=42& before ReturnURL is appended.
                                    postData += key.replace("\"", "") + "=" + URLEncoder.encode(innerJsonObject.get(key).toString().replace("\"", ""), "UTF-8").replace("+", "%20") + "&";
                                }
                                postData += "ReturnURL=" + URLEncoder.encode("plee://done", "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        Pair enrollPairObj = new Pair(StringResourcesService.stringResourcesMap.get("SightlineEnrollUrl"), postData);
                        netWorkCallBacks.onSuccess(Response.success(enrollPairObj));
                    } else {
                        // Maps the status text to an enum value to pick the dialog text; statuses
                        // not listed in the switch fall to the missing account info text.
                        SightlineEnrollFundAccountStatus status = SightlineEnrollFundAccountStatus.getFromKey(eFundStatus);
                        switch (status) {
                            case MissingVerifiedEmailAddress:
                                UiHelper.showDialog(activity, "Play+ Error", StringResourcesService.stringResourcesMap.get("Sightline.MissingVerifiedEmailText") + "\n\n" + StringResourcesService.stringResourcesMap.get("Sightline.GoToContactInfoText2"));
                                break;
                            case Unknown:
                                UiHelper.showDialog(activity, "Play+ Error", StringResourcesService.stringResourcesMap.get("Sightline.ErrorText"));
                                break;
                            case Currency:
                                UiHelper.showDialog(activity, "Play+ Error", StringResourcesService.stringResourcesMap.get("Sightline.IneligibleCurrencyText"));
                                break;
                            case UsResident:
                                UiHelper.showDialog(activity, "Play+ Error", StringResourcesService.stringResourcesMap.get("Sightline.IneligibleCountryText"));
                                break;
                            case MissingEmailAddress:
                                UiHelper.showDialog(activity, "Play+ Error", StringResourcesService.stringResourcesMap.get("Sightline.MissingEmailText") + "\n\n" + StringResourcesService.stringResourcesMap.get("Sightline.GoToContactInfoText2"));
                                break;
                            default:
                                UiHelper.showDialog(activity, "Play+ Error", StringResourcesService.stringResourcesMap.get("Sightline.MissingAcctInfoText"));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object throwable) {
                Logger.i(Logger.Type.Nevada, "sightlinePreEnrollmentFunding-" + throwable.toString());
            }
        });
    }

    /**
     * Unlike the other calls, a non-2xx answer is passed to the caller's onFailure as the Response
     * object itself. The callback is used without a null check, so it must be non-null.
     */
    public void sightlinePostEnrollmentFunding(String tptcId, final NetWorkCallBacks netWorkCallBacks) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("TptcId", tptcId);
        netWorkService.sightlinePostEnrollmentFunding(jsonObject, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    netWorkCallBacks.onSuccess(response);
                } else {
                    netWorkCallBacks.onFailure(response);
                }


            }

            @Override
            public void onFailure(Object throwable) {
                netWorkCallBacks.onFailure(throwable);
            }

        });

    }

    public void listCountrySubdivs() {
    }

    /**
     * Passes the credentials to NetWorkService.doLogin with the caller's callback.
     */
    public void doLogin(String username, String password, NetWorkCallBacks netWorkCallBacks) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("UserName", username);
        jsonObject.addProperty("Password", password);

        netWorkService.doLogin(username, password, netWorkCallBacks);
    }

    public void postRequest() throws IOException {
        MediaType mediaType = MediaType.parse("application/json");

        OkHttpClient client = new OkHttpClient();

        Request request = null;

        request = new Request.Builder()
                .url("http://mobile-dev.example:81/MobileService/api/cashier/GetVIPPreferredInfo")
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .build();

        // FirebasePerfOkHttpClient.enqueue runs the call asynchronously like Call.enqueue and also
        // records it for Firebase Performance Monitoring.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                String errorMessage = e.getMessage().toString();

                Logger.i(Logger.Type.Error, errorMessage);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {

                String responseData = response.body().toString();
            }

        });
    }
}
