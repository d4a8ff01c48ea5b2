package common.messages;

import common.Message;

/**
 * Filler message used as a place holder when a message is dropped due to
 * flood guard restrictions.
 * 
 */

public class MessageFloodGuardAlert extends Message {

	private static final String MESSAGE_NAME = "MessageFloodGuardAlert";

	public MessageFloodGuardAlert() {
		super();
	}

	/**
	 * Only the message number is carried; this message has no other fields to set or print.
	 */
	public MessageFloodGuardAlert(int msgNumber) {
		super(msgNumber);
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Output holds just the name and message number, in the same "|key-value" form as the other
	 * messages.
	 */
	public String toString() {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("|MN-");
		strBuff.append(MESSAGE_NAME);
		strBuff.append("|mN-");
		strBuff.append(this.msgNumber);
		return strBuff.toString();
	}
}
