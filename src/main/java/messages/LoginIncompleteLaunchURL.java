package messages;

import common.Message;

/**
 * This message indicates that the login procedure could not be fully
 * completed, carrying an error code and the name of the interceptor.
 */
public class LoginIncompleteLaunchURL extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString for every instance.
	 */
	private final static String MESSAGE_NAME = "LoginIncompleteLaunchURL";

	/**
	 * Field errorCode
	 */
	private int errorCode;

	/**
	 * Field interceptorName
	 */
	private String interceptorName;

	/**
	 * Constructor of LoginIncompleteLaunchURL Object.
	 */
	public LoginIncompleteLaunchURL() {
		super();
	}

	/**
	 * Constructor of LoginIncompleteLaunchURL Object.
	 */
	public LoginIncompleteLaunchURL(int msgNumber, int errorCode,
			String interceptorName) {

		super(msgNumber);

		// The fields are set after super(msgNumber), so the message number and the payload are
		// fixed together once construction ends.
		this.errorCode = errorCode;
		this.interceptorName = interceptorName;
	}
	/**
	 * Constructor of LoginIncompleteLaunchURL Object.
	 */
	public LoginIncompleteLaunchURL(int errorCode, String interceptorName) {

		// No message number is passed here, so msgNumber keeps whatever the no-argument Message
		// constructor sets.
		this.errorCode = errorCode;
		this.interceptorName = interceptorName;
	}

	/**
	 * Returns a String object representing message name.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	/**
	 * Method getErrorCode
	 *
	 * @return Returns the errorCode.
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Method getInterceptorName
	 *
	 * @return Returns the interceptorName.
	 */
	public String getInterceptorName() {
		return interceptorName;
	}

	/**
	 * Method setErrorCode
	 *
	 * @param errorCode
	 *            The errorCode to set.
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Method setInterceptorName
	 *
	 * @param interceptorName
	 *            The interceptorName to set.
	 */
	public void setInterceptorName(String interceptorName) {
		this.interceptorName = interceptorName;
	}

	/**
	 * Method toString
	 */
	public String toString(){

		// The error code is an int and is always printed as a number. A null interceptor name
		// prints as "null".
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
			"|mN-").append(msgNumber).append(
			"|eC-").append(errorCode).append(
				"|iN-").append(interceptorName).toString();
	}

}
