/*
 * Message carrying one int reason code under a fixed message name; the code's values are not
 * defined here.
 */
package messages;

import common.Message;

/**
 * Request for a dynamic library, with the reason code it is needed for.
 */
public class DynamicDLLRequest extends Message {

	private static final String MESSAGE_NAME = "DynamicDLLRequest";

	/**
	 * 0 until set.
	 */
	private int reason;

	public DynamicDLLRequest() {
	}

	public int getReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * With msgNumber 2 and reason 4 this prints "|MN-DynamicDLLRequest|mN-2|r-4".
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|r-").append(reason).toString();
	}
}
