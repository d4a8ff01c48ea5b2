package com.dalmenia.betdroid_lib.nativeNetwork.model;

/** The location SDK's position check sent with a submitted bet (no caller reads any field). */
public class VelveTecPositionValidationResp {
}
