package com.dalmenia.betdroid_lib.nativeNetwork.ui.wvclients;

public class PayNearMeWebClient {
}
