package messages;

import common.Message;

/**
 * Message pairing an integer msgType with a string payload. Neither value is checked here.
 */
public class GlobalJPMsgData extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "GlobalJPMsgData";
	/**
	 * This msgType is separate from the inherited msgNumber, and both are printed by toString.
	 */
	private int					msgType;
	private String				globalJPInfo;

	/**
	 * Default constructor for this class
	 */
	public GlobalJPMsgData() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param msgType
	 * @param globalJPInfo
	 */
	public GlobalJPMsgData( int msgNumber, int msgType, String globalJPInfo ) {
		super( msgNumber );
		this.msgType = msgType;
		this.globalJPInfo = globalJPInfo;
	}

	/**
	 * @param msgType
	 * @param globalJPInfo
	 */
	public GlobalJPMsgData( int msgType, String globalJPInfo ) {
		this.msgType = msgType;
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
	 * getMsgType Method returns the <CODE>int</CODE> value of msgType which is member of this class
	 * @return int
	 */
	public int getMsgType() {
		return msgType;
	}

	/**
	 * setGlobalJPInfo Method sets the <CODE>String</CODE> value of globalJPInfo which is member of this class
	 * @param globalJPInfo
	 */
	public void setGlobalJPInfo( String globalJPInfo ) {
		this.globalJPInfo = globalJPInfo;
	}

	/**
	 * setMsgType Method sets the <CODE>int</CODE> value of msgType which is member of this class
	 * @param msgType
	 */
	public void setMsgType( int msgType ) {
		this.msgType = msgType;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// Produces "|MN-GlobalJPMsgData|mN-n|mT-t|gJPI-info". A null info prints as "null".
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|mT-" )
				.append( msgType ).append( "|gJPI-" ).append( globalJPInfo );

		return ( returnString.toString() );
	}
}
