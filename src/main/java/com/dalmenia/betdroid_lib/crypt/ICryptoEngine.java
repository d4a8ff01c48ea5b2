package com.dalmenia.betdroid_lib.crypt;

public interface ICryptoEngine {
}
