/*
 * Write-only body; its single string, sent under ChallengeResp, is null unless setChallengeResp
 * has run.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.request;

import com.google.gson.annotations.SerializedName;

/** Body of App/Authenticate. */
public class AppAuthReq {
    @SerializedName("ChallengeResp")
    private String challengeResp;

    public void setChallengeResp(String challengeResp) {
        this.challengeResp = challengeResp;
    }
}
