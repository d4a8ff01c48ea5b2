package com.dalmenia.betdroid_lib.wrapper_handler.nevada.models;

public class ChangePasswordArgs {
}
