package com.dalmenia.betdroid_lib.nativeNetwork.cashier;

public enum EnrollmentStatus {
    Unknown, Enrolled;
}
