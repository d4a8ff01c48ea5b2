/*
 * Records a winning bet as a journal message with name WinningBetMessageBodyV2, code PASPGAIN and
 * type Betting. It holds the bet id, a date-time, the balance before and after, the gain, a
 * separate bonus gain and free-text extra information. Each value is set and read independently,
 * with no derived fields.
 */
package com.dalmenia.betdroid_lib.pos.journal;

import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageCode;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageName;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageType;

import java.util.Date;

public class WinningBetMessageBodyV2 extends AbstractJournalMessage {

    private String mBetID;

    /**
     * The setter keeps the caller's Date object rather than a copy, so later changes to that
     * object show through here.
     */
    private Date mDateTime;

    private Double mBalanceBefore;

    private Double mGain;

    /**
     * Not computed from the other fields: with a balance before of 100.0 and a gain of 25.0, this
     * stays null until setBalanceAfter is called.
     */
    private Double mBalanceAfter;

    /**
     * Kept apart from mGain, and no method adds the two together.
     */
    private Double mBonusGain;

    private String mAdditionalInformation;

    /**
     * Constructor
     */
    public WinningBetMessageBodyV2()
    {
        super(MessageName.WinningBetMessageBodyV2, MessageCode.PASPGAIN, MessageType.Betting);
    }

    public String getBetID() {
        return mBetID;
    }

    public void setBetID(String betID) {
        mBetID = betID;
    }

    public Date getDateTime() {
        return mDateTime;
    }

    public void setDateTime(Date dateTime) {
        mDateTime = dateTime;
    }

    public Double getBalanceBefore() {
        return mBalanceBefore;
    }

    public void setBalanceBefore(Double balanceBefore) {
        mBalanceBefore = balanceBefore;
    }

    public Double getGain() {
        return mGain;
    }

    public void setGain(Double gain) {
        mGain = gain;
    }

    public Double getBalanceAfter() {
        return mBalanceAfter;
    }

    public void setBalanceAfter(Double balanceAfter) {
        mBalanceAfter = balanceAfter;
    }

    public Double getBonusGain() {
        return mBonusGain;
    }

    public void setBonusGain(Double bonusGain) {
        mBonusGain = bonusGain;
    }

    public String getAdditionalInformation() {
        return mAdditionalInformation;
    }

    public void setAdditionalInformation(String additionalInformation) {
        mAdditionalInformation = additionalInformation;
    }
}
