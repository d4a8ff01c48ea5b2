/*
 * Gson maps the error body onto these fields by their serialized names, and the class only exposes
 * them through getters; callers pick the fields that matter for the fault reason, such as the
 * password Rule or the PositionValidation result.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.api_fault;

import com.dalmenia.betdroid_lib.nativeNetwork.model.ValidatePositionResponse;
import com.google.gson.annotations.SerializedName;

/** Error body of the Nevada API ("ExceptionType": "ApiFaultException2"). */
public class ApiFaultException2 {
    /**
     * Gson leaves this null when the body has no FaultReason or names one outside ApiFaultReason,
     * so readers check it before use.
     */
    @SerializedName("FaultReason")
    private ApiFaultReason faultReason;
    @SerializedName("Message")
    private String message;
    @SerializedName("Email")
    private String email;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("AcctNum")
    private String acctNum;
    @SerializedName("Rule")
    private Rule rule;
    @SerializedName("PositionValidation")
    private ValidatePositionResponse positionValidation;

    public ApiFaultReason getFaultReason() { return faultReason; }
    public String getMessage() { return message; }
    public String getEmail() { return email; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getAcctNum() { return acctNum; }
    public Rule getRule() { return rule; }
    public ValidatePositionResponse getPositionValidation() { return positionValidation; }

    /** The password rule the server applies (sent with PasswordExpired). */
    public static class Rule {
        /**
         * Held as a String, so any numeric use needs parsing by the caller.
         */
        @SerializedName("MinLength")
        private String minLength;

        public String getMinLength() { return minLength; }
    }
}
