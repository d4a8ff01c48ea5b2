/*
 * Records a user's changed limits as a journal message whose name, code (PREFCPTE) and type
 * (Account) are fixed by the constructor. It keeps four groups of limits: a maximum stake limit
 * and a deposit limit, each with a value, a Period and a type string; an automatic payout range
 * with a minimum and a maximum; and a custom limit that also carries its own name. Each field is
 * reached only through its own getter and setter, and none of them reads or changes another field,
 * so callers may fill the fields in any order.
 */
package com.dalmenia.betdroid_lib.pos.journal;

import com.dalmenia.betdroid_lib.pos.journal.JMDataTypeEnums.Period;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageCode;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageName;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageType;

public class UserLimitsChangedMessageBodyV2 extends AbstractJournalMessage {

    /**
     * Boxed Double, so the field stays null until its setter runs, and an unset limit can be told
     * apart from a limit of 0.0.
     */
    private Double mMaxStakeLimitValue;

    private Period mMaxStakeLimitPeriod;

    private String mMaxStakeLimitType;

    private Double mDepositLimitValue;

    private Period mDepositLimitPeriod;

    private String mDepositLimitType;

    /**
     * The minimum and maximum of the payout range are stored separately and never compared, so a
     * minimum of 500.0 with a maximum of 100.0 is kept as given.
     */
    private Double mAutomaticPayoutLimitMin;

    private Double mAutomaticPayoutLimitMax;

    /**
     * Only the custom limit has a name field. The stake and deposit limits are identified by the
     * field they sit in.
     */
    private String mCustomLimitName;

    private Double mCustomLimitValue;

    private Period mCustomLimitPeriod;

    private String mCustomLimitType;

    /**
     * Constructor
     */
    public UserLimitsChangedMessageBodyV2()
    {
        // The superclass always receives these three constants, so every instance reports the same
        // name, code and type.
        super(MessageName.UserLimitsChangedMessageBodyV2, MessageCode.PREFCPTE, MessageType.Account);
    }

    public Double getMaxStakeLimitValue() {
        return mMaxStakeLimitValue;
    }

    /**
     * Like every setter here, this stores the argument as it is, null included, with no range or
     * sign check.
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
