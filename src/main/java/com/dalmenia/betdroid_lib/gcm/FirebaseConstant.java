/*
 * Holds the string constants used for analytics events: event names, parameter keys, fixed
 * parameter values, and the messages and codes reported when biometric authentication fails. The
 * class is final and cannot be instantiated, so it serves only as a namespace for these values.
 */
package com.dalmenia.betdroid_lib.gcm;

/**
 * Class contains all the firebase events and their constants
 **/
public final class FirebaseConstant {

    /**
     * CONSTANTS FOR BIOMETRIC AUTHENTICATION EVENTS
     **/
    //event type for optin popup
    public static final String EVENT_OPTIN_POPUP = "biometrics_optin";
    //event type for login
    public static final String EVENT_LOGIN = "login";
    //event type for first deposit
    public static final String EVENT_FIRST_TIME_DEPOSIT = "first_time_deposit";
    //all transaction for deposit
    public static final String EVENT_ALL_DEPOSITS = "all_deposits";
    //successful bet
    public static final String EVENT_SUCCESSFUL_BET = "successful_bet";
    //registration completed
    public static final String EVENT_REGISTRATION = "sign_up";
    //On login click
    public static final String EVENT_LOGIN_SUBMIT = "login_submit";
    //On login success
    public static final String EVENT_LOGIN_SUCCESS = "LOGIN_SUCCESS";
    //On click on registration link
    public static final String EVENT_REGISTER_CLICK = "register_click";
    //On click on login process
    public static final String EVENT_LOGIN_PROCESS = "login_process";
    //On login failure
    public static final String EVENT_LOGIN_FAILURE = "login_failure";
    //Parameter for region
    public static final String KEY_PARAMETER_REGION = "region";
    //Parameter for custom time stamp
    public static final String KEY_CUSTOM_TIMESTAMP = "custom_timestamp";
    //Parameter for web events on Appsflyer - start
    public static final String KEY_PARAMETER_APPID = "appID";
    /**
     * The string values, not the constant names, are what reach the event payloads. A constant can
     * be renamed freely, but changing a value changes the key that gets sent.
     */
    public static final String KEY_PARAMETER_USER_ID = "userId";
    /**
     * KEY_PARAMETER_CURRANCY and KEY_PARAMETER_SUCCESSFULLBET_CURRANCY share the value "currency",
     * so either one writes the same key.
     */
    public static final String KEY_PARAMETER_CURRANCY = "currency";
    public static final String KEY_PARAMETER_AMOUNT = "amount";
    public static final String KEY_PARAMETER_DEPOSIT_REVENUE = "revenue";
    public static final String KEY_PARAMETER_FIRST_DEPOSIT = "first_deposit";
    public static final String KEY_PARAMETER_FLAVOUR = "flavour";
    public static final String KEY_PARAMETER_SUCCESSFULLBET_CURRANCY = "currency";
    /**
     * The spelling "authentification" is part of the sent key and must be kept exactly as it is.
     */
    public static final String KEY_PARAMETER_AUTHENTICATION_TYPE = "authentification_type";
    public static final String KEY_PARAMETER_REMEMBER_ME = "remember_me";
    public static final String KEY_PARAMETER_ERROR_ID = "error_id";
    public static final String KEY_PARAMETER_ERROR_MESSAGE = "error_message";
    //Parameter for GA events on Appsflyer - Final
    public static final String KEY_PARAMETER_EVENT = "event";
    /**
     * These keys make up the parameter set for the GA-style event forwarding, alongside
     * KEY_PARAMETER_EVENT.
     */
    public static final String KEY_PARAMETER_ACTION_EVENT = "action_event";
    public static final String KEY_PARAMETER_CATEGORY_EVENT = "category_event";
    public static final String KEY_PARAMETER_LABEL_EVENT = "label_event";
    public static final String KEY_PARAMETER_POSITION_EVENT = "position_event";
    public static final String KEY_PARAMETER_PROF_LOGGED_IN = "prof_loggedin_event";
    public static final String KEY_PARAMETER_PROF_CUSTOMERID_EVENT = "prof_customerid_event";
    public static final String KEY_PARAMETER_PROF_CUSTOMERID = "prof_customerid";
    public static final String KEY_PARAMETER_EVENT_DETAILS = "event_details";
    //Parameter for GA events on Appsflyer - Final
    public final static String KEY_PARAMETER_LOCATION_EVENT = "location_event";
    /**
     * Expected values for the action_event key.
     */
    public final static String VALUE_ACTION_EVENT_LOAD = "load";
    public final static String VALUE_ACTION_EVENT_CLOSE = "close";
    //Registration
    public final static String KEY_AUTHENTIFICATION_SUBMISSION_TYPE = "authentification_submission_type";
    // Messages
    public static final String BIOMETRIC_AUTHENTICATION_FAILED = "biometric authentication failed";
    /**
     * Message paired with the server error code below, while the preceding message pairs with the
     * local code.
     */
    public static final String BIOMETRIC_AUTHENTICATION_SERVER_FAILED = "server authentication failed";
    //authentication errors
    public static final String BIOMETRIC_AUTHENTICATION_ERROR_CODE = "9999";
    /**
     * The codes are strings, not numbers: 9999 marks a local biometric failure and 9998 marks a
     * failure on the server side.
     */
    public static final String BIOMETRIC_AUTHENTICATION_SERVER_ERROR_CODE = "9998";
    public static final String BIOMETRIC_AUTHENTICATION_SERVER_TIMEOUT = "server response timed out";
    /**
     * Differs only in case from EVENT_LOGIN_SUCCESS ("LOGIN_SUCCESS"). The two are different event
     * names and cannot be swapped.
     */
    public static final String GA_EVENT_LOGIN_SUCCESS = "login_success";

    /**
     * Private so the class cannot be instantiated.
     */
    private FirebaseConstant() {
    }
}
