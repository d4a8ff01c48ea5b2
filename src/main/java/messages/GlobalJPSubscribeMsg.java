package messages;

import common.Message;

/**
 * Message carrying a single string payload, with no other state.
 */
public class GlobalJPSubscribeMsg extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "GlobalJPSubscribeMsg";
	private String				globalJPInfo;

	/**
	 * Default constructor for this class
	 */
	public GlobalJPSubscribeMsg() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param globalJPInfo
	 */
	public GlobalJPSubscribeMsg( int msgNumber, String globalJPInfo ) {
		super( msgNumber );
		this.globalJPInfo = globalJPInfo;
	}

	/**
	 * @param globalJPInfo
	 */
	public GlobalJPSubscribeMsg( String globalJPInfo ) {
		this.globalJPInfo = globalJPInfo;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getGlobalJPInfo Method returns the <CODE>String</CODE> value of globalJPInfo which is member of this class
	 * @return String
	 */
	public String getGlobalJPInfo() {
		return globalJPInfo;
	}

	/**
	 * setGlobalJPInfo Method sets the <CODE>String</CODE> value of globalJPInfo which is member of this class
	 * @param globalJPInfo
	 */
	public void setGlobalJPInfo( String globalJPInfo ) {
		this.globalJPInfo = globalJPInfo;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// Produces "|MN-GlobalJPSubscribeMsg|mN-n|gJPI-info".
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|gJPI-" )
				.append( globalJPInfo );

		return ( returnString.toString() );
	}
}
