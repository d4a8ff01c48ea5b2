package com.dalmenia.betdroid_lib.pos;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.exceptions.DataRefreshException;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.exceptions.TechnicalError;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.network.http.HttpHelper;
import com.dalmenia.betdroid_lib.network.http.HttpResponse;
import com.dalmenia.betdroid_lib.search.jackson.ResponseParser;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.settings.NotificationOptions;
import com.dalmenia.betdroid_lib.util.EmailData;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.kibana.model.KibanaAPIDetailsEvent;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.turbomanage.httpclient.HttpMethod;
import com.turbomanage.httpclient.ParameterMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class PosImpl implements Pos {

    private static final String TAG;

    protected URI apiURIBets;
    protected URI apiURIAccount;


    protected String userAgent;

    public boolean registerForPushNotifications(PosSession session, String token, String deviceId) {
        // Push registration is only attempted for the sports product; every other product gets
        // false without a request.
        if (!BetdroidApplication.instance().getBrandConfig().getPlayerMetricsProductName().
                equalsIgnoreCase("SPORTS")) {
            return false;
        }

        try {
            boolean result;

            StringBuilder builder = new StringBuilder("{");
            builder.append("\"deviceToken\":\"" + token + "\",");
            // The configured sub label takes priority; the string resource is used only when the
            // configured value is null or empty.
            builder.append("\"subLabel\":\"" + (!TextUtils.isEmpty(AppConfig.instance().getFeaturesConfig().getCnsSubLabel1()) ?
                    AppConfig.instance().getFeaturesConfig().getCnsSubLabel1() : BetdroidApplication.instance().getString(R.string.label_sub_name)) + "\",");
            builder.append("\"deviceType\":3,");
            builder.append("\"deviceId\":\"" + deviceId + "\",");
            builder.append("\"appVersionCode\":\"" + Prefs.getVersionCode(BetdroidApplication.instance()) + "\"");
            builder.append("}");

            HttpResponse response = requestWithJSONData(
                    session,
                    apiURIAccount.toString() + "Notification.svc/Subscription",
                    builder.toString());

            // Only status 200 counts as success; any other status returns false rather than
            // throwing.
            result = (response.getStatus() == 200);
            return result;
        } catch (HttpConnectionError e) {
            Logger.e(TAG, "In registerForPushNotifications method" + e);
            return false;
        } catch (TechnicalError e) {
            Logger.e(TAG, "In registerForPushNotifications method" + e);
            return false;
        }
    }

    //--------------------------Networking----------------------------------

    public String requestJSONInit(@NonNull String subUrl, final String contentType,
                                  final String payload, HttpMethod method,
                                  @NonNull URI apiURI, ParameterMap params,
                                  ResponseParser responseParser)
            throws ResponseError {

        Map<String, String> headerMap = getHeadersMapInit(contentType);


        try {
            URI uri = getURIWithParams(apiURI.toString() + subUrl, params);

            HttpResponse response = null;

            // Two attempts in total; a null response or status 0 is treated as a connection
            // failure and retried, any real HTTP status ends the loop.
            int count = 2;

            while (count > 0) {
                if (method == HttpMethod.GET) {
                    response = HttpHelper.instance().performGet(uri.toString(),
                            headerMap, null, responseParser, null);
                } else if (method == HttpMethod.POST) {
                    response = HttpHelper.instance().performPost(uri.toString(),
                            contentType, payload.getBytes(), headerMap, responseParser);
                }


                if (response != null && response.getStatus() != 0) {
                    break;
                }
                count--;
            }

            // After the retries, a missing response or status 0 is reported as HttpConnectionError
            // rather than a server error.
            if (response == null || response.getStatus() == 0) {
                throw new HttpConnectionError("Network error!");
            }

            Logger.e(TAG, String.format("Statuscode is: %s", response.getStatus()));
            if (response.getStatus() != HttpURLConnection.HTTP_OK) {

                ResponseError re = new ResponseError(response);

                // An invalid security token is turned into NotLoggedInException so callers can
                // tell a lost session from other server errors.
                if (re.isCausedByInvalidSecurityToken()) {
                    throw new NotLoggedInException(re.errorCode + " " + re.errorMessage);
                } else {
                    throw re;
                }
            }

            response.getHeaders();

            return response.getBodyAsString();
        } catch (ResponseError re) {
            throw re;
        } catch (HttpConnectionError hce) {
            throw hce;
        } catch (URISyntaxException ex) {
            throw new HttpConnectionError(ex);
        } catch (Exception ex) {
            throw new DataRefreshException(ex);
        }
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String requestJSONPrelogin(@NonNull String subUrl, final String contentType,
                                      final String payload, HttpMethod method,
                                      @NonNull URI apiURI, ParameterMap params,
                                      ResponseParser responseParser)
            throws ResponseError {

        Map<String, String> headerMap = getHeadersMapPreLogin(contentType);

        // Taken before the request so the reported duration includes all retries.
        long startTime = System.currentTimeMillis();
        KibanaAPIDetailsEvent event = new KibanaAPIDetailsEvent();

        if (subUrl != null) {
            String requestType = getKibanaAPIRequestType(subUrl);
            event.setRequestType(requestType);
        }

        try {
            URI uri = getURIWithParams(apiURI.toString() + subUrl, params);
            if (uri != null) {
                event.setRequestUrl(uri.toString());
            }

            HttpResponse response = null;

            int count = 4;

            while (count > 0) {
                if (method == HttpMethod.GET) {
                    response = HttpHelper.instance().performGet(uri.toString(),
                            headerMap, null, responseParser, null);
                } else if (method == HttpMethod.POST) {
                    response = HttpHelper.instance().performPost(uri.toString(),
                            contentType, payload.getBytes(), headerMap, responseParser);
                }


                Logger.e("ipaddress-", response.toString() + "response-inside");

                // The loop only leaves early on a non-zero status; a status of 0 counts as no
                // response and triggers another attempt, up to four in all.
                if (response.getStatus() != 0) {
                    // The retry count is computed as 2 minus the remaining attempts, so with four
                    // attempts it reads 0 on a first-try success and goes negative as attempts are
                    // used (for example 2 - 3 = -1 after one failure).
                    event.setRetriesCount(String.valueOf(2 - count));
                    break;
                }
                count--;
                event.setRetriesCount(String.valueOf(2 - count));

            }

            if (response == null || response.getStatus() == 0) {
                String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
                event.setApiCallDuration(apiCallDuration);
                event.setErrorMsg("Network error");
                event.setResponseStatus("false");
                KibanaEventTracker.getInstance().sendAPIEvent(event);
                throw new HttpConnectionError("Network error!");
            }

            Logger.e(TAG, String.format("Statuscode is: %s", response.getStatus()));
            if (response.getStatus() != HttpURLConnection.HTTP_OK) {


                // A 404 is returned to the caller as a normal body rather than raised, and no
                // analytics event is sent for it.
                if (response.getStatus() == 404) {
                    return response.getBodyAsString();
                }

                ResponseError re = new ResponseError(response);

                // An invalid security token becomes NotLoggedInException, which is thrown without
                // an analytics event being sent from this branch.
                if (re.isCausedByInvalidSecurityToken()) {
                    throw new NotLoggedInException(re.errorCode + " " + re.errorMessage);
                } else {
                    String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
                    event.setApiCallDuration(apiCallDuration);
                    if (re.errorMessage != null) {
                        event.setErrorMsg(re.errorMessage);
                    }
                    event.setResponseStatus("false");
                    KibanaEventTracker.getInstance().sendAPIEvent(event);
                    throw re;
                }
            }
            String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
            event.setApiCallDuration(apiCallDuration);
            event.setResponseStatus("true");
            event.setResponseCode(String.valueOf(response.getStatus()));
            KibanaEventTracker.getInstance().sendAPIEvent(event);

            // Each path out of this method sends exactly one analytics event with the call
            // duration and a success flag, except the 404 return and the not-logged-in case.
            return response.getBodyAsString();
        } catch (ResponseError re) {
            String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
            event.setApiCallDuration(apiCallDuration);
            event.setResponseStatus("false");
            event.setErrorMsg(re.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(event);
            throw re;
        } catch (HttpConnectionError hce) {
            String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
            event.setApiCallDuration(apiCallDuration);
            event.setResponseStatus("false");
            event.setErrorMsg(hce.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(event);
            throw hce;
        } catch (URISyntaxException ex) {
            String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
            event.setApiCallDuration(apiCallDuration);
            event.setResponseStatus("false");
            event.setErrorMsg(ex.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(event);
            throw new HttpConnectionError(ex);
        } catch (Exception ex) {
            String apiCallDuration = getKibanaApiCallDuration(startTime, subUrl, event);
            event.setApiCallDuration(apiCallDuration);
            event.setResponseStatus("false");
            event.setErrorMsg(ex.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(event);
            throw new DataRefreshException(ex);
        }
    }

    @Override
    public boolean sendEmail(PosSession session, EmailData emailData) {
        // A null email is a caller error and is thrown, while any failure while sending is logged
        // and reported as false.
        if (emailData == null) {
            throw new IllegalArgumentException("Email data must be no empty");
        }
        try {
            sendPostRequest(session, "Mailing.svc/Send", "application/json",
                    emailData.getJson(), apiURIAccount);
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "Response error while sending email " + e);
            return false;
        }
    }

    public String sendGetRequestInit(String url, String sessionCookie, URI apiURI) throws ResponseError {

        return requestJSONInit(url, "application/xml", sessionCookie, HttpMethod.GET,
                apiURI, new ParameterMap(), null);
    }

    public String sendGetRequestPreLogin(String url, String sessionCookie, URI apiURI) throws ResponseError {

        return requestJSONPrelogin(url, "application/json", sessionCookie, HttpMethod.GET,
                apiURI, new ParameterMap(), null);
    }

    public String sendSLLAnswers(PosSession session, Map<String, String> answersMap) throws ResponseError {

        String answer = getSLLAnswerXML(answersMap);

        try {
            return sendPostRequest(session, "Account.svc/SllQuestions", "application/xml",
                    answer, apiURIBets);
        } catch (ResponseError responseError) {
            Logger.e(TAG, "In sendSLLAnswers() method : ResponseError" + responseError);
            throw responseError;
        }

    }

    public boolean setScreenName(PosSession session, String screenName) throws HttpConnectionError, ResponseError {
        try {
            // The screen name is HTML-encoded so quotes and angle brackets cannot break the XML
            // attribute.
            String xmlBody = String.format("<ScreenName name=\"%s\"/>",
                    screenName == null ? null : TextUtils.htmlEncode(screenName));
            String response = sendPostRequest(session, "/Account.svc/ScreenName",
                    "application/xml", xmlBody, apiURIAccount);

            // A non-null body means success; other errors besides connection and response errors
            // are reported as false.
            return response != null;
        } catch (HttpConnectionError hce) {
            throw hce;
        } catch (ResponseError re) {
            throw re;
        } catch (Exception e) {
            return false;
        }
    }

    // -------------------------Betting Settings----------------------------------------

    @Override
    public boolean setUserSettings(PosSession session, BettingSettings userSettings) {

        StringBuilder builder = new StringBuilder();

        String stakesXML = createSettingEntryXML("betslipDefaultStake", userSettings.getUserStakes().getDefaultStakeAsString());
        String predefinedStakesXML = createSettingEntryXML("betslipAdditionalStakes", userSettings.getUserStakes().getPredefinedStakesPosValue());
        String notificationSMSXML = createSettingEntryXML("betslipNotification.betslipNotificationSMS",
                userSettings.getNotificationOptions().isSMSEnabled() ? "1": "0");
        String notificationEmailXML = createSettingEntryXML("betslipNotification.betslipNotificationEmail",
                userSettings.getNotificationOptions().isEmailEnabled() ? "1": "0");
        // This value is written as "true" or "false", while the other flags here use "1" or "0".
        String acceptAnyOddsXML = createSettingEntryXML("acceptEPValueChanges", String.valueOf(userSettings.isAcceptAnyPayouts()));
        String skipBetPlacementOptions = createSettingEntryXML("mobileBetSlipNextButtonSkipDisplay",
                        userSettings.skipBetPlacementOptions() ? "1": "0");

        // The settings are sent as one XML document; the order of entries matches the order they
        // are built above.
        builder.append("<Settings>");
        builder.append(stakesXML);
        builder.append(predefinedStakesXML);
        builder.append(notificationSMSXML);
        builder.append(notificationEmailXML);
        builder.append(acceptAnyOddsXML);
        builder.append(skipBetPlacementOptions);

        builder.append("</Settings>");

        return postUserSettings(session, builder.toString());
    }

    // -------------------------Betting Notification----------------------------------------

    /**
     * @param sessionCookie betslipID
     */
    @Override
    public SMSNotificationData.SetupResult setupNotification(PosSession session, Userdata userdata,
                                                                              NotificationOptions notificationOptions,
                                                                              String sessionCookie) {

        try {
            // Boolean options are written as JSON literals without quotes, while phone fields and
            // the betslip number are quoted strings.
            String postJson = "{\"Notification\":{\"PushNotification\":{\"notifyPerBetSlip\":" + notificationOptions.isPushEnabled()
                                + ",\"notifyPerResult\":false},\"betSlipNumber\":" + "\""+ sessionCookie + "\","
                                + "\"countryPreDial\":\"" + userdata.getPhoneCountryCode() + "\","
                                + "\"operatorPreDial\":\"" + "" + "\","
                                + "\"subscriberNumber\":\"" + userdata.getPhoneNumber() + "\","
                                + "\"notifyViaEmail\":" + notificationOptions.isEmailEnabled() + ","
                                + "\"notifyViaSms\":" + notificationOptions.isSMSEnabled() + "}}";

            HttpResponse response = requestWithJSONData(session,
                    apiURIBets.toString() + "BetPlacement.svc/Notification",
                    postJson);


            if (response != null) {
                // A body without a "Notification" object or its "success" and "type" fields raises
                // JSONException and ends as UknownError.
                JSONObject notificationResult = (new JSONObject(response.getBodyAsString())).getJSONObject("Notification");
                boolean isSuccess = notificationResult.getBoolean("success");
                String result = notificationResult.getString("type");
                if (isSuccess) {
                    return SMSNotificationData.SetupResult.NoError;
                } else {
                    // On failure the server's "type" string is mapped to a specific setup result.
                    return SMSNotificationData.getSetupResult(result);
                }
            }
            return SMSNotificationData.SetupResult.UknownError;
        } catch (HttpConnectionError ex) {
            return SMSNotificationData.SetupResult.UknownError;
        } catch (TechnicalError ex) {
            return SMSNotificationData.SetupResult.UknownError;
        } catch (JSONException ex) {
            return SMSNotificationData.SetupResult.UknownError;
        }

    }

    /**
     * @param document file document
     * @param documentTypeId document type id
     * @param source export source
     */
    @Override
    public String uploadFile(PosSession session, @NonNull File document,
                             String documentTypeId, String source, String comments) {

        JSONObject json = new JSONObject();
        try {

            // The buffer size is taken from the file length, so the file is assumed to fit in an
            // int-sized array.
            byte[] binaryData = new byte[(int) document.length()];

            InputStream inputStream = new FileInputStream(document);
            inputStream.read(binaryData);
            inputStream.close();

            String encodedDocument = Base64.encodeToString(binaryData, Base64.DEFAULT);

            String documentName = document.getName();
            // Every character other than letters, digits, dot and hyphen becomes an underscore, so
            // "my file(1).pdf" is sent as "my_file_1_.pdf".
            String patterForReplace = "[^a-zA-Z0-9.-]";
            String newDocumentName = documentName.replaceAll(patterForReplace, "_");


            json.put("name", newDocumentName);
            json.put("documentTypeId", documentTypeId);
            json.put("source", source);
            json.put("comments", comments);
            json.put("data", encodedDocument);

            sendPostRequest(session, "/Upload.svc/Document", "application/json",
                    json.toString(), apiURIAccount);
            return "success";

        } catch (HttpConnectionError ex) {
            ex.printStackTrace();
            return "no_connection";
        } catch (JSONException e) {
            e.printStackTrace();
            return "failed";
        } catch (ResponseError responseError) {
            responseError.printStackTrace();
            // A server error is reported to the caller as its numeric error code in string form,
            // unlike the fixed words used for other failures.
            return String.valueOf(responseError.errorCode);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "file_not_found";
        } catch (IOException e) {
            e.printStackTrace();
            return "failed";
        } catch (NotLoggedInException ex) {
            ex.printStackTrace();
            return "failed";
        } catch (DataRefreshException ex) {
            ex.printStackTrace();
            return "failed";
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
