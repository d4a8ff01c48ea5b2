package com.dalmenia.betdroid_lib.tracking;

public class UnregisterIndigoModel {
}
