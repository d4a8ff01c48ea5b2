package common.messages;

import common.Message;

/**
 * Request concerning a login of the same user that is active on another
 * machine.
 * 
 */

public class RequestTerminateLoggedOnOtherMachine extends Message {

	/**
	 * Returned by _getMessageName and printed after "|MN-" in toString.
	 */
	private static final String MESSAGE_NAME = "RequestTerminateLoggedOnOtherMachine";

	public RequestTerminateLoggedOnOtherMachine() {
		super();
	}

	/**
	 * The message has no body; only the number is set.
	 */
	public RequestTerminateLoggedOnOtherMachine(int msgNumber) {
		super(msgNumber);
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String toString() {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("|MN-");
		strBuff.append(MESSAGE_NAME);
		strBuff.append("|mN-");
		strBuff.append(this.msgNumber);
		return strBuff.toString();
	}
}
