/*
 * Mutable profile record filled field by field through setters, with one derived getter that
 * chooses the name to show. Strings and Dates start null, numbers 0 and flags false until set.
 * Dates and the Balance are stored and returned by reference, so a caller changing a returned Date
 * changes this record too. The SMS flag and the SMS terms object are set separately and are
 * independent of each other.
 */
package com.dalmenia.betdroid_lib.pos;

import java.util.Date;

/**
 * Profile and account data of the logged-in user.
 */
public class Userdata {
    private String userName;
    private String screenName;
    private String firstName;
    private String lastName;
    /**
     * Read through getEmailAdress and written through seteMailAdress; the two method names differ
     * in case, so search for both when renaming.
     */
    private String eMailAdress;
    private String country;
    private String phoneCountryCode;
    private String phoneNumber;
    /**
     * A Date holds an instant, so the calendar day it shows depends on the time zone used to
     * format it.
     */
    private Date dateOfBirth;
    private Date registrationDate;
    private Date lastLogin;
    private Date lastLogout;
    private boolean logoutManually;
    /**
     * A primitive int, so 0 is returned when the id was never set.
     */
    private int accountId;
    private int accountCategory;
    private String nameIdentifier;
    private boolean realPlayer;
    /**
     * A separate reference from any Balance held elsewhere, such as in PosData; it updates only
     * when setBalance is called.
     */
    private Balance balance;
    private boolean mailNotificationEnabled;
    private boolean smsNotificationEnabled;
    /**
     * Read back through getSMStNotificationData; it stays null until setSMSNotificationData runs,
     * even when smsNotificationEnabled is true.
     */
    private SMSNotificationData smsNotificationData;
    private boolean betProtectorEnabled;
    /**
     * Set on its own and not derived from betProtectorEnabled; either flag can be true while the
     * other is false.
     */
    private boolean betProtectorEnabledForFreeBet;
    private boolean sliderGameBlockedInClosureDetails;

    /**
     * The screen name when the user has one, else the user name.
     */
    public String getDisplayingUsername() {
        // Null and empty screen names both fall back to userName. For example, screenName "" with
        // userName "user1" gives "user1", while screenName "J" gives "J". A whitespace-only screen
        // name has length above 0, so it is returned as it is.
        return (screenName != null && screenName.length() > 0) ? screenName : userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAdress() {
        return eMailAdress;
    }

    public void seteMailAdress(String eMailAdress) {
        this.eMailAdress = eMailAdress;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    public Date getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Date lastLogin) {
        this.lastLogin = lastLogin;
    }

    public Date getLastLogout() {
        return lastLogout;
    }

    public void setLastLogout(Date lastLogout) {
        this.lastLogout = lastLogout;
    }

    public void setLogoutManually(boolean logoutManually) {
        this.logoutManually = logoutManually;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAccountCategory(int accountCategory) {
        this.accountCategory = accountCategory;
    }

    public String getNameIdentifier() {
        return nameIdentifier;
    }

    public void setNameIdentifier(String nameIdentifier) {
        this.nameIdentifier = nameIdentifier;
    }

    public void setRealPlayer(boolean realPlayer) {
        this.realPlayer = realPlayer;
    }

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public boolean isMailNotificationEnabled() {
        return mailNotificationEnabled;
    }

    public void setMailNotificationEnabled(boolean mailNotificationEnabled) {
        this.mailNotificationEnabled = mailNotificationEnabled;
    }

    public boolean isSMSNotificationEnabled() {
        return smsNotificationEnabled;
    }

    public void setSMSNotificationEnabled(boolean smsNotificationEnabled) {
        this.smsNotificationEnabled = smsNotificationEnabled;
    }

    /**
     * Returns the object given to setSMSNotificationData, or null if that was never called.
     */
    public SMSNotificationData getSMStNotificationData() {
        return smsNotificationData;
    }

    public void setSMSNotificationData(SMSNotificationData smsNotificationData) {
        this.smsNotificationData = smsNotificationData;
    }

    public boolean isBetProtectorEnabled() {
        return betProtectorEnabled;
    }

    public void setBetProtectorEnabled(boolean betProtectorEnabled) {
        this.betProtectorEnabled = betProtectorEnabled;
    }

    public boolean isBetProtectorEnabledForFreeBet() {
        return betProtectorEnabledForFreeBet;
    }

    public void setBetProtectorEnabledForFreeBet(boolean betProtectorEnabledForFreeBet) {
        this.betProtectorEnabledForFreeBet = betProtectorEnabledForFreeBet;
    }

    public void setSliderGameBlockedInClosureDetails(boolean sliderGameBlockedInClosureDetails) {
        this.sliderGameBlockedInClosureDetails = sliderGameBlockedInClosureDetails;
    }
}
