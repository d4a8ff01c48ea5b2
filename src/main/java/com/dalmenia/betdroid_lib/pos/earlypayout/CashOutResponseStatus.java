/*
 * Three states of a cash-out request, with ordinals 0, 1 and 2.
 */
package com.dalmenia.betdroid_lib.pos.earlypayout;

/**
 * State of a cash-out request. Broadcast as its ordinal, so the order must stay.
 */
public enum CashOutResponseStatus {
    pending,
    succeeded,
    failed
}
