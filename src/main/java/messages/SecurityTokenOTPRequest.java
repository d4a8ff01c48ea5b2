/*
 * Carries a single login id string as a message, set by a constructor or setter and printed by
 * toString.
 */
package messages;

import common.Message;

public class SecurityTokenOTPRequest extends Message {
	private String loginId;
	private static final String MESSAGE_NAME = "SecurityTokenOTPRequest";

	public SecurityTokenOTPRequest() {
	}

	public SecurityTokenOTPRequest(int msgNumber, String loginId) {
		super(msgNumber);
		this.loginId = loginId;
	}

	public SecurityTokenOTPRequest(String loginId) {
		this.loginId = loginId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	/**
	 * The login id is written out verbatim after the lI tag, and null prints as "null".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|lI-")
				.append(loginId).toString();
	}
}
