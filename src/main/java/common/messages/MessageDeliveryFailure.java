/*
 * Message reporting that an incoming message could not be delivered. It carries the undelivered
 * message's raw bytes, its class id, its target id and an int failure cause. A sender fills it
 * through either constructor or the setters, and a receiver reads it back with the getters.
 * toString renders all of these fields as one pipe-delimited line.
 */
package common.messages;

import common.Message;

/**
 * Indicates failure of delivery of an incoming Message.
 * 
 */

public class MessageDeliveryFailure extends Message {

	private static final String MESSAGE_NAME = "MessageDeliveryFailure";

	/**
	 * The cause of the delivery failure.
	 */
	private int failureCause;
	/**
	 * Holds the array reference that was passed in, not a copy, so later writes to the caller's
	 * array show through getFailedMsg.
	 */
	private byte[] failedMsg;
	private int failedMsgClassId;
	private int failedMsgTargetId;

	public MessageDeliveryFailure() {
	}

	/**
	 * Takes the message number explicitly, whereas the four-argument constructor below leaves it
	 * to Message's no-argument constructor.
	 */
	public MessageDeliveryFailure(int msgNumber, int failedMsgClassId,
			int failedMsgTargetId, int failureCause, byte[] failedMsg) {
		super(msgNumber);
		this.failedMsgClassId = failedMsgClassId;
		this.failedMsgTargetId = failedMsgTargetId;
		this.failureCause = failureCause;
		this.failedMsg = failedMsg;
	}

	public MessageDeliveryFailure(int failedMsgClassId, int failedMsgTargetId,
			int failureCause, byte[] failedMsg) {
		super();
		this.failedMsgClassId = failedMsgClassId;
		this.failedMsgTargetId = failedMsgTargetId;
		this.failureCause = failureCause;
		this.failedMsg = failedMsg;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public byte[] getFailedMsg() {
		return failedMsg;
	}

	public int getFailedMsgClassId() {
		return failedMsgClassId;
	}

	public int getFailedMsgTargetId() {
		return failedMsgTargetId;
	}

	public int getFailureCause() {
		return failureCause;
	}

	public void setFailedMsg(byte[] failedMsg) {
		this.failedMsg = failedMsg;
	}

	public void setFailedMsgClassId(int failedMsgClassId) {
		this.failedMsgClassId = failedMsgClassId;
	}

	public void setFailedMsgTargetId(int failedMsgTargetId) {
		this.failedMsgTargetId = failedMsgTargetId;
	}

	public void setFailureCause(int failureCause) {
		this.failureCause = failureCause;
	}

	/**
	 * A byte[] appended to a StringBuffer prints its type and identity hash, not its bytes.
	 * Example: number 7, class 3, target 12, cause 1 and null bytes give
	 * |MN-MessageDeliveryFailure|mN-7|fMCI-3|fMTI-12|fC-1|fM-null.
	 */
	public String toString() {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("|MN-");
		strBuff.append(MESSAGE_NAME);
		strBuff.append("|mN-");
		strBuff.append(this.msgNumber);
		strBuff.append("|fMCI-");
		strBuff.append(this.failedMsgClassId);
		strBuff.append("|fMTI-");
		strBuff.append(this.failedMsgTargetId);
		strBuff.append("|fC-");
		strBuff.append(this.failureCause);
		strBuff.append("|fM-");
		strBuff.append(this.failedMsg);
		return strBuff.toString();
	}

}
