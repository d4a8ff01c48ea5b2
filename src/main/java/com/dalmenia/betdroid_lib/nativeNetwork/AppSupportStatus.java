package com.dalmenia.betdroid_lib.nativeNetwork;

public enum AppSupportStatus {
    Supported, UpdAvail, UpdReq, Unsupported;
}
