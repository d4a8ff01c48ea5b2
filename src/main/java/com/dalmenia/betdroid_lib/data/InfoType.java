package com.dalmenia.betdroid_lib.data;

public enum InfoType {
    NONE
}
