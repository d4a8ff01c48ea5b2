package com.dalmenia.betdroid_lib.freebet;

public class FreebetInAppNotificationData {
}
