package com.dalmenia.betdroid_lib.pos;

import androidx.annotation.NonNull;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.exceptions.TechnicalError;
import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.network.http.HttpHelper;
import com.dalmenia.betdroid_lib.network.http.HttpResponse;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutParams;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponse;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponseError;
import com.dalmenia.betdroid_lib.pos.earlypayout.EarlyPayout;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.dalmenia.kibana.model.KibanaAPIDetailsEvent;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.turbomanage.httpclient.HttpMethod;
import com.turbomanage.httpclient.ParameterMap;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PosImpl implements Pos {
    private static final String TAG = PosImpl.class.getSimpleName();

    protected static final String CONTENT_TYPE_XML = "application/xml";
    protected static final String CONTENT_TYPE_JSON = "application/json";
    private static final String STATUSCODE_KEY = "statusCode";
    private static final String HLSURL_KEY = "hlsUrl";
    private static final String MSG_KEY = "message";
    private static final String STATUSTXT_KEY = "statusText";

    protected URI apiURIBets;
    protected URI apiURIAccount;
    protected String partnerID;

    /**
     * Posts a JSON body with the partner access id, language, session tokens and gzip accepted,
     * and reports timing and outcome of every call to Kibana. On 200 a session token sent back in
     * the response header replaces the one held by the session.
     */
    private HttpResponse requestWithJSONData(PosSession session, String urlPart, String jsonBody) throws TechnicalError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", CONTENT_TYPE_JSON);
        headers.put("x-bwin-accessId", partnerID);
        headers.put("Accept-Language", BwinLanguage.getLanguagePrefix());
        PosImpl.addTokensToHeader(session, headers);
        headers.put("User-Agent", getUserAgent());
        headers.put("Content-Type", CONTENT_TYPE_JSON);
        headers.put("Accept-Encoding", "gzip");

        long timeStampStart = System.currentTimeMillis();
        KibanaAPIDetailsEvent apiDetailsEvent = new KibanaAPIDetailsEvent();
        if (urlPart != null) {
            apiDetailsEvent.setRequestType(this.getKibanaAPIRequestType(urlPart));
        }

        try {
            URI uri = getURIWithParams(urlPart, new ParameterMap());

            if (uri != null) {
                apiDetailsEvent.setRequestUrl(uri.toString());
            }
            HttpResponse response = HttpHelper.instance().performPost(uri.toString(), CONTENT_TYPE_JSON, jsonBody.getBytes(), headers, null);
            // A null response or status 0 means no HTTP answer was received; this is logged to
            // Kibana and then rethrown as HttpConnectionError by the catch below, which sends a
            // second event for the same failure.
            if (response == null || response.getStatus() == 0) {
                apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart,urlPart,apiDetailsEvent));
                apiDetailsEvent.setErrorMsg("Network error");
                apiDetailsEvent.setResponseStatus("false");
                KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);
                throw new HttpConnectionError("Network error!");
            }
            else {
                Logger.e(TAG, String.format("Statuscode is: %s", response.getStatus()));
                if (response.getStatus() == 200) {
                    apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart, urlPart, apiDetailsEvent));
                    apiDetailsEvent.setResponseStatus("true");
                    apiDetailsEvent.setResponseCode(String.valueOf(response.getStatus()));
                    KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);

                    Map<String, Object> responseHeader = response.getHeaders();
                    if (responseHeader.containsKey("x-bwin-session-token")) {
                        String rawToken = responseHeader.get("x-bwin-session-token").toString();
                        // The header value arrives wrapped in one leading and one trailing
                        // character (a list rendered by toString), so both ends are cut off; e.g.
                        // "[abc]" becomes "abc". A value shorter than two characters would throw
                        // here and be reported as a TechnicalError.
                        String sessionToken = rawToken.substring(1, rawToken.length() - 1);
                        session.updateSessionToken(sessionToken);
                    }
                }
                else {
                    apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart, urlPart, apiDetailsEvent));
                    apiDetailsEvent.setResponseCode(response.getStatus()+"");
                    apiDetailsEvent.setResponseStatus("false");
                    if (response.getBodyAsString() != null) {
                        apiDetailsEvent.setErrorMsg(response.getBodyAsString());
                    }
                    KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);
                }
            }

            return response;
        } catch (HttpConnectionError hce) {
            Logger.e(TAG, hce.getMessage() + hce);
            apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart,urlPart,apiDetailsEvent));
            apiDetailsEvent.setResponseStatus("false");
            apiDetailsEvent.setErrorMsg(hce.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);
            throw new HttpConnectionError(hce);
        } catch (URISyntaxException e) {
            Logger.e(TAG, e.getMessage() + e);
            apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart,urlPart,apiDetailsEvent));
            apiDetailsEvent.setResponseStatus("false");
            apiDetailsEvent.setErrorMsg(e.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);
            throw new HttpConnectionError(e);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage() + e);
            apiDetailsEvent.setApiCallDuration(this.getKibanaApiCallDuration(timeStampStart,urlPart,apiDetailsEvent));
            apiDetailsEvent.setResponseStatus("false");
            apiDetailsEvent.setErrorMsg(e.getMessage());
            KibanaEventTracker.getInstance().sendAPIEvent(apiDetailsEvent);
            throw new TechnicalError(e);
        }
    }

    /**
     * Fetches user data with one retry: a first HttpConnectionError is followed by a 500 ms pause
     * and a second attempt, whose errors propagate to the caller.
     */
    private String sendUserDataRequest(PosSession session) throws ResponseError {
        String resultJSON = null;

        try {
            resultJSON = sendGetRequest(session, "Account.svc/UserData", null, apiURIAccount);
        } catch (HttpConnectionError hce) {
            // retry once after a short pause
            try {
                Thread.sleep(500);
            }catch (InterruptedException e) {}
            resultJSON = sendGetRequest(session, "Account.svc/UserData", null, apiURIAccount);
        }
        return resultJSON;
    }

    private String stripWhitespace(String s) {
        if (s != null) {
            s = s.trim();
        }
        return s;
    }

    /**
     * Resolves a video link from a JSON answer: status 200 with an hlsUrl replaces the url,
     * otherwise the status code and a "message: ..., statusText: ..." summary are stored. Missing
     * fields read as "empty".
     */
    private void updateImgdgeVideolink(VideoData data) {
        try {
            HttpResponse response = HttpHelper.instance().performGet(data.getVideoUrl(), null, null, null, true);
            String responseString = response.getBodyAsString();
            Logger.i(Logger.Type.other, String.format("The responseString string: %s", responseString));

            if (!StringHelper.isEmptyString(responseString)) {
                responseString = responseString.trim();

                JSONObject jsonObject = new JSONObject(responseString);

                int statusCode = jsonObject.getInt(STATUSCODE_KEY);
                if(statusCode == 200 && jsonObject.has(HLSURL_KEY)) {
                    data.setVideoUrl(jsonObject.getString(HLSURL_KEY).trim());
                } else {
                    data.setErrorCode(statusCode);

                    String errorComment = "message: ";
                    if(jsonObject.has(MSG_KEY)) {
                        errorComment += jsonObject.getString(MSG_KEY);
                    } else {
                        errorComment += "empty";
                    }
                    errorComment += ", ";
                    errorComment += "statusText: ";
                    if(jsonObject.has(STATUSTXT_KEY)) {
                        errorComment += jsonObject.getString(STATUSTXT_KEY);
                    } else {
                        errorComment += "empty";
                    }

                    data.setErrorComment( errorComment );
                }
            } else {
                // An empty body carries no status field, so the HTTP status is stored instead.
                data.setErrorCode(response.getStatus());
            }
        } catch (Exception e) {
            data.setErrorCode(401);
            e.printStackTrace();
        }
    }

    /**
     * Reads the url, status and comment from a "token" element in an XML answer. If several token
     * elements appear, the last one wins. Parse errors are only logged and leave the data
     * unchanged.
     */
    private void updateUNASVideolink(VideoData data) {
        XmlPullParserFactory factory;
        XmlPullParser parser;
        String responseString = null;
        try {
            HttpResponse response = HttpHelper.instance().performGet(data.getVideoUrl(), null, null, null, true);
            responseString = response.getBodyAsString().trim();
            Logger.e(Logger.Type.className, String.format("The responseString string: %s", responseString));
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(responseString));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("token")) {
                    data.setVideoUrl(parser.getAttributeValue(null, "url"));
                    // A missing or non-numeric status attribute throws here, after the url has
                    // already been replaced, and is caught by the generic handler below.
                    data.setErrorCode(Integer.valueOf(parser.getAttributeValue(null, "status")));
                    data.setErrorComment(parser.getAttributeValue(null, "comment"));
                }

                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e) {
            Logger.e(Logger.Type.className, String.format("The responseString string: %s", responseString));
        }
        catch (IOException e) {
            Logger.e(Logger.Type.className, String.format("The response string not valid: %s", responseString));
        }
        catch (Exception e) {
            Logger.e(Logger.Type.className, String.format("The response string not valid: %s", responseString));
        }
    }

    /**
     * Handles two answer shapes: an HTML body whose text before the first comment is an error
     * keyword mapped to an error code, and an XML body listing players, from which the launch code
     * of the entry aliased "iPhonewab" becomes the video url.
     */
    private void updateVideoPerformlink(VideoData data) {
        XmlPullParserFactory factory;
        XmlPullParser parser;
        String responseString = null;
        try {
            HttpResponse response = HttpHelper.instance().performGet(data.getVideoUrl(), null, null, null, true);
            // Content-Type is expected as a list of values; a missing header fails here and is
            // only logged.
            List<String> contentTypeHeaders = (List<String>) response.getHeaders().get("Content-Type");
            String contentType = contentTypeHeaders.get(0);
            responseString = response.getBodyAsString().trim();
            boolean is_html = contentType.equalsIgnoreCase("text/html");
            if (is_html) {
                // Only the part before "<!--" is the keyword; e.g. "geoblocked<!-- x -->" yields
                // "geoblocked". Unknown keywords fall back to code 1.
                String error_comment = responseString.split("<!--")[0].trim();
                data.setErrorComment(error_comment);
                if (error_comment.equalsIgnoreCase("geoblocked")) {
                    data.setErrorCode(-1);
                } else if (error_comment.equalsIgnoreCase("invalideventid")) {
                    data.setErrorCode(1);
                } else if (error_comment.equalsIgnoreCase("eventover")) {
                    data.setErrorCode(1);
                } else if (error_comment.equalsIgnoreCase("noencoder")) {
                    data.setErrorCode(1);
                } else if (error_comment.equalsIgnoreCase("invalidkey")) {
                    data.setErrorCode(-4);
                } else if (error_comment.equalsIgnoreCase("invalidpartnerid")) {
                    data.setErrorCode(-4);
                } else if (error_comment.equalsIgnoreCase("eventnotstarted")) {
                    data.setErrorCode(1);
                } else if (error_comment.equalsIgnoreCase("fairusebreach")) {
                    data.setErrorCode(1);
                } else {
                    data.setErrorCode(1);
                }
                Logger.e(Logger.Type.className, String.format("PosImpl.updateVideoPerformlink error: %s", error_comment));
            }
            // Parsing runs even for HTML bodies; if that fails the exception is only logged, so
            // the error code set above is kept.
            boolean foundIphone = false;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();

            parser.setInput(new StringReader(responseString));
            int eventType = parser.getEventType();
            while(eventType != XmlPullParser.END_DOCUMENT) {
                // Event 2 is START_TAG and 4 is TEXT. The alias text is read right after its start
                // tag, and once found, the next streamLaunchCode element supplies the url and the
                // loop stops.
                if (eventType == 2 && parser.getName().equals("playerAlias")) {
                    eventType = parser.next();
                    if (eventType == 4 && parser.getText().equals("iPhonewab")) {
                        foundIphone = true;
                    }
                }
                if (foundIphone && eventType == 2 && parser.getName().equals("streamLaunchCode")) {
                    eventType = parser.next();
                    data.setVideoUrl(parser.getText().trim());
                    break;
                }
                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e) {
            Logger.e(Logger.Type.className, String.format("The responseString string: \n %s", responseString));
        }
        catch (IOException e) {
            Logger.e(Logger.Type.className, String.format("The response string not valid: \n %s", responseString));
        }
        catch (Exception e) {
            Logger.e(Logger.Type.className, String.format("The response string not valid: \n %s", responseString));
        }
    }

    /**
     * Accept Terms And Conditions
     *
     * Parse the arguments into the json string { "version":versionId }
     *
     * @param session sessionToken - pos parameter
     * @param versionId - api parameter (TacVersion)
     * @return true or false is t&c was accepted successfully
     */
    @Override
    public boolean acceptTermsAndConditions(PosSession session, String tacId, long versionId) {
        // Only ResponseError and other exceptions lead to false; a completed post counts as
        // accepted regardless of the body.
        boolean isTaCAccepted = false;
        try {
            sendPostRequest(session,
                    String.format("Community.svc/Tac/%s/Accept", tacId),
                    CONTENT_TYPE_JSON,
                    String.format("{ \"version\":%s }", versionId),
                    apiURIBets);
            isTaCAccepted = true;
        }
        catch (ResponseError re)  {
            Logger.e(Logger.Type.Request, "acceptTermsAndConditions ResponseError"+re.errorCode +" "+re.errorMessage);
            isTaCAccepted = false;
        }
        catch (Exception e) {
            Logger.e(e);
        }
        return isTaCAccepted;
    }

    @Override
    public Userdata addAdditionalInfoToUserData(PosSession session, Userdata userdata) {
        fillUserData(session, userdata, false);
        return userdata;
    }

    @NonNull
    public LoginResponse autoLogin(String ssoToken) {
        String resultJSON;
        LoginResponse response;

        // The token is inserted without JSON escaping, so a quote in it would break the request
        // body.
        String autoLoginRequestData = String.format(
                "{\"ssoToken\":\"%s\", \"language\":\"%s\"}",
                ssoToken, BwinLanguage.getLanguagePrefix());
        try {
            resultJSON = requestJSON(
                    null, "Authentication.svc/AutoLogin", CONTENT_TYPE_JSON, autoLoginRequestData, HttpMethod.POST, apiURIAccount);
            response = makeLoginResponse(resultJSON);
        }
        catch (JSONException e) {
            response = makeErrorLoginResponse(e);
        }
        catch (ResponseError re) {
            response = makeErrorLoginResponse(re);
        }
        catch (Exception e) {
            Logger.e(TAG, "In autoLogin method" + e);
            response = makeErrorLoginResponse(e);
        }

        return response;
    }
    /**
     * Batch send request
     * @return map - keys are entry ids, value is associated JSONData
     */
    public HashMap<String, JSONObject> batchRequest(PosSession session, URI apiUri, Tuple.AB<String,String>... uriPairs) {

        // Builds an XML batch of GET entries, one per (id, relativeUri) pair; values are inserted
        // without XML escaping.
        StringBuilder sbRequest = new StringBuilder();
        sbRequest.append("<Batch>");
        for (Tuple.AB<String,String> uriPair : uriPairs) {
            sbRequest.append("<Entry id=\"").append(uriPair.a).append("\" ")
            .append("method=\"GET\" ").append("relativeUri=\"")
            .append(uriPair.b).append("\"")
            .append("/>");
        }
        sbRequest.append("</Batch>");
        try {
            String responseString =
                    sendPostRequest(session, "Batch.svc/", "application/xml", sbRequest.toString(), apiUri);
            JSONObject wholeBatch = new JSONObject(responseString);

            HashMap<String, JSONObject> result = new HashMap<>(uriPairs.length);

            JSONArray entries = wholeBatch.getJSONArray("Entries");

            for (int i = 0; i < entries.length(); ++i) {
                JSONObject singleEntryObj = entries.getJSONObject(i);

                // Entries carrying an Error object are still put into the result under their id
                // and only logged; callers must check each entry.
                result.put(singleEntryObj.getString("id"), singleEntryObj);
                if (singleEntryObj.has("Error")) {
                    Logger.e(TAG, "apiUri="+apiUri + " id="+singleEntryObj.getString("id") + " Error=" + singleEntryObj.getJSONObject("Error"));
                }
            }
            return result;
        }
        catch (ResponseError re) {
        }
        catch (JSONException jsone) {
            Logger.e(TAG, String.format("Parse JSON error: %s", jsone.getMessage()) + jsone);
        }
        catch (Exception e) {
            Logger.e(TAG, e.getMessage() + e);
        }
        // Null is returned for any failure, including a ResponseError that is swallowed without
        // logging.
        return null;
    }

    public boolean callRcpuUpdate(PosSession session, String paramStr) throws HttpConnectionError, ResponseError {

        boolean success = false;
        try {
            String responseString = sendPostRequest(session, paramStr, "application/json", "", apiURIAccount);

            // Success means only that some body came back; HTTP and response errors are rethrown
            // while other exceptions yield false.
            if (responseString != null) {
                success = true;
            }
        } catch (HttpConnectionError hce) {
            throw hce;
        } catch (ResponseError re) {
            throw re;
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    public boolean cancelWorkFlow(PosSession session) {
        boolean cancelSuccess = false;
        try {
            requestJSON(session, "Authentication.svc/CancelWorkflows", "", HttpMethod.POST, apiURIAccount);
            cancelSuccess = true;
        }
        catch(ResponseError e){
            Logger.e(TAG, "In cancelWorkFlow() method : ResponseError"+e);
        }
        return cancelSuccess;
    }

    public CashOutResponse cashOutNow(PosSession session, CashOutParams data) {
        CashOutResponse mResponse = null;
        StringBuilder xmlSb = new StringBuilder();
        // Builds a single-bet payout request. Only the value 2 selects AcceptAnyChanges; any other
        // value accepts only a higher payout.
        xmlSb.append("<PayoutRequest requestId=").append('"').append(data.getUUID()).append('"').append('>');
        xmlSb.append("<Bet key=").append('"').append('1').append('"').append('>');
        xmlSb.append("<BetNumber>").append(data.getBetNumber()).append("</BetNumber>");
        if (data.isAcceptAnyChanges() == 2) {
            xmlSb.append("<AcceptanceMode>AcceptAnyChanges</AcceptanceMode>");
        } else {
            xmlSb.append("<AcceptanceMode>AcceptHigherPayoutAmount</AcceptanceMode>");
        }
        xmlSb.append("<ExpectedPayout>").append(data.getEarlyPayoutValue()).append("</ExpectedPayout>");
        xmlSb.append("</Bet>").append("</PayoutRequest>");

        try {
            mResponse = getCashOutResponse(sendPostRequest(session, "EarlyPayout.svc/?lang=" + BwinLanguage.getLanguagePrefix() + "&includeErrorMessages=true", CONTENT_TYPE_XML, xmlSb.toString(), apiURIBets));
        } catch (ResponseError e) {
            CashOutResponseError responseError = new CashOutResponseError();
            responseError.setType("invalid_status_code_or_response_data_message");
            mResponse = new CashOutResponse("PayoutFailed", responseError);
        } catch (Exception e) {
            CashOutResponseError responseError = new CashOutResponseError();
            responseError.setType("invalid_status_code_or_response_data_message");
            mResponse = new CashOutResponse("PayoutFailed", responseError);
        }

        return mResponse;
    }

    public List<EarlyPayout> checkPayoutByBetNumber(PosSession session, List<String> betNumberList) {

        StringBuilder xmlRequest = new StringBuilder();
        // forming xml request for bet numbers
        for(String betNumber : betNumberList){

            // Null and blank bet numbers are skipped; if none remain, no request is sent and null
            // is returned.
            if(betNumber != null && !betNumber.trim().isEmpty()) {

                xmlRequest.append("<BetNumber>");
                xmlRequest.append(betNumber.trim());
                xmlRequest.append("</BetNumber>");
            }

        }
        if(xmlRequest.length() > 0){

            StringBuilder sb = new StringBuilder();
            sb.append("<CheckPossibleEarlyPayoutByBetNumber>")
                    .append(xmlRequest.toString())
                    .append("</CheckPossibleEarlyPayoutByBetNumber>");

            try {
                // sending request for getting payout details
                String responseString = sendPostRequest(session, "EarlyPayout.svc/CheckPayoutByBetNumber",
                        CONTENT_TYPE_XML, sb.toString(), apiURIBets);
                JSONObject responseJSON = new JSONObject(responseString);
                JSONArray earlyPayoutList = responseJSON.getJSONArray("EarlyPayouts");
                List<EarlyPayout> list = new ArrayList<>();

                // parsing response
                for(int i=0;i<earlyPayoutList.length();i++){

                    JSONObject jsonObject = earlyPayoutList.getJSONObject(i);

                    EarlyPayout payout = new EarlyPayout();
                    payout.setBetNumber(jsonObject.getString("betNumber"));
                    payout.setEarlyPayoutPossible(jsonObject.getBoolean("earlyPayoutPossible"));
                    payout.setEarlyPayoutValue(jsonObject.getDouble("earlyPayoutValue"));

                    JSONArray errorArray = jsonObject.getJSONArray("earlyPayoutErrors");
                    for(int j=0;j<errorArray.length();j++){

                        JSONObject errorObject = errorArray.getJSONObject(j);
                        // Only the type of the last error in the array is kept on the payout.
                        payout.setErrorType(errorObject.getString("__type"));
                    }

                    list.add(payout);
                }

                return list;
            }catch (ResponseError re){
                Logger.e(TAG, "Exception in checkPayoutByBetNumber"+re);
            }catch (Exception e) {
                Logger.e(TAG, "Exception in checkPayoutByBetNumber" + e);
            }

        }

        // Null covers both "nothing to check" and any request or parsing failure.
        return null;
    }

    public CashOutResponse checkPendingPayOut(PosSession session, String refId) {
        CashOutResponse mResponse = null;
        try {
            mResponse = getCashOutResponse(sendGetRequest(session,
                    "EarlyPayout.svc/" + refId + "?lang=" + BwinLanguage.getLanguagePrefix() + "&includeErrorMessages=true", null, apiURIBets));
        } catch (ResponseError e) {
            CashOutResponseError responseError = new CashOutResponseError();
            responseError.setType("invalid_status_code_or_response_data_message");
            mResponse = new CashOutResponse("PayoutFailed", responseError);
        } catch (Exception e) {
            CashOutResponseError responseError = new CashOutResponseError();
            responseError.setType("invalid_status_code_or_response_data_message");
            mResponse = new CashOutResponse("PayoutFailed", responseError);
        }
        return mResponse;
    }

    public boolean checkScreenNameAvailability(PosSession session, String screenName) throws HttpConnectionError, ResponseError {
        String safeScreenName;
        try {
            // The name is UTF-8 URL encoded before being added as the "name" parameter.
            safeScreenName = HttpHelper.getUTF8EncodedURL(screenName);
        } catch (UnsupportedEncodingException e) {
            throw new ResponseError(0, 0, e.getMessage(), "");
        }

        ParameterMap params = new ParameterMap();
        params.add("name", safeScreenName);
        sendGetRequest(session, "Account.svc/CheckScreenName", null, apiURIAccount, params);

        // Always true when no exception occurs; an unavailable name is signalled only by the
        // request throwing.
        return true;
    }
}
