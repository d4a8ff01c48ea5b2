/*
 * Holds only a type string, which is null until setType is called.
 */
package com.dalmenia.betdroid_lib.pos.earlypayout;

/**
 * An error of a cash-out reply.
 */
public class CashOutResponseError {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
