package com.dalmenia.betdroid_lib.util;

public class ViewServer {
}
