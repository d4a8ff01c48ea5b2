/*
 * Journal message recording a refused sportsbook access along with a reason text; its no-argument
 * constructor fixes the tags to SportsbookAccessDenialedMessageBodyV2, ACCESSREFUSE and Betting.
 */
package com.dalmenia.betdroid_lib.pos.journal;

/*
  Log:
  	Acces aux paris sportifs refus
*/

public class SportsbookAccessDenialedMessageBodyV2 extends AbstractJournalMessage {
	
	private String mReason;

	public SportsbookAccessDenialedMessageBodyV2() {
		super(JMTypeEnums.MessageName.SportsbookAccessDenialedMessageBodyV2, JMTypeEnums.MessageCode.ACCESSREFUSE, JMTypeEnums.MessageType.Betting);
	}

	public String getReason() {
		return mReason;
	}

	public void setReason(String pReason) {
		mReason = pReason;
	}
}
