/*
 * A plain holder of cashier URLs and paths plus one flag. Every string starts null and the flag
 * starts false, so a missing config key leaves null for the caller to handle.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class CashierConfig {

    private String cashierPath;
    /**
     * The cashier and the quick deposit each have a full URL and a separate path. Both are kept
     * here as given, and nothing combines or checks them against each other.
     */
    private String cashierUrl;
    private String depositPath;
    /**
     * Starts false when the config leaves the key out.
     */
    private boolean enableQuickDeposit;
    private String paymentHistoryPath;
    private String quickDepositPath;
    private String quickDepositUrl;

    public String getCashierPath() {
        return cashierPath;
    }

    public void setCashierPath(String cashierPath) {
        this.cashierPath = cashierPath;
    }

    public String getCashierUrl() {
        return cashierUrl;
    }

    public void setCashierUrl(String cashierUrl) {
        this.cashierUrl = cashierUrl;
    }

    public String getDepositPath() {
        return depositPath;
    }

    public void setDepositPath(String depositPath) {
        this.depositPath = depositPath;
    }

    public void setEnableQuickDeposit(boolean enableQuickDeposit) {
        this.enableQuickDeposit = enableQuickDeposit;
    }

    public String getPaymentHistoryPath() {
        return paymentHistoryPath;
    }

    public void setPaymentHistoryPath(String paymentHistoryPath) {
        this.paymentHistoryPath = paymentHistoryPath;
    }

    public String getQuickDepositPath() {
        return quickDepositPath;
    }

    public void setQuickDepositPath(String quickDepositPath) {
        this.quickDepositPath = quickDepositPath;
    }

    public String getQuickDepositUrl() {
        return quickDepositUrl;
    }

    public void setQuickDepositUrl(String quickDepositUrl) {
        this.quickDepositUrl = quickDepositUrl;
    }
}
