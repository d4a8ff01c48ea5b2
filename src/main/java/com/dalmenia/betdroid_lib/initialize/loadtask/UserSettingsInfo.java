package com.dalmenia.betdroid_lib.initialize.loadtask;

public class UserSettingsInfo {
}
