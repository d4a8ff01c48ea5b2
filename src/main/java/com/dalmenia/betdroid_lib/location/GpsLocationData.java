package com.dalmenia.betdroid_lib.location;

public class GpsLocationData {
}
