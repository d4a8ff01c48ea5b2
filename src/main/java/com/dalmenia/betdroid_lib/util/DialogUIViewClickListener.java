package com.dalmenia.betdroid_lib.util;

public interface DialogUIViewClickListener {
}
