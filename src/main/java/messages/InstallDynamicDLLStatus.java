package messages;

import common.Message;

/**
 * Status reply holding an int status id and the MD5 string of the existing DLL.
 */
public class InstallDynamicDLLStatus extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "InstallDynamicDLLStatus";
	private int					statusId;
	/**
	 * Can be null. toString then prints "null" for it.
	 */
	private String				md5OfExistingDLL;

	/**
	 * Default constructor for this class
	 */
	public InstallDynamicDLLStatus() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param statusId
	 * @param md5OfExistingDLL
	 */
	public InstallDynamicDLLStatus( int msgNumber, int statusId, String md5OfExistingDLL ) {
		super( msgNumber );
		this.statusId = statusId;
		this.md5OfExistingDLL = md5OfExistingDLL;
	}

	/**
	 * @param statusId
	 * @param md5OfExistingDLL
	 */
	public InstallDynamicDLLStatus( int statusId, String md5OfExistingDLL ) {
		this.statusId = statusId;
		this.md5OfExistingDLL = md5OfExistingDLL;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getMd5OfExistingDLL Method returns the <CODE>String</CODE> value of md5OfExistingDLL which is member of this class
	 * @return String
	 */
	public String getMd5OfExistingDLL() {
		return md5OfExistingDLL;
	}

	/**
	 * getStatusId Method returns the <CODE>int</CODE> value of statusId which is member of this class
	 * @return int
	 */
	public int getStatusId() {
		return statusId;
	}

	/**
	 * setMd5OfExistingDLL Method sets the <CODE>String</CODE> value of md5OfExistingDLL which is member of this class
	 * @param md5OfExistingDLL
	 */
	public void setMd5OfExistingDLL( String md5OfExistingDLL ) {
		this.md5OfExistingDLL = md5OfExistingDLL;
	}

	/**
	 * setStatusId Method sets the <CODE>int</CODE> value of statusId which is member of this class
	 * @param statusId
	 */
	public void setStatusId( int statusId ) {
		this.statusId = statusId;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// Produces, for example, "|MN-InstallDynamicDLLStatus|mN-6|sI-0|mOEDLL-null".
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|sI-" )
				.append( statusId ).append( "|mOEDLL-" ).append( md5OfExistingDLL );

		return ( returnString.toString() );
	}
}
