package com.dalmenia.betdroid_lib.nativeNetwork.ui.util;

public class EditTextTextWatcher {
}
