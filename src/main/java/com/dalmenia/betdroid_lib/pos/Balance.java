package com.dalmenia.betdroid_lib.pos;

import java.util.Locale;

/**
 * Account balance from the POS wallet: amount, currency and the optional owed amount.
 */
public class Balance {
    private double amount;
    private String currency;
    private double owedAmount;

    public Balance(double amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    /**
     * The amount with two decimals, e.g. 12.5 gives "12.50".
     */
    public String toAmountString() {
        return String.format(Locale.US, "%.2f", amount);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setOwedAmount(double owedAmount) {
        this.owedAmount = owedAmount;
    }
}
