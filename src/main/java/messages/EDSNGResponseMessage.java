/*
 * Message carrying an int acceptance status and the event data id it answers, under a fixed
 * message name.
 */
package messages;

import common.Message;

/**
 * Answer to an EDSNGRequestMessage: whether the event data was accepted.
 */
public class EDSNGResponseMessage extends Message {

	private static final String MESSAGE_NAME = "EDSNGResponseMessage";

	/**
	 * Plain int, 0 until set; its values are not defined here.
	 */
	private int acceptanceStatus;
	private long eventDataId;

	public EDSNGResponseMessage() {
	}

	public int getAcceptanceStatus() {
		return acceptanceStatus;
	}

	public void setAcceptanceStatus(int acceptanceStatus) {
		this.acceptanceStatus = acceptanceStatus;
	}

	public long getEventDataId() {
		return eventDataId;
	}

	public void setEventDataId(long eventDataId) {
		this.eventDataId = eventDataId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * With status 1 and id 9 this prints "…|aS-1|eDI-9" after the name and number.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|aS-").append(acceptanceStatus)
			.append("|eDI-").append(eventDataId).toString();
	}
}
