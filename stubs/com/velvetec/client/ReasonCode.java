// Stand-in for the VelveTec location SDK's ReasonCode (the SDK is not served here); not the real thing.
package com.velvetec.client;

/** Why a geolocation is requested, as sent with it. */
public enum ReasonCode {
    LOGIN,
    INTERVAL,
    POST_INTERVAL_FOREGROUND,
    IP_CHANGE,
    TRANSACTION_DEPOSIT,
    TRANSACTION_WITHDRAWAL,
    USER_DRIVEN_RETRY
}
