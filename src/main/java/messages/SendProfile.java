/*
 * Pairs an int response id with a UserProfile in one message. The profile is stored and returned
 * by reference. isPrivileged reports true for every instance, and toString includes the profile
 * through the profile's own toString.
 */
package messages;

import common.Message;
import common.messages.UserProfile;

public class SendProfile extends Message {
	private int responseId;
	private UserProfile userProfile;
	private static final String MESSAGE_NAME = "SendProfile";

	public SendProfile() {
	}

	public SendProfile(int msgNumber, int responseId, UserProfile userProfile) {
		super(msgNumber);
		this.responseId = responseId;
		this.userProfile = userProfile;
	}

	public SendProfile(int responseId, UserProfile userProfile) {
		this.responseId = responseId;
		this.userProfile = userProfile;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getResponseId() {
		return responseId;
	}

	public UserProfile getUserProfile() {
		return userProfile;
	}

	/**
	 * Returns the constant true without reading any field, so every SendProfile answers the same,
	 * even one built with the no-argument constructor.
	 */
	public boolean isPrivileged() {
		return true;
	}

	public void setResponseId(int responseId) {
		this.responseId = responseId;
	}

	public void setUserProfile(UserProfile userProfile) {
		this.userProfile = userProfile;
	}

	/**
	 * The uP part depends entirely on UserProfile's toString, and a null profile prints "null".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|rI-")
				.append(responseId).append("|uP-").append(userProfile)
				.toString();
	}
}
