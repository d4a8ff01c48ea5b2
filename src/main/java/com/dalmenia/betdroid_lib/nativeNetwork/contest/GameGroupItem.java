package com.dalmenia.betdroid_lib.nativeNetwork.contest;

public class GameGroupItem {
}
