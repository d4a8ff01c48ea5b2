package com.dalmenia.betdroid_lib.nativeNetwork.model;

public class VelveTecPositionValidationResp {
}
