package com.dalmenia.betdroid_lib.crypt.android.security;

public class KeyStoreJb43 {
}
