package com.dalmenia.betdroid_lib.initialize.loadtask;

public interface CrossSaleOfferObtainListener {
}
