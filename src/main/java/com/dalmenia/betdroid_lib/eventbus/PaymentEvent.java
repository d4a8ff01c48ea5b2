/*
 * An immutable wrapper around one TptcTransStatus. It adds nothing beyond carrying that status
 * across the event bus to subscribers.
 */
package com.dalmenia.betdroid_lib.eventbus;

import com.dalmenia.betdroid_lib.nativeNetwork.model.TptcTransStatus;

/**
 * Carries the outcome of a payment transaction from the payment web view to the cashier screens.
 */
public class PaymentEvent {

    private final TptcTransStatus status;

    public PaymentEvent(TptcTransStatus status) {
        this.status = status;
    }

    public TptcTransStatus getStatus() {
        return status;
    }
}
