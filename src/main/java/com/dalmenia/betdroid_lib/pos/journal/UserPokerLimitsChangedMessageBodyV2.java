/*
 * Records a user's changed poker limits as a journal message whose name, code (PREFCPTE) and type
 * (Poker) are fixed inside the constructor. It has the same four limit groups as the account-level
 * limits message: stake and deposit limits with a value, Period and type; an automatic payout
 * minimum and maximum; and a named custom limit. The only constructor takes three parameters, so
 * no no-argument constructor exists and callers must pass something, even nulls. Getters and
 * setters touch only their own field, and the order of calls does not matter.
 */
package com.dalmenia.betdroid_lib.pos.journal;

import com.dalmenia.betdroid_lib.pos.journal.JMDataTypeEnums.Period;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageCode;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageName;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageType;

public class UserPokerLimitsChangedMessageBodyV2 extends AbstractJournalMessage {

    /**
     * Boxed Double, so the field is null until set, and a value of 0.0 is kept distinct from "not
     * given".
     */
    private Double mMaxStakeLimitValue;

    private Period mMaxStakeLimitPeriod;

    private String mMaxStakeLimitType;

    private Double mDepositLimitValue;

    private Period mDepositLimitPeriod;

    private String mDepositLimitType;

    /**
     * The setters do not check the payout minimum against the maximum, so any pair, reversed or
     * equal, is stored unchanged.
     */
    private Double mAutomaticPayoutLimitMin;

    private Double mAutomaticPayoutLimitMax;

    /**
     * The name applies only to the custom limit's value, Period and type fields below it.
     */
    private String mCustomLimitName;

    private Double mCustomLimitValue;

    private Period mCustomLimitPeriod;

    private String mCustomLimitType;

    /**
     * Constructor; the arguments are ignored and fixed poker values are used.
     */
    public UserPokerLimitsChangedMessageBodyV2(MessageName name, MessageCode code, MessageType type)
    {
        // Passing, for example, MessageType.Account as the third argument still yields a Poker
        // message, because the constructor never reads name, code or type.
        super(MessageName.UserPokerLimitsChangedMessageBodyV2, MessageCode.PREFCPTE, MessageType.Poker);
    }

    public Double getMaxStakeLimitValue() {
        return mMaxStakeLimitValue;
    }

    /**
     * The argument is stored as given, with no check for null, sign or range, and the same holds
     * for every setter in this class.
     */
    public void setMaxStakeLimitValue(Double maxStakeLimitValue) {
        mMaxStakeLimitValue = maxStakeLimitValue;
    }

    public Period getMaxStakeLimitPeriod() {
        return mMaxStakeLimitPeriod;
    }

    public void setMaxStakeLimitPeriod(Period maxStakeLimitPeriod) {
        mMaxStakeLimitPeriod = maxStakeLimitPeriod;
    }

    public String getMaxStakeLimitType() {
        return mMaxStakeLimitType;
    }

    public void setMaxStakeLimitType(String maxStakeLimitType) {
        mMaxStakeLimitType = maxStakeLimitType;
    }

    public Double getDepositLimitValue() {
        return mDepositLimitValue;
    }

    public void setDepositLimitValue(Double depositLimitValue) {
        mDepositLimitValue = depositLimitValue;
    }

    public Period getDepositLimitPeriod() {
        return mDepositLimitPeriod;
    }

    public void setDepositLimitPeriod(Period depositLimitPeriod) {
        mDepositLimitPeriod = depositLimitPeriod;
    }

    public String getDepositLimitType() {
        return mDepositLimitType;
    }

    public void setDepositLimitType(String depositLimitType) {
        mDepositLimitType = depositLimitType;
    }

    public Double getAutomaticPayoutLimitMin() {
        return mAutomaticPayoutLimitMin;
    }

    public void setAutomaticPayoutLimitMin(Double automaticPayoutLimitMin) {
        mAutomaticPayoutLimitMin = automaticPayoutLimitMin;
    }

    public Double getAutomaticPayoutLimitMax() {
        return mAutomaticPayoutLimitMax;
    }

    public void setAutomaticPayoutLimitMax(Double automaticPayoutLimitMax) {
        mAutomaticPayoutLimitMax = automaticPayoutLimitMax;
    }

    public String getCustomLimitName() {
        return mCustomLimitName;
    }

    public void setCustomLimitName(String customLimitName) {
        mCustomLimitName = customLimitName;
    }

    public Double getCustomLimitValue() {
        return mCustomLimitValue;
    }

    public void setCustomLimitValue(Double customLimitValue) {
        mCustomLimitValue = customLimitValue;
    }

    public Period getCustomLimitPeriod() {
        return mCustomLimitPeriod;
    }

    public void setCustomLimitPeriod(Period customLimitPeriod) {
        mCustomLimitPeriod = customLimitPeriod;
    }

    public String getCustomLimitType() {
        return mCustomLimitType;
    }

    public void setCustomLimitType(String customLimitType) {
        mCustomLimitType = customLimitType;
    }
}
