/*
 * Shared keys, numeric codes and messages for the Google Pay flow, grouped into Chrome Custom Tab
 * event names, environment and request handling, and payload keys for availability and payment
 * requests.
 */
package com.norvomex.lib_googlePay.models

internal object GPayConstants {
    //Custom Chrome Tab Constants
    const val CCB_EVENT_NAME = "eventName"
    const val CCB_GPAY_AVAILABILITY_EVENT_NAME = "gPayAvailability"
    const val CCB_GPAY_PAYMENT_EVENT_NAME = "initiategPay"
    const val CCB_PARAMETERS = "parameters"

    //GPay Constants
    const val GPAY_ENVIRONMENT = "gpayEnvironment"
    const val PAYMENTS_ENVIRONMENT_TEST = 3
    const val PAYMENTS_ENVIRONMENT_PROD = 1
    /**
     * The two request codes differ, so a returned result can be matched to either the availability
     * check or the payment.
     */
    const val GPAY_AVAILABILITY_REQUEST_CODE = 1000
    const val GPAY_PAYMENT_REQUEST_CODE = 1001
    const val GPAY_TECH_ERROR_CODE = 100
    const val GPAY_TECH_ERROR_MESSAGE = "Gpay Technical error"
    const val GPAY_PAYMENT_CANCELLED = "Gpay payment cancelled"

    //GPay Information
    const val GPAY_AVAILABILITY_REQUEST = "gpayAvailabilityRequest"
    const val GPAY_PAYMENT_REQUEST = "gpayPaymentRequest"
}
