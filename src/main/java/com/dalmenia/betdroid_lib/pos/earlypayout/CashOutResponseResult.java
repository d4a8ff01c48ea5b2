/*
 * Mutable result holder with a status, the actual payout and a message; the status setter is named
 * setResultStatus, while its getter is getStatus.
 */
package com.dalmenia.betdroid_lib.pos.earlypayout;

/**
 * Outcome of a cash-out: status and message.
 */
public class CashOutResponseResult {
    /**
     * Null until setResultStatus runs, so a switch on getStatus must handle null first.
     */
    private CashOutResponseStatus status;
    /**
     * Defaults to 0.0 until setActualPayout is called.
     */
    private double actualPayout;
    private String resultMessage;

    public void setResultStatus(CashOutResponseStatus status) {
        this.status = status;
    }

    public CashOutResponseStatus getStatus() {
        return status;
    }

    public double getActualPayout() {
        return actualPayout;
    }

    public void setActualPayout(double actualPayout) {
        this.actualPayout = actualPayout;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }
}
