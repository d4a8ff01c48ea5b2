/*
 * Message pairing an int literal id with its text under a fixed message name, both set and read
 * through plain accessors.
 */
package messages;

import common.Message;

/**
 * One literal of the language pack sent at run time: its id and its text.
 */
public class DynamicStringEx extends Message {

	private static final String MESSAGE_NAME = "DynamicStringEx";

	private int literalId;
	private String literalValue;

	public DynamicStringEx() {
	}

	public int getLiteralId() {
		return literalId;
	}

	public void setLiteralId(int literalId) {
		this.literalId = literalId;
	}

	public String getLiteralValue() {
		return literalValue;
	}

	public void setLiteralValue(String literalValue) {
		this.literalValue = literalValue;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * With msgNumber 5, id 12 and value "Yes" this prints "|MN-DynamicStringEx|mN-5|lI-12|lV-Yes".
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|lI-").append(literalId)
			.append("|lV-").append(literalValue).toString();
	}
}
