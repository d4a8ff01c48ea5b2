/*
 * Holds the three tags that identify a journal message; each subclass passes fixed values to this
 * constructor, and the getters expose them.
 */
package com.dalmenia.betdroid_lib.pos.journal;

public abstract class AbstractJournalMessage {
	
	private JMTypeEnums.MessageName mMessageName;
	private JMTypeEnums.MessageCode mMessageCode;
	private JMTypeEnums.MessageType mMessageType;
	
	public AbstractJournalMessage(JMTypeEnums.MessageName messageName, JMTypeEnums.MessageCode messageCode, JMTypeEnums.MessageType messageType) {
		mMessageName = messageName;
		mMessageCode = messageCode;
		mMessageType = messageType;
	}
	
	public String getMessageName() {
		// Returns the enum constant's name, for example DepositMessageBodyV2, instead of the enum
		// value itself.
		return mMessageName.toString();
	}

	public JMTypeEnums.MessageCode getMessageCode() {
		return mMessageCode;
	}

	public JMTypeEnums.MessageType getMessageType() {
		return mMessageType;
	}

}
