package com.dalmenia.betdroid_lib.login;

public interface LoginConstants {
}
