/*
 * Message with no fields of its own: only its name and the inherited msgNumber distinguish it, and
 * toString prints just those two.
 */
package messages;

import common.Message;

public class SendUnfinishedReq extends Message {
	private static final String MESSAGE_NAME = "SendUnfinishedReq";

	public SendUnfinishedReq() {
	}

	public SendUnfinishedReq(int msgNumber) {
		super(msgNumber);
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).toString();
	}
}
