/*
 * Declares every endpoint of the mobile service as a Retrofit method; Retrofit builds the
 * implementation, and each method returns an unexecuted Call that the caller runs with execute or
 * enqueue. Nearly every method takes a header map that Retrofit adds to the request as given. POST
 * and PUT calls send a Gson JsonObject, a typed args object or a raw RequestBody as the body.
 * Paths are relative and resolve against the base URL of the Retrofit instance used.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Balance;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ContestSubmitSportsBetRes;
import com.dalmenia.betdroid_lib.nativeNetwork.model.CreateSportsBetRes;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetActiveEntries;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetEntryDetails;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetSportsPlaySlip;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetStandings;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetStandingsList;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PXPRedirectDataResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PXPTptcStatusResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlineInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlinePostEnrollmentFundingResp;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ValidatePositionResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.LicenseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.*;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.models.ChangePasswordArgs;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.models.ForceEmailUpdateArgs;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit interface of the Nevada mobile service (base URL: the locator's MobileServiceUrl, or the
 * launch API URL for the locator call). Return types are what the callers read from response.body().
 */
public interface ApiClient {
    /**
     * The login body is a free-form JsonObject, so the caller chooses its field names and nothing
     * here checks them; changePassword uses the same reply type.
     */
    @POST("Player/Login")
    Call<PlayerLoginBaseResponse> doLogin(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    /**
     * Logout sends only headers and no body, and its reply is read as untyped JSON.
     */
    @POST("Player/Logout")
    Call<JsonObject> doLogout(@HeaderMap Map<String, String> headers);

    @GET("Player/Balance")
    Call<Balance> getBalance(@HeaderMap Map<String, String> headers);

    /**
     * Deposit and withdrawal options share GetDepositWithDrawInfo, so one model parses both
     * replies.
     */
    @GET("Cashier/DepositOptions")
    Call<GetDepositWithDrawInfo> getDepositOptions(@HeaderMap Map<String, String> headers);

    @GET("Cashier/WithdrawalOptions")
    Call<GetDepositWithDrawInfo> getWithdrawalOptions(@HeaderMap Map<String, String> headers);

    /**
     * These take a JsonObject body built by the caller and return typed base responses, unlike the
     * untyped funding calls below.
     */
    @POST("Sightline/Deposit")
    Call<SightlineDepositBaseResponse> sightlineDeposit(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("Sightline/Withdrawal")
    Call<SightlineWithdrawalBaseResponse> sightlineWithdrawal(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @GET("Sightline/WithdrawalInfo")
    Call<SightlineWithdrawalInfoResponse> sightlineWithdrawalInfo(@HeaderMap Map<String, String> headers);

    /**
     * Returns a raw JsonObject, so the caller reads fields by name and Gson does no mapping.
     */
    @GET("Sightline/PreEnrollmentFunding")
    Call<JsonObject> sightlinePreEnrollmentFunding(@HeaderMap Map<String, String> headers);

    @POST("Sightline/PostEnrollmentFunding")
    Call<SightlinePostEnrollmentFundingResp> sightlinePostEnrollmentFunding(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    /**
     * License fetch and license validation share LicenseResponse, so a validated license is read
     * with the same model as a fetched one.
     */
    @GET("Location/License")
    Call<LicenseResponse> getVelveTecLicense(@HeaderMap Map<String, String> headers);

    @POST("Location/ValidateLicense")
    Call<LicenseResponse> validateVelveTecLicense(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @GET("Sightline/Info")
    Call<SightlineInfo> getSightlineInfo(@HeaderMap Map<String, String> headers);

    @POST("Cashier/PXPTptcStatus")
    Call<PXPTptcStatusResponse> getPXPTptcStatus(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    /**
     * Here the body comes before the header map; Retrofit matches parameters by annotation, so the
     * order only matters to callers.
     */
    @POST("Cashier/PXPRedirectData")
    Call<PXPRedirectDataResponse> getPXPRedirectData(@Body JsonObject body, @HeaderMap Map<String, String> headers);

    @POST("App/Authenticate")
    Call<AppAuthResponse> appAuthenticate(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("App/Init")
    Call<AppInitResponse> appInit(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    /**
     * Boolean replies are parsed from a bare JSON true or false; response.body() is null for a
     * non-2xx status or a 204 or 205 reply.
     */
    @GET("Player/CanRateApp")
    Call<Boolean> CanPlayerRateApp(@HeaderMap Map<String, String> headers);

    @GET("Cashier/CheckForOnlineFirstDeposit")
    Call<Boolean> checkForOnlineFirstDeposit(@HeaderMap Map<String, String> headers);

    /**
     * The only PUT in this interface; its reply is untyped JSON.
     */
    @PUT("Player/AppVersion")
    Call<JsonObject> PlayerAppVersion_Put(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("Contest/SubmitSportsBet")
    Call<ContestSubmitSportsBetRes> SubmitSportsBet(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @GET("Contest/StandingsList")
    Call<GetStandingsList> GetStandingsList(@HeaderMap Map<String, String> headers);

    @POST("Player/AppRating")
    Call<JsonObject> PlayerAppRating(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("App/StringResources")
    Call<JsonObject> getStringResources(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    /**
     * Takes a typed args object that Gson serialises field by field, instead of a JsonObject.
     */
    @POST("Player/EmailUpdate")
    Call<JsonObject> emailUpdateForExistingUser(@HeaderMap Map<String, String> headers, @Body ForceEmailUpdateArgs body);

    /**
     * Two changePassword overloads use the same path; Java picks one by the body's static type,
     * JsonObject or ChangePasswordArgs, and both return PlayerLoginBaseResponse.
     */
    @POST("Player/ChangePassword")
    Call<PlayerLoginBaseResponse> changePassword(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("Player/ChangePassword")
    Call<PlayerLoginBaseResponse> changePassword(@HeaderMap Map<String, String> headers, @Body ChangePasswordArgs body);

    @POST("Location/ValidatePosition")
    Call<ValidatePositionResponse> ValidatePosition(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("Contest/EntryDetails")
    Call<GetEntryDetails> GetEntryDetails(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("Contest/Standings")
    Call<GetStandings> GetStandings(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    /**
     * This body is an OkHttp RequestBody, sent as it is with its own media type and no Gson
     * conversion.
     */
    @POST("App/CountrySubdivs")
    Call<CountrySubdivsResponse> listCountrySubdivs(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @GET("Contest/ActiveEntries")
    Call<GetActiveEntries> getActiveEntries(@HeaderMap Map<String, String> headers);

    @POST("Contest/SportsPlaySlip")
    Call<GetSportsPlaySlip> GetSportsPlaySlip(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("Contest/CreateSportsBet")
    Call<CreateSportsBetRes> CreateSportsBet(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @GET("Location/LastBetCheckTypeInfo")
    Call<CheckTypeDetailsResponse> getPlayerLastBetCheckTypeInfo(@HeaderMap Map<String, String> headers);

    /**
     * The reply is a bare JSON array of strings, mapped to ArrayList<String>.
     */
    @GET("Location/ConfiguredWiFiNames")
    Call<ArrayList<String>> getConfiguredWiFiNames(@HeaderMap Map<String, String> headers);

    /**
     * Enrollment reuses PXPRedirectDataResponse, the same model as the redirect-data call.
     */
    @POST("VIPPreferred/Enroll")
    Call<PXPRedirectDataResponse> enrollVIPPreferred(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("VIPPreferred/RegisterBankAccount")
    Call<JsonObject> registerVIPPreferredBankAccount(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @GET("VIPPreferred/Info")
    Call<GetVIPPreferredInfoBaseResponse> getVIPPreferredInfo(@HeaderMap Map<String, String> headers);

    @POST("VIPPreferred/Deposit")
    Call<JsonObject> vIPPreferredDeposit(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("VIPPreferred/Withdraw")
    Call<JsonObject> vIPPreferredWithdraw(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @GET("Sightline/DepositInfo")
    Call<SightlineDepositInfoResponse> getSightlineDepositInfo(@HeaderMap Map<String, String> headers);

    /**
     * Deposit returns untyped JSON, while DepositRedirect returns a typed redirect response.
     */
    @POST("PayPal/Deposit")
    Call<JsonObject> payPalDeposit(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("PayPal/DepositRedirect")
    Call<PayPalRedirectResponse> payPalDepositRedirect(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @GET("PayPal/AccountInfo")
    Call<PaypalAccountInfo> payPalAccountInfo(@HeaderMap Map<String, String> headers);

    @POST("PayPal/Withdraw")
    Call<PayPalWithdrawalInitResp> paypalWithdraw(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @POST("PayNearMe/DepositRedirect")
    Call<PayNearMeRedirectResponse> payNearMeDepositRedirect(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    @GET("App/Config")
    Call<ConfigSettings> getConfig(@HeaderMap Map<String, String> headers);

    /**
     * The whole path is the file argument; Retrofit encodes it as one path segment, so a slash in
     * the value is sent encoded rather than as a separator.
     */
    @GET("{file}")
    Call<LocatorApiResponse> initLocatorApi(@HeaderMap Map<String, String> headers, @Path("file") String file);

    /**
     * The batch body and reply are both untyped JsonObjects, so the caller builds and reads their
     * layout.
     */
    @POST("Batch")
    Call<JsonObject> batchRequest(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    /**
     * Like ValidatePosition, a POST with a JsonObject body, but answered with its own response
     * model.
     */
    @POST("Location/ValidateLocationAddress")
    Call<ValidateLocationAddressResponse> validateLocationAddress(@HeaderMap Map<String, String> headers, @Body JsonObject body);
}
