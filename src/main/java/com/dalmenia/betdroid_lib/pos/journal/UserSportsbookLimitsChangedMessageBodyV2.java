/*
 * Records a user's changed sportsbook limits as a journal message whose name, code (PREFCPTE) and
 * type (Betting) are fixed by its no-argument constructor. Its fields mirror the other limit
 * messages: a maximum stake limit and a deposit limit, each with a value, Period and type string;
 * an automatic payout range from a minimum to a maximum; and a custom limit with its own name.
 * Getters return the stored reference and setters replace it, with no link between fields, so they
 * can be set in any order and left null.
 */
package com.dalmenia.betdroid_lib.pos.journal;

import com.dalmenia.betdroid_lib.pos.journal.JMDataTypeEnums.Period;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageCode;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageName;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageType;

public class UserSportsbookLimitsChangedMessageBodyV2 extends AbstractJournalMessage {

    /**
     * Boxed Double, so the field starts null, and a caller can leave a limit unset rather than
     * sending 0.0.
     */
    private Double mMaxStakeLimitValue;

    private Period mMaxStakeLimitPeriod;

    private String mMaxStakeLimitType;

    private Double mDepositLimitValue;

    private Period mDepositLimitPeriod;

    private String mDepositLimitType;

    /**
     * Nothing ties this minimum to the maximum below it. Setting min 50.0 and max 20.0 keeps both
     * values unchanged.
     */
    private Double mAutomaticPayoutLimitMin;

    private Double mAutomaticPayoutLimitMax;

    /**
     * The custom limit is the only group that carries a name next to its value, Period and type.
     */
    private String mCustomLimitName;

    private Double mCustomLimitValue;

    private Period mCustomLimitPeriod;

    private String mCustomLimitType;

    /**
     * Constructor
     */
    public UserSportsbookLimitsChangedMessageBodyV2()
    {
        // The same Betting type is used by the winning-bet and winning-in-kind messages, while the
        // code PREFCPTE is shared with the other limit messages.
        super(MessageName.UserSportsbookLimitsChangedMessageBodyV2, MessageCode.PREFCPTE, MessageType.Betting);
    }

    public Double getMaxStakeLimitValue() {
        return mMaxStakeLimitValue;
    }

    /**
     * The argument is stored directly, null or negative included. No setter in this class
     * validates its input.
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
