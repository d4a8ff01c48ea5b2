/*
 * Records a winning paid in kind as a journal message with name WinningInKindMessageBodyV2, code
 * LOTNATURE and type Betting. It holds a text description of the prize and a Double value, each
 * set and read on its own.
 */
package com.dalmenia.betdroid_lib.pos.journal;

import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageCode;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageName;
import com.dalmenia.betdroid_lib.pos.journal.JMTypeEnums.MessageType;

public class WinningInKindMessageBodyV2 extends AbstractJournalMessage {

    private String mWinningInKindDescription;

    /**
     * Boxed, so it stays null when no value is set, and it is not derived from the description.
     */
    private Double mWinningInKindValue;

    /**
     * Constructor
     */
    public WinningInKindMessageBodyV2()
    {
        super(MessageName.WinningInKindMessageBodyV2, MessageCode.LOTNATURE, MessageType.Betting);
    }

    public String getWinningInKindDescription() {
        return mWinningInKindDescription;
    }

    public void setWinningInKindDescription(String winningInKindDescription) {
        mWinningInKindDescription = winningInKindDescription;
    }

    public Double getWinningInKindValue() {
        return mWinningInKindValue;
    }

    public void setWinningInKindValue(Double winningInKindValue) {
        mWinningInKindValue = winningInKindValue;
    }
}
