package com.dalmenia.betdroid_lib.login;

public class LoginHelper {
}
