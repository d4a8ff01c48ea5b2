/*
 * Turns a login JSON string into an immutable result. build parses the string once with Gson into
 * the private JsonVO, and the constructor copies those fields and derives the sub-error code and
 * the KYC flag. build then parses the same string again with org.json to fill the name identifier,
 * balance and currency, which Gson does not map. Those fields are assigned after construction, so
 * they are non-final.
 */
package com.pos.gvc.gvclibrary.model;

import com.google.gson.Gson;
import com.pos.gvc.gvclibrary.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PosApiLoginResponse {

    /**
     * Zero means no error: the code field is compared with it before looking for a sub-error code.
     */
    public static final int WORKFLOW_NONE = 0;
    /**
     * Claim key matched exactly in the ClaimValues array to find the name identifier.
     */
    public static final String NAME_IDENTIFIER_KEY = "http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier";
    public static final String DISPLAY_PROFILE_UPDATE_PAGE = "DISPLAY_PROFILE_UPDATE_PAGE";
    public static final String AAMSTO = "AAMSTO";


    /**
     * Gson target whose field names must equal the JSON keys, including the capital P in
     * PostLoginValues. Missing keys give null, false or 0.
     */
    private static class JsonVO {
        protected String accountId;
        protected boolean realPlayer;
        protected String sessionToken;
        protected String ssoToken;
        protected String userToken;
        protected String userName;
        protected String screenName;
        protected String language;
        protected String lastLoginUTC;
        protected int workflowType;
        protected String superCookie;
        int code;
        protected String message;
        List<Map> values;
        protected List<Map> PostLoginValues;

    }

    public final String accountId;
    public final boolean realPlayer;
    public final String sessionToken;
    public final String ssoToken;
    public final String userToken;
    /**
     * Left non-final, unlike its neighbours, so callers can replace the user name after parsing.
     */
    public String userName;
    public final String screenName;
    public final String language;
    public final String lastLoginUTC;
    public final int workflowType;
    public final String superCookie;
    /**
     * Holds the raw JSON code; 0 means no error.
     */
    public final int errorCode;
    public final int subErrorCode;
    public final String errorMessage;
    public Object accountBalance;
    public Object accountCurrency;
    public String nameIdentifier;
    /**
     * Stays false when PostLoginValues is absent or empty.
     */
    public boolean needKYCData;

    private PosApiLoginResponse(JsonVO jsonVO) {

        this.accountId = jsonVO.accountId;
        this.realPlayer = jsonVO.realPlayer;
        this.sessionToken = jsonVO.sessionToken;
        this.ssoToken = jsonVO.ssoToken;
        this.userToken = jsonVO.userToken;
        this.userName = jsonVO.userName;
        this.screenName = jsonVO.screenName;
        this.language = jsonVO.language;
        this.lastLoginUTC = jsonVO.lastLoginUTC;
        this.workflowType = jsonVO.workflowType;
        this.superCookie = jsonVO.superCookie;


        // Parse SubErrorCode from the first entry of values
        int errorCode = 0;
        // Only the first entry of values is checked, and only when code is nonzero. For example,
        // code 600 with values [{Key: SubErrorCode, Value: "101"}] gives errorCode 600 and
        // subErrorCode 101. A non-numeric or missing Value makes Integer.valueOf throw
        // NumberFormatException out of build.
        if (jsonVO.code != PosApiLoginResponse.WORKFLOW_NONE
                && jsonVO.values != null && jsonVO.values.size() > 0) {
            Map valuesMap = jsonVO.values.get(0);
            String key = (String) valuesMap.get("Key");
            if (key != null && key.equals("SubErrorCode")) {
                // The cast requires the JSON Value to be a string; a numeric JSON value would
                // arrive from Gson as a Double.
                String value = (String) valuesMap.get("Value");
                errorCode = Integer.valueOf(value);
            }
        }

        this.errorCode = jsonVO.code;
        this.subErrorCode = errorCode;

        this.errorMessage = jsonVO.message;

        List<Map> postLoginValues = jsonVO.PostLoginValues;
        if (postLoginValues != null && !postLoginValues.isEmpty()) {
            // Entries with an empty key or value are dropped. When a key repeats, the later entry
            // wins.
            HashMap<String, String> valuesMap = new HashMap<>();
            for (Map postLoginValue : postLoginValues) {
                String key = (String) postLoginValue.get("Key");
                String value = (String) postLoginValue.get("Value");
                if (!Utils.isNullOrEmpty(key) && !Utils.isNullOrEmpty(value)) {
                    valuesMap.put(key, value);
                }
            }
            boolean displayProfileUpdatePage = false;
            boolean aamsto = false;

            if (valuesMap.containsKey(PosApiLoginResponse.DISPLAY_PROFILE_UPDATE_PAGE)) {
                // parseBoolean is true only for "true" in any letter case; any other text counts
                // as false.
                displayProfileUpdatePage = Boolean.parseBoolean(valuesMap.get(PosApiLoginResponse.DISPLAY_PROFILE_UPDATE_PAGE));
            }
            if (valuesMap.containsKey(PosApiLoginResponse.AAMSTO)) {
                aamsto = Boolean.parseBoolean(valuesMap.get(PosApiLoginResponse.AAMSTO));
            }
            // KYC data is needed only when neither flag is true. For example, AAMSTO "true" makes
            // this false, while both flags absent makes it true.
            this.needKYCData = !displayProfileUpdatePage && !aamsto;
        }
    }

    /**
     * The constructor must run before the three parsers, because they fill fields it leaves unset.
     */
    public static PosApiLoginResponse build(String data) {
        JsonVO jsonVO = new Gson().fromJson(data, PosApiLoginResponse.JsonVO.class);
        PosApiLoginResponse posApiLoginResponse = new PosApiLoginResponse(jsonVO);
        posApiLoginResponse.nameIdentifier = parseNameIdentifier(data);
        posApiLoginResponse.accountBalance = parseBalanceData(data, "accountBalance");
        posApiLoginResponse.accountCurrency = parseBalanceData(data, "accountCurrency");
        return posApiLoginResponse;
    }

    /**
     * Returns the raw org.json value, which may be a Number, a String or another JSON type.
     * Returns null when Balance or the property is missing, because the exception is caught.
     */
    private static Object parseBalanceData(String data, String property) {
        try {
            JSONObject dataJSONObject = new JSONObject(data);
            JSONObject con = dataJSONObject.getJSONObject("Balance");
            return con.get(property);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String parseNameIdentifier(String data) {
        String nameIdentifier = "";
        try {
            JSONObject dataJSONObject = new JSONObject(data);
            JSONArray dataArray = dataJSONObject.getJSONArray("ClaimValues");
            // Scans from the last claim backwards, so the last matching claim wins. The result is
            // "" when none matches or parsing fails.
            for (int i = dataArray.length() - 1; i >= 0; i--) {
                if (dataArray.getJSONObject(i).getString("Key").equals(NAME_IDENTIFIER_KEY)) {
                    nameIdentifier = dataArray.getJSONObject(i).getString("Value");
                    break;
                }
            }
            return nameIdentifier;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nameIdentifier;
    }

    @Override
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("\nParams:");
        buffer.append("\nrealPlayer: " + realPlayer);
        buffer.append("\nsessionToken: " + sessionToken);
        buffer.append("\nssoToken: " +"XXXXXXX ");
        buffer.append("\nuserToken: " + userToken);
        buffer.append("\nuserName: " + userName);
        buffer.append("\nscreenName: " + screenName);
        buffer.append("\nlanguage: " + language);
        buffer.append("\nlastLoginUTC: " + lastLoginUTC);
        buffer.append("\nworkflowType: " + workflowType);
        buffer.append("\nerrorCode: " + errorCode);
        buffer.append("\nsubErrorCode: " + subErrorCode);
        buffer.append("\nerrorMessage: " + errorMessage);
        buffer.append("\nsuperCookie: " + superCookie);
        return buffer.toString();
    }
}
