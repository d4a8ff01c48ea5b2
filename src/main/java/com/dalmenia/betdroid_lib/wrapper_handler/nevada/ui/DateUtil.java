package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

public class DateUtil {
}
