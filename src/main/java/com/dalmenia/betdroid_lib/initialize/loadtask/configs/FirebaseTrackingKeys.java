/*
 * Holds fourteen String values as volatile fields, each read and written through its own getter
 * and setter with no checks. Every value is null until set, so callers that use one as a key must
 * handle null. The volatile fields make a write on one thread visible to reads on another, but a
 * set of writes is not applied together.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class FirebaseTrackingKeys {

    /**
     * The field names mix upper case and underscores, and the accessor names copy them, as in
     * getLOGIN_SUCCESS and getDeposit_amount. A rename must change the field and both accessors
     * together to keep each pair matching by name.
     */
    private volatile String LOGIN_SUCCESS;
    private volatile String userId;
    private volatile String currency;
    private volatile String revenue;
    private volatile String ftd;
    private volatile String amount;
    private volatile String deposits;
    private volatile String deposit_amount;
    private volatile String successful_bet;
    private volatile String biometrics_optin;
    private volatile String notification_popup_load;
    private volatile String notification_popup_click;
    private volatile String notification_popup_close;
    private volatile String register_click;

    /**
     * These accessors come before those of earlier fields. Their order in the file has no effect
     * on behavior.
     */
    public String getRegister_click() {
        return register_click;
    }

    public void setRegister_click(String register_click) {
        this.register_click = register_click;
    }

    public String getLOGIN_SUCCESS() {
        return LOGIN_SUCCESS;
    }

    public void setLOGIN_SUCCESS(String LOGIN_SUCCESS) {
        this.LOGIN_SUCCESS = LOGIN_SUCCESS;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * amount and deposit_amount are separate fields, so setting one leaves the other unchanged.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Placed after getAmount rather than next to getUserId. It still writes only userId.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getFtd() {
        return ftd;
    }

    public void setFtd(String ftd) {
        this.ftd = ftd;
    }

    public String getDeposits() {
        return deposits;
    }

    public void setDeposits(String deposits) {
        this.deposits = deposits;
    }

    public String getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(String deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public String getSuccessful_bet() {
        return successful_bet;
    }

    public void setSuccessful_bet(String successful_bet) {
        this.successful_bet = successful_bet;
    }

    public String getBiometrics_optin() {
        return biometrics_optin;
    }

    public void setBiometrics_optin(String biometrics_optin) {
        this.biometrics_optin = biometrics_optin;
    }

    public String getNotification_popup_load() {
        return notification_popup_load;
    }

    public void setNotification_popup_load(String notification_popup_load) {
        this.notification_popup_load = notification_popup_load;
    }

    public String getNotification_popup_click() {
        return notification_popup_click;
    }

    public void setNotification_popup_click(String notification_popup_click) {
        this.notification_popup_click = notification_popup_click;
    }

    public String getNotification_popup_close() {
        return notification_popup_close;
    }

    /**
     * Stores the value as given, like every other setter here. An empty string is kept as empty
     * and not treated as unset.
     */
    public void setNotification_popup_close(String notification_popup_close) {
        this.notification_popup_close = notification_popup_close;
    }
}
