package com.dalmenia.betdroid_lib.wrapper_handler;

public class BetPlacementInfoModel {
}
