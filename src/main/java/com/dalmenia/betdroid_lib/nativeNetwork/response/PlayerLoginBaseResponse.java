package com.dalmenia.betdroid_lib.nativeNetwork.response;

public class PlayerLoginBaseResponse {
}
