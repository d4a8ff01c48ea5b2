package com.dalmenia.betdroid_lib.pos;

public class UpdatePopUpContent {
}
