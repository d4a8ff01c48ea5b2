/*
 * Message pairing a UserProfile with an int opcode, whose values this class neither defines nor
 * checks. toString nests the profile's full rendering after |p-.
 */
package common.messages;

import common.Message;

/**
 * Carries a user profile together with an operation code.
 * 
 */

public class UserInfo extends Message {

	private static final String MESSAGE_NAME = "UserInfo";

	private UserProfile profile;
	private int opcode;

	public UserInfo() {
		super();
	}

	public UserInfo(int msgNumber, UserProfile profile, int opcode) {
		super(msgNumber);
		this.profile = profile;
		this.opcode = opcode;
	}

	/**
	 * Java still runs Message's no-argument constructor here even without an explicit super()
	 * call.
	 */
	public UserInfo(UserProfile profile, int opcode) {
		this.profile = profile;
		this.opcode = opcode;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getOpcode() {
		return opcode;
	}

	public UserProfile getProfile() {
		return profile;
	}

	public void setOpcode(int opcode) {
		this.opcode = opcode;
	}

	public void setProfile(UserProfile profile) {
		this.profile = profile;
	}

	public String toString() {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("|MN-");
		strBuff.append(MESSAGE_NAME);
		strBuff.append("|mN-");
		strBuff.append(this.msgNumber);
		strBuff.append("|p-");
		strBuff.append(this.profile);
		strBuff.append("|o-");
		strBuff.append(this.opcode);
		return strBuff.toString();
	}
}
