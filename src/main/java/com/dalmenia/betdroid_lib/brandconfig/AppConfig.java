package com.dalmenia.betdroid_lib.brandconfig;

public class AppConfig {
}
