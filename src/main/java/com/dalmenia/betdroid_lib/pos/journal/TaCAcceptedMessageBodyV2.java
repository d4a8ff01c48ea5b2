package com.dalmenia.betdroid_lib.pos.journal;

/*
Log:
	Condition gnral accepts la version : v1
Example:
	Condition gnral accepts la version : v1
*/

public class TaCAcceptedMessageBodyV2 extends AbstractJournalMessage {

	/**
	 * This has no fields. The accepted version in the log text is not stored here.
	 */
	public TaCAcceptedMessageBodyV2() {
		super(JMTypeEnums.MessageName.TaCAcceptedMessageBodyV2, JMTypeEnums.MessageCode.OKCONDGENE, JMTypeEnums.MessageType.Account);
	}
	
}
