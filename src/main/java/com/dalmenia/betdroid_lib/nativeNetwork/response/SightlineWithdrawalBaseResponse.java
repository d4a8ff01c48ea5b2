/*
 * Gson-filled answer: exceptionType stays raw text, and the card's state sits in ProcessorData
 * under SightlineWithdrawalInfoResponseResp. That key lacks the Get prefix of the deposit answer's
 * key, so the two wrappers can't share a class.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.google.gson.annotations.SerializedName;

/** Answer of a Sightline withdrawal: a fault type, or the card's state after it. */
public class SightlineWithdrawalBaseResponse {
    @SerializedName("ExceptionType")
    private String exceptionType;
    @SerializedName("ProcessorData")
    private ProcessorData processorData;

    public String getExceptionType() {
        return exceptionType;
    }

    public ProcessorData getProcessorData() {
        return processorData;
    }

    /**
     * Shares only its name with SightlineDepositBaseResponse.ProcessorData; the two types are
     * distinct and not interchangeable.
     */
    public static class ProcessorData {
        @SerializedName("SightlineWithdrawalInfoResponseResp")
        private SightlineWithdrawalInfoResponse sightlineWithdrawalInfoResponseResp;

        public SightlineWithdrawalInfoResponse getSightlineWithdrawalInfoResponseResp() {
            return sightlineWithdrawalInfoResponseResp;
        }
    }
}
