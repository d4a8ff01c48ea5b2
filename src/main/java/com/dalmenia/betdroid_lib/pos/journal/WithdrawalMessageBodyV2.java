/*
 * Records a withdrawal as a journal message with name WithdrawalMessageBodyV2, code CPTERETRAIT
 * and type Account, holding the balance before, the amount and the balance after.
 */
package com.dalmenia.betdroid_lib.pos.journal;

import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageCode;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageName;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageType;

public class WithdrawalMessageBodyV2 extends AbstractJournalMessage {

    private Double mBalanceBefore;

    private Double mAmount;

    /**
     * Stored as given rather than computed: setting a balance before of 80.0 and an amount of 30.0
     * does not fill this with 50.0, and no method checks that the three values agree.
     */
    private Double mBalanceAfter;

    /**
     * Constructor
     */
    public WithdrawalMessageBodyV2()
    {
        super(MessageName.WithdrawalMessageBodyV2, MessageCode.CPTERETRAIT, MessageType.Account);
    }

    public Double getBalanceBefore() {
        return mBalanceBefore;
    }

    public void setBalanceBefore(Double balanceBefore) {
        mBalanceBefore = balanceBefore;
    }

    public Double getAmount() {
        return mAmount;
    }

    public void setAmount(Double amount) {
        mAmount = amount;
    }

    public Double getBalanceAfter() {
        return mBalanceAfter;
    }

    public void setBalanceAfter(Double balanceAfter) {
        mBalanceAfter = balanceAfter;
    }
}
