package messages;

import common.Message;

/**
 * A request asking to be logged out of the system.
 */
public class Logout extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString. The message has no
	 * payload.
	 */
	private final static String MESSAGE_NAME = "Logout";

	/**
	 * Constructor of Logout Object.
	 */
	public Logout() {
		super();
	}

	/**
	 * Constructor of Logout Object.
	 */
	public Logout(int msgNumber) {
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

		// The output is limited to the name and message number.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
			"|mN-").append(msgNumber).toString();
	}
}
