package com.dalmenia.betdroid_lib.nativeNetwork.ccb;

public class NevadaCcbHandler {
}
