/*
 * Gson-filled answer. amount is a boxed Double, so it is null when missing. The card's state sits
 * two levels down, in ProcessorData under GetSightlineDepositInfoResponseResp, so processorData
 * must be checked for null first.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.google.gson.annotations.SerializedName;

/** Answer of a Sightline deposit: the amount and the card's state after it. */
public class SightlineDepositBaseResponse {
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("ProcessorData")
    private ProcessorData processorData;

    public Double getAmount() {
        return amount;
    }

    public ProcessorData getProcessorData() {
        return processorData;
    }

    /**
     * Nested wrapper for the processor's reply; its getter name repeats the Get that begins the
     * JSON key.
     */
    public static class ProcessorData {
        @SerializedName("GetSightlineDepositInfoResponseResp")
        private SightlineDepositInfoResponse getSightlineDepositInfoResponseResp;

        public SightlineDepositInfoResponse getGetSightlineDepositInfoResponseResp() {
            return getSightlineDepositInfoResponseResp;
        }
    }
}
