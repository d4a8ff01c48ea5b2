/*
 * Seven fast-login choice constants; the enum carries no fields or methods.
 */
package com.dalmenia.betdroid_lib.util;

public enum FastLoginType {
    CLOSE,
    NO_THANKS,
    USE_FAST_LOGIN,
    DEFAULT,
    NOT_NOW,
    GOT_IT,
    ENABLE_BIOMETRICS
}
