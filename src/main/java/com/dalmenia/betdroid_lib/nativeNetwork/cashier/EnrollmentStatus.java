/*
 * Lists the enrolment states, from not yet known through enrolled, failed or declined.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.cashier;

/** The player's Sightline (Play+) enrolment state. */
public enum EnrollmentStatus {
    Unknown, NotEnrolled, Enrolled, Failed, Declined;
}
