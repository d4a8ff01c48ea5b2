package messages;

import common.Message;

/**
 * This message indicates to the client that the login cannot be completed
 * because the login service is unavailable.
 */
public class LoginServiceUnavailable extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString. Only the message number
	 * is carried.
	 */
	private final static String MESSAGE_NAME = "LoginServiceUnavailable";

	/**
	 * Constructor of LoginServiceUnavailable Object.
	 */
	public LoginServiceUnavailable() {
		super();
	}

	/**
	 * Constructor of LoginServiceUnavailable Object.
	 */
	public LoginServiceUnavailable(int msgNumber) {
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
