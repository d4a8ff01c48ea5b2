/*
 * Journal message recording a refused poker access along with a reason text; its super call fixes
 * the tags to PokerAccessDenialedMessageBodyV2, ACCESSREFUSE and Poker.
 */
package com.dalmenia.betdroid_lib.pos.journal;

/*
  Log:
		Acces au poker refus
*/

public class PokerAccessDenialedMessageBodyV2 extends AbstractJournalMessage {
	
	/**
	 * Free-text reason, null until setReason is called.
	 */
	private String mReason;

	public PokerAccessDenialedMessageBodyV2(JMTypeEnums.MessageName pMessageName, JMTypeEnums.MessageCode pMessageCode, JMTypeEnums.MessageType pMessageType) {
		super(JMTypeEnums.MessageName.PokerAccessDenialedMessageBodyV2, JMTypeEnums.MessageCode.ACCESSREFUSE, JMTypeEnums.MessageType.Poker);
	}

	public String getReason() {
		return mReason;
	}

	public void setReason(String pReason) {
		mReason = pReason;
	}

}
