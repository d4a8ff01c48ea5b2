package messages;

import common.Message;

/**
 * Message reporting an idle duration in seconds and an active flag.
 */
public class IdleInfo extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "IdleInfo";
	/**
	 * An int count of seconds. No check keeps it non-negative.
	 */
	private int					userIdleForSec;
	private boolean				isActive;

	/**
	 * Default constructor for this class
	 */
	public IdleInfo() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param userIdleForSec
	 * @param isActive
	 */
	public IdleInfo( int msgNumber, int userIdleForSec, boolean isActive ) {
		super( msgNumber );
		this.userIdleForSec = userIdleForSec;
		this.isActive = isActive;
	}

	/**
	 * @param userIdleForSec
	 * @param isActive
	 */
	public IdleInfo( int userIdleForSec, boolean isActive ) {
		this.userIdleForSec = userIdleForSec;
		this.isActive = isActive;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getIsActive Method returns the <CODE>boolean</CODE> value of isActive which is member of this class
	 * @return boolean
	 */
	public boolean getIsActive() {
		return isActive;
	}

	/**
	 * getUserIdleForSec Method returns the <CODE>int</CODE> value of userIdleForSec which is member of this class
	 * @return int
	 */
	public int getUserIdleForSec() {
		return userIdleForSec;
	}

	/**
	 * setIsActive Method sets the <CODE>boolean</CODE> value of isActive which is member of this class
	 * @param isActive
	 */
	public void setIsActive( boolean isActive ) {
		this.isActive = isActive;
	}

	/**
	 * setUserIdleForSec Method sets the <CODE>int</CODE> value of userIdleForSec which is member of this class
	 * @param userIdleForSec
	 */
	public void setUserIdleForSec( int userIdleForSec ) {
		this.userIdleForSec = userIdleForSec;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// Produces, for example, "|MN-IdleInfo|mN-2|uIFS-30|iA-false".
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|uIFS-" )
				.append( userIdleForSec ).append( "|iA-" ).append( isActive );

		return ( returnString.toString() );
	}
}
