/*
 * Sends this app's backend requests through a Retrofit client held in static state, and reports
 * each result to a caller-supplied NetWorkCallBacks. Each public request method builds a header
 * map, and a body where one is needed, asks the shared ApiClient for a Call, and passes that Call
 * to one of two dispatchers. callRetrofit hands every HTTP response to onSuccess.
 * callRetrofitWithDefaultErrorHandler reads error bodies and turns session faults into a local
 * broadcast. Both dispatchers check connectivity before sending and show a dialog when the device
 * is offline. The client and context are static and shared, so getInstance or getNewInstance must
 * run before any request method.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.CustomException;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.models.ChangePasswordArgs;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.models.ForceEmailUpdateArgs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.AppLogger;

/**
 * T is used only by doSynschrousApi and by the two no-argument getters that cast a Call to
 * Call<T>. The private dispatchers declare their own T, which hides this one.
 */
public class NetWorkService<T> {
    /**
     * These three fields are static and shared by every caller. mContext is replaced on each
     * getInstance call, so dialogs, broadcasts and connectivity checks use whichever context was
     * passed most recently.
     */
    private static NetWorkService mInstance;
    private static ApiClient apiClient;
    private static Context mContext;

    private static boolean isLocatorApi = false;

    /**
     * The instance and client are created lazily and only once, but the context is overwritten on
     * every call. A later caller therefore changes the context that is used for requests already
     * in flight.
     */
    public static NetWorkService getInstance(Context context) {
        if (mInstance == null) mInstance = new NetWorkService<>();
        mContext = context;
        if (apiClient == null) apiClient = ApisService.createService(ApiClient.class);
        return mInstance;
    }

    /**
     * Drops the shared instance and client and builds new ones, passing the locator flag to
     * ApisService. Every holder of getApiClient or getInstance sees the new client from then on,
     * and getInstance keeps reusing it because apiClient is no longer null.
     */
    public static NetWorkService getNewInstance(Context context, boolean islocatorApi) {
        mInstance = null;
        apiClient = null;
        mInstance = new NetWorkService<>();
        mContext = context;

        apiClient = ApisService.createService(ApiClient.class, islocatorApi);
        return mInstance;
    }

    /**
     * Sends a local broadcast whose ExceptionType extra carries the fault reason. Only receivers
     * registered with LocalBroadcastManager for this exact action string receive it. The action
     * name and the extra key must match the receiver's registration character for character.
     */
    private void navigateToHome(ApiFaultReason faultReason) {
        Intent updateBalanceIntent = new Intent("NEVADA_API_FAULT_EXCEPTION_HANLDER");
        updateBalanceIntent.putExtra("ExceptionType", faultReason);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(updateBalanceIntent);
    }

    /**
     * Returns a 10 MB disk cache in the http-cache folder under the context's cache directory, or
     * null if creating it throws. That means mContext must be set before this is called.
     */
    private Cache provideCache() {
        Cache cache = null;
        try {
            cache = new Cache(new File(mContext.getCacheDir(), "http-cache"),
                    10 * 1024 * 1024); // 10 MB
        } catch (Exception e) {
            AppLogger.error(AppLogger.LogCategory.Exception, "Could not create Cache!");
        }
        return cache;
    }

    private static Context getContext() {
        return mContext;
    }

    /**
     * On the way out this adds JSON Accept and UTF-8 charset headers and removes User-Agent. On
     * the way back it replaces the response's Cache-Control, so a cache may reuse the result for
     * two minutes.
     */
    public static Interceptor provideCacheInterceptor_d() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain)
                    throws IOException {
                okhttp3.Response resp = chain.proceed(chain.request().newBuilder()
                        .addHeader("Accept", "application/json")
                        .removeHeader("User-Agent")
                        .addHeader("Accept-Charset", "UTF-8")
                        .build());

                // maxAge(2, MINUTES) serialises to "max-age=120". Overwriting the header this way
                // ignores whatever caching policy the server sent.
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxAge(2, TimeUnit.MINUTES)
                        .build();


                return resp.newBuilder()
                        .header("Cache-Control", cacheControl.toString())
                        .build();

            }
        };
    }

    /**
     * Leaves the request untouched while a network is available. Offline, it asks for a cached
     * answer that may be stale.
     */
    public static Interceptor provideOfflineCacheInterceptor_d() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Reads the static context, so getInstance or getNewInstance must have run before
                // any request passes through this interceptor.
                if (!ApiUtils.isNetworkAvailable(getContext())) {
                    // max-stale of four minutes accepts a cached response up to 240 seconds past
                    // its expiry. Combined with the two-minute max-age above, a response can be
                    // served for up to six minutes after it was fetched.
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxStale(4, TimeUnit.MINUTES)
                            .build();

                    request = request.newBuilder()
                            .cacheControl(cacheControl)
                            .addHeader("Accept", "application/json")
                            .removeHeader("User-Agent")
                            .addHeader("Accept-Charset", "UTF-8")
                            .build();

                }

                return chain.proceed(request);
            }
        };
    }

    /**
     * Dispatches asynchronously without looking at the HTTP status. A 4xx or 5xx response still
     * reaches onSuccess, so callers must check response.isSuccessful() themselves.
     */
    private <T> void callRetrofit(@NonNull Call<T> call, @NonNull final NetWorkCallBacks netWorkCallBacks) {
        // When the connectivity check fails, the call is never enqueued.
        if (SystemHelper.checkInternetConnection(mContext)) {

            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    AppLogger.log("nevada@@", "call-success");
                    netWorkCallBacks.onSuccess(response);
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    AppLogger.log("nevada@@", "call-faiure" + call.request().url() + " " + t.toString());
                    // On a certificate pinning failure the user only sees a dialog and the
                    // callback is never invoked, so a caller waiting on it gets neither onSuccess
                    // nor onFailure. getLocalizedMessage can return null for some throwables, and
                    // such failures go to the callback.
                    if (t.getLocalizedMessage() != null && t.getLocalizedMessage().toLowerCase().contains("certificate pinning")) {
                        UiHelper.showDialog(getContext(), "Network Error, please Try Again");
                    } else {
                    netWorkCallBacks.onFailure(t.getMessage());}
                }
            });
        } else {
            // When offline, the callback is told first and the localized connection-error dialog
            // is shown afterwards. onFailure therefore runs before the user sees the dialog.
            netWorkCallBacks.onFailure(new CustomException());
            UiHelper.showDialog(mContext,
                    StringResourcesService.getInstance().getString("Network.ConnectionError"),
                    StringResourcesService.getInstance().getString("Network.ConnectionErrorDescription"));
        }
    }

    /**
     * Same dispatch and offline handling as callRetrofit, except that a non-2xx response is
     * inspected before the callback sees it.
     */
    private <T> void callRetrofitWithDefaultErrorHandler(@NonNull Call<T> call, @NonNull final NetWorkCallBacks netWorkCallBacks) {
        if (SystemHelper.checkInternetConnection(mContext)) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    AppLogger.log("nevada@@", "call-success");
                    // Only 2xx responses take the direct onSuccess path.
                    if (response.isSuccessful()) {
                        netWorkCallBacks.onSuccess(response);
                    } else {
                        // If a non-2xx response arrives with no error body, neither callback
                        // method is invoked.
                        if (response.errorBody() != null) {
                            Gson gson = new Gson();
                            try {
                                // The error body must be a JSON object with an ExceptionType
                                // string. If that key is missing, getString throws a JSONException
                                // and the catch below reports a failure.
                                JSONObject errorBody = new JSONObject(response.errorBody().string());
                                // An ExceptionType other than ApiFaultException2 (compared
                                // ignoring case) is not treated as an error here: the unsuccessful
                                // response is passed to onSuccess at the else branch below.
                                if (errorBody.getString("ExceptionType").equalsIgnoreCase("ApiFaultException2")) {
                                    ApiFaultException2 apiResponse = gson.fromJson(errorBody.toString(), ApiFaultException2.class);
                                    if (apiResponse.getFaultReason() != null) {
                                        switch (apiResponse.getFaultReason()) {
                                            // InvalidPlayerSession and NotAuthorized only
                                            // broadcast the fault. The caller's callback gets
                                            // neither onSuccess nor onFailure for these two cases.
                                            case InvalidPlayerSession: {
                                                navigateToHome(ApiFaultReason.InvalidPlayerSession);
                                                break;
                                            }
                                            case NotAuthorized: {
                                                navigateToHome(ApiFaultReason.NotAuthorized);
                                                break;
                                            }
                                            // Any other fault reason calls this anonymous
                                            // Callback's own onFailure, which logs and forwards
                                            // the exception's message to
                                            // netWorkCallBacks.onFailure. Then the server's
                                            // message is shown in an Error dialog.
                                            default:
                                                onFailure(call, new CustomException());
                                                UiHelper.showDialog(getContext(), "Error", apiResponse.getMessage());
                                        }
                                    } else {
                                        onFailure(call, new CustomException());
                                        UiHelper.showDialog(getContext(), "Error", apiResponse.getMessage());
                                    }
                                } else {
                                    netWorkCallBacks.onSuccess(response);
                                }
                            } catch (IOException | JSONException e) {
                                // A body that cannot be read, or that is not valid JSON, ends up
                                // as a plain failure through the same local onFailure, and no
                                // dialog is shown.
                                e.printStackTrace();
                                onFailure(call, new CustomException());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    AppLogger.log("nevada@@", "call-faiure" + call.request().url() + "  " + t.toString());
                    if (t.getLocalizedMessage() != null && t.getLocalizedMessage().toLowerCase().contains("certificate pinning")) {
                        UiHelper.showDialog(getContext(), "Network Error, please Try Again");
                    } else {
                        netWorkCallBacks.onFailure(t.getMessage());
                    }
                }
            });
        } else {
            netWorkCallBacks.onFailure(new CustomException());
            UiHelper.showDialog(mContext,
                    StringResourcesService.getInstance().getString("Network.ConnectionError"),
                    StringResourcesService.getInstance().getString("Network.ConnectionErrorDescription"));
        }
    }

    /**
     * Returns null until getInstance or getNewInstance has run at least once.
     */
    public static ApiClient getApiClient() {
        return apiClient;
    }

    public void CheckForOnlineFirstDeposit(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.checkForOnlineFirstDeposit(getCommonHeader()), netWorkCallBacks);
    }

    /**
     * Fire-and-forget wrapper: it reads a Boolean body, logs the AppsFlyer purchase event only
     * when the value is true, and stores the value in Prefs either way. Errors and unsuccessful
     * responses are dropped silently.
     */
    public void checkForOnlineFirstDeposit(double revenue, String existingPayment) {
        getInstance(mContext).CheckForOnlineFirstDeposit(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    Boolean status = (Boolean) response.body();
                    if (status) {
                        appsflyerFTDKey(revenue, existingPayment);
                    }
                    Prefs.setIsFirstTimeDeposit(getContext(), status);
                }
            }

            @Override
            public void onFailure(Object e) {
            }
        });
    }

    /**
     * Builds the AppsFlyer "first_time_deposit" event. It takes the customer id and region from
     * the last saved username and state code; String.valueOf turns a missing value into the text
     * "null".
     */
    private void appsflyerFTDKey(double revenue, String existingPayment){
        BetdroidApplication application = BetdroidApplication.instance();
        Map<String, Object> appsflyerPurchase = new HashMap<>();
        appsflyerPurchase.put("af_revenue", revenue);
        appsflyerPurchase.put("af_payment_info_available",existingPayment);
        appsflyerPurchase.put("af_customer_user_id", String.valueOf(Prefs.getLastUsername(application)));
        appsflyerPurchase.put("af_region",String.valueOf(Prefs.getLastStateCode(BetdroidApplication.instance())));
        AppsFlyerLib.getInstance().logEvent(application, "first_time_deposit", appsflyerPurchase);
    }

    /**
     * The body is a JSON object {"UserName": ..., "Password": ...}, sent with only the common
     * content-type headers.
     */
    public void doLogin(@NonNull String username, @NonNull String password, @NonNull NetWorkCallBacks netWorkCallBacks) {
        JsonObject body = new JsonObject();
        body.addProperty("UserName", username);
        body.addProperty("Password", password);
        callRetrofit(apiClient.doLogin(getCommonHeader(), body), netWorkCallBacks);
    }

    public void doLogOut(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.doLogout(getCommonHeader()), netWorkCallBacks);
    }

    public void getBalance(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.getBalance(getCommonHeader()), netWorkCallBacks);
    }

    public void getDepositOptions(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.getDepositOptions(getCommonHeader()), netWorkCallBacks);
    }

    public void getWithdrawalOptions(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.getWithdrawalOptions(getCommonHeader()), netWorkCallBacks);
    }

    /**
     * SsnLast4 and DepositAmount are sent as JSON strings, not numbers, because they are added as
     * String properties.
     */
    public void sightlineDeposit(@NonNull String ssnLast4, @NonNull String depositAmount, @NonNull NetWorkCallBacks netWorkCallBacks) {
        JsonObject body = new JsonObject();
        body.addProperty("SsnLast4", ssnLast4);
        body.addProperty("DepositAmount", depositAmount);
        callRetrofitWithDefaultErrorHandler(apiClient.sightlineDeposit(getCommonHeader(), body), netWorkCallBacks);
    }

    public void sightlineWithdrawal(@NonNull String withdrawalAmount, @NonNull NetWorkCallBacks netWorkCallBacks) {
        JsonObject body = new JsonObject();
        body.addProperty("WithdrawalAmount", withdrawalAmount);
        callRetrofitWithDefaultErrorHandler(apiClient.sightlineWithdrawal(getCommonHeader(), body), netWorkCallBacks);
    }

    public void sightlineWithdrawalInfo(@NonNull NetWorkCallBacks netWorkCallBacks) {
        JsonObject body = new JsonObject();
        callRetrofitWithDefaultErrorHandler(apiClient.sightlineWithdrawalInfo(getCommonHeader()), netWorkCallBacks);
    }

    public void sightlinePreEnrollmentFunding(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.sightlinePreEnrollmentFunding(getCommonHeader()), netWorkCallBacks);
    }

    public void sightlinePostEnrollmentFunding(@NonNull JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.sightlinePostEnrollmentFunding(getCommonHeader(), jsonObject), netWorkCallBacks);
    }

    public void getVelveTecLicense(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.getVelveTecLicense(getCommonHeader()), netWorkCallBacks);
    }

    public void validateVelveTecLicense(JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.validateVelveTecLicense(getCommonHeader(), jsonObject), netWorkCallBacks);
    }

    public void getSightlineInfo(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.getSightlineInfo(getCommonHeader()), netWorkCallBacks);
    }

    public void getPXPTptcStatus(JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.getPXPTptcStatus(getCommonHeader(), jsonObject), netWorkCallBacks);
    }

    /**
     * This endpoint's method takes the body before the header map, the reverse of the other
     * ApiClient calls in this class.
     */
    public void getPXPRedirectData(String depositAmount, String paymentMethod, @NonNull NetWorkCallBacks netWorkCallBacks) {
        JsonObject body = new JsonObject();
        body.addProperty("PaymentMethod", paymentMethod);
        body.addProperty("DepositAmount", depositAmount);
        callRetrofit(apiClient.getPXPRedirectData(body, getCommonHeader()), netWorkCallBacks);
    }

    public void appAuthenticate(JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.appAuthenticate(getCommonHeader(), jsonObject), netWorkCallBacks);
    }

    public void appInit(JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.appInit(getCommonHeader(), jsonObject), netWorkCallBacks);
    }

    /**
     * Runs call.execute() on a fresh single-thread executor and returns its Future. Future.get()
     * blocks until it finishes and yields the Retrofit Response, or throws ExecutionException
     * wrapping the IOException. A Retrofit Call can run only once, so each Call passed in must be
     * new.
     */
    public Future doSynschrousApi(Call<T> call) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future result = executor.submit(new Callable() {
            @Override
            public  Object  call() throws Exception {

                AppLogger.LogCategory other = AppLogger.LogCategory.other;
                AppLogger.info(other, "Asynchronous Callable");
                AppLogger.info(other, "afteerr");
                return call.execute();


            }
        });
        // Submitting before shutdown lets the task run to completion. The executor's thread then
        // ends, so no pool is kept across calls.
        executor.shutdown();// Don't accept any new request into thread pool, as soon as all submitted task completes
        return result;
    }

    public void CanPlayerRateApp(NetWorkCallBacks netWorkCallBacks){
            callRetrofitWithDefaultErrorHandler(apiClient.CanPlayerRateApp(getCommonHeader()), netWorkCallBacks);
    }

    public void PlayerAppVersion_Put(JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.PlayerAppVersion_Put(getCommonHeader(),jsonObject), netWorkCallBacks);
    }

    public void SubmitSportsBet(JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.SubmitSportsBet(getCommonHeader(),jsonObject), netWorkCallBacks);
    }

    public void GetStandingsList(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.GetStandingsList(getCommonHeader()), netWorkCallBacks);
    }

    public void PlayerAppRating(JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.PlayerAppRating(getCommonHeader(),jsonObject), netWorkCallBacks);
    }

    /**
     * Overload that supplies its own callback. On onSuccess it shows the localized "feedback
     * submitted" dialog, which also covers error responses whose ExceptionType is not
     * ApiFaultException2. Failures are ignored.
     */
    public void PlayerAppRating(JsonObject jsonObject) {
        NetWorkCallBacks RatingCallback = new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                String feedback = LocaleHelper.getString(getContext(), R.string.feedback_submitted);
                if (getContext() != null) {
                    UiHelper.showDialog(getContext(),feedback);
                }
            }

            @Override
            public void onFailure(Object e) {
            }
        };
        callRetrofitWithDefaultErrorHandler(apiClient.PlayerAppRating(getCommonHeader(), jsonObject), RatingCallback);
    }

    public void getStringResources(@NonNull JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.getStringResources(getCommonHeader(),jsonObject), netWorkCallBacks);
    }

    public void emailForceUpdate(@NonNull ForceEmailUpdateArgs args, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.emailUpdateForExistingUser(getCommonHeader(),args), netWorkCallBacks);
    }

    /**
     * Of the request methods shown here, only the two changePassword overloads use
     * getCommonHeaderAuth, so only they send the session cookie.
     */
    public void changePassword(@NonNull String oldPwd, @NonNull String newPwd, @NonNull NetWorkCallBacks netWorkCallBacks) {
        JsonObject body = new JsonObject();
        body.addProperty("OldPassword", oldPwd);
        body.addProperty("NewPassword", newPwd);
        callRetrofit(apiClient.changePassword(getCommonHeaderAuth(), body), netWorkCallBacks);
    }

    public void changePassword(@NonNull ChangePasswordArgs args, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.changePassword(getCommonHeaderAuth(), args), netWorkCallBacks);
    }

    public void ValidatePosition(JsonObject jsonString, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.ValidatePosition(getCommonHeader(), jsonString), netWorkCallBacks);
    }

    public void GetEntryDetails(JsonObject jsonString, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.GetEntryDetails(getCommonHeader(),jsonString), netWorkCallBacks);
    }

    public void GetStandings(JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.GetStandings(getCommonHeader(),jsonObject), netWorkCallBacks);
    }

    /**
     * The state code is sent as a raw text/plain body rather than as JSON. For example, "NV" goes
     * on the wire as the two bytes NV with no quotes.
     */
    public void listCountrySubdivs(@NonNull String locator_StateCode, @NonNull NetWorkCallBacks netWorkCallBacks) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), locator_StateCode);
        callRetrofit(apiClient.listCountrySubdivs(getCommonHeader(), body), netWorkCallBacks);
    }

    public void GetActiveEntries(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.getActiveEntries(getCommonHeader()), netWorkCallBacks);
    }

    public void GetSportsPlaySlip(JsonObject jsonString, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.GetSportsPlaySlip(getCommonHeader(), jsonString), netWorkCallBacks);
    }

    public void CreateSportsBet(JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.CreateSportsBet(getCommonHeader(), jsonObject), netWorkCallBacks);
    }

    /**
     * Returns the Call without enqueuing it, so a caller can pass it to doSynschrousApi. Each
     * invocation creates a new Call.
     */
    public Call<T> getPlayerLastBetCheckTypeInfo() {
        return (Call<T>) apiClient.getPlayerLastBetCheckTypeInfo(getCommonHeader());
    }

    public void getPlayerLastBetCheckTypeInfo(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.getPlayerLastBetCheckTypeInfo(getCommonHeader()), netWorkCallBacks);
    }

    public void getConfiguredWiFiNames(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.getConfiguredWiFiNames(getCommonHeader()), netWorkCallBacks);
    }

    public Call<T> getConfiguredWiFiNames() {
        return (Call<T>) apiClient.getConfiguredWiFiNames(getCommonHeader());
    }

    public void enrollVIPPreferred(@NonNull NetWorkCallBacks netWorkCallBacks,JsonObject iovation) {
        callRetrofit(apiClient.enrollVIPPreferred(getCommonHeader(),iovation), netWorkCallBacks);
    }

    public void registerVIPPreferredBankAccount(@NonNull NetWorkCallBacks netWorkCallBacks,JsonObject iovation) {
        callRetrofitWithDefaultErrorHandler(apiClient.registerVIPPreferredBankAccount(getCommonHeader(),iovation), netWorkCallBacks);
    }

    public void getVIPPreferredInfo(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.getVIPPreferredInfo(getCommonHeader()), netWorkCallBacks);
    }

    public void vIPPreferredDeposit(@NonNull NetWorkCallBacks netWorkCallBacks,JsonObject iovation) {
        callRetrofit(apiClient.vIPPreferredDeposit(getCommonHeader(),iovation), netWorkCallBacks);
    }

    public void vIPPreferredWithdraw(@NonNull NetWorkCallBacks netWorkCallBacks,JsonObject iovation) {
        callRetrofit(apiClient.vIPPreferredWithdraw(getCommonHeader(),iovation), netWorkCallBacks);
    }

    public void getSightlineDepositInfo(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.getSightlineDepositInfo(getCommonHeader()), netWorkCallBacks);
    }

    public void payPalDeposit(@NonNull JsonObject body,@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.payPalDeposit(getCommonHeader(),body), netWorkCallBacks);
    }

    public void payPalDepositRedirect(@NonNull JsonObject body,@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.payPalDepositRedirect(getCommonHeader(),body), netWorkCallBacks);
    }

    public void payPalPlayerInfo(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.payPalAccountInfo(getCommonHeader()), netWorkCallBacks);
    }

    public void paypalWithdraw(@NonNull JsonObject body,@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.paypalWithdraw(getCommonHeader(),body), netWorkCallBacks);
    }

    public void payNearMeDepositRedirect(@NonNull JsonObject body,@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofitWithDefaultErrorHandler(apiClient.payNearMeDepositRedirect(getCommonHeader(),body), netWorkCallBacks);
    }

    /**
     * Builds a new map on every call, so callers may change the result without affecting other
     * requests. It carries no session cookie.
     */
    public HashMap<String, String> getCommonHeader() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Charset", "UTF-8");
        return headers;
    }

    /**
     * Adds a Cookie header of the form ASP.NET_SessionId=<id>, using the application's current
     * session id. If getNvSessionId returns null, String concatenation turns it into
     * "ASP.NET_SessionId=null".
     */
    public HashMap<String, String> getCommonHeaderAuth() {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Charset", "UTF-8");
        String pNevadaSessionKey = "ASP.NET_SessionId" + "=" + BetdroidApplication.instance().getNvSessionId();
        headers.put("Cookie",pNevadaSessionKey);
        return headers;
    }

    public void getConfig(@NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.getConfig(getCommonHeader()), netWorkCallBacks);
    }

    /**
     * Loads the versioned locator config file. It requires SingleInitConfig to be populated first;
     * for example, version "3" requests "3.json".
     */
    public void initLocatorApi(@NonNull NetWorkCallBacks netWorkCallBacks) {
        //To get configuration for further process
        String defaultVersionNeva = SingleInitConfig.getInstance().getFinalStadiumStateConfig().getVersion();
        callRetrofit(apiClient.initLocatorApi(getCommonHeader(), defaultVersionNeva+".json"), netWorkCallBacks);
    }

    /**
     * Sends the body with the caller's header map in place of the common headers, so the caller
     * must supply Content-Type itself if the server needs it.
     */
    public void postRequest(String url, Map<String, String> header, JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.batchRequest(header, jsonObject), netWorkCallBacks);
    }

    public void validateLocationAddress(JsonObject jsonObject, @NonNull NetWorkCallBacks netWorkCallBacks) {
        callRetrofit(apiClient.validateLocationAddress(getCommonHeader(), jsonObject), netWorkCallBacks);
    }
}
