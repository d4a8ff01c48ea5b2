package com.dalmenia.betdroid_lib.nativeNetwork.response;

/** Answer of a PayPal withdrawal request (the caller reads no field). */
public class PayPalWithdrawalInitResp {
}
