/*
 * Carries one screen name string as a message. The field and its accessors are spelled screeName,
 * getScreeName and setScreeName, and callers must use those names.
 */
package messages;

import common.Message;

public class SelectedScreenName extends Message {
	private String screeName;
	private static final String MESSAGE_NAME = "SelectedScreenName";

	public SelectedScreenName() {
	}

	public SelectedScreenName(int msgNumber, String screeName) {
		super(msgNumber);
		this.screeName = screeName;
	}

	public SelectedScreenName(String screeName) {
		this.screeName = screeName;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getScreeName() {
		return screeName;
	}

	public void setScreeName(String screeName) {
		this.screeName = screeName;
	}

	/**
	 * The name follows the sN tag, and null prints as "null".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|sN-")
				.append(screeName).toString();
	}
}
