package com.dalmenia.betdroid_lib.betslip;

public interface Bet {
}
