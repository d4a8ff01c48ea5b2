package messages;

import common.Message;

/**
 * This message indicates that a client-initiated login request to the system
 * has failed.
 */
public class LoginFailureResponse extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString. This message carries no
	 * fields beyond the message number.
	 */
	private final static String MESSAGE_NAME = "LoginFailureResponse";

	/**
	 * Constructor of LoginFailureResponse Object.
	 */
	public LoginFailureResponse() {
		super();
	}

	/**
	 * Constructor of LoginFailureResponse Object.
	 */
	public LoginFailureResponse(int msgNumber) {
		super(msgNumber);
	}

	/**
	 * Returns a String object representing message name.
	 */
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	/**
	 * Method toString
	 */
	public String toString(){

		// Only the name and message number are written, because the class holds no other state.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
			"|mN-").append(msgNumber).toString();
	}

}
