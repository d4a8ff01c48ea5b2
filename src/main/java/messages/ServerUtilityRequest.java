/*
 * Carries a StringEx message body, a channelIdRequired flag and an int request type as one
 * message. Nothing here interprets the request type or acts on the flag; the values are stored as
 * given and returned by the getters. toString lists them after the inherited msgNumber.
 */
package messages;

import common.Message;
import common.StringEx;

public class ServerUtilityRequest extends Message {
	private StringEx message;
	/**
	 * Defaults to false when the no-argument constructor is used and setChannelIdRequired is never
	 * called.
	 */
	private boolean channelIdRequired;
	/**
	 * Any int is accepted, with no range check, and the no-argument constructor leaves it 0.
	 */
	private int requestType;
	private static final String MESSAGE_NAME = "ServerUtilityRequest";

	public ServerUtilityRequest() {
	}

	public ServerUtilityRequest(int msgNumber, StringEx message,
			boolean channelIdRequired, int requestType) {
		super(msgNumber);
		this.message = message;
		this.channelIdRequired = channelIdRequired;
		this.requestType = requestType;
	}

	/**
	 * Takes its parameters in the same order as the four-argument constructor without msgNumber,
	 * so the superclass no-argument constructor runs implicitly.
	 */
	public ServerUtilityRequest(StringEx message, boolean channelIdRequired,
			int requestType) {
		this.message = message;
		this.channelIdRequired = channelIdRequired;
		this.requestType = requestType;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public boolean getChannelIdRequired() {
		return channelIdRequired;
	}

	public StringEx getMessage() {
		return message;
	}

	public int getRequestType() {
		return requestType;
	}

	public void setChannelIdRequired(boolean channelIdRequired) {
		this.channelIdRequired = channelIdRequired;
	}

	public void setMessage(StringEx message) {
		this.message = message;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	/**
	 * The StringEx appears through its own toString, and a null message prints "null".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|m-").append(message)
				.append("|cIR-").append(channelIdRequired).append("|rT-")
				.append(requestType).toString();
	}
}
