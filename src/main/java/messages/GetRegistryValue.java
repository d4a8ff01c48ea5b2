package messages;

import common.Message;

/**
 * Request message carrying a registry key and two flags. Its name and fields appear in toString as
 * pipe-separated tagged pairs.
 */
public class GetRegistryValue extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "GetRegistryValue";
	private String				key;
	private boolean				isAbsolute;
	private boolean				isEncrypted;

	/**
	 * Default constructor for this class
	 */
	public GetRegistryValue() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param key
	 * @param isAbsolute
	 * @param isEncrypted
	 */
	public GetRegistryValue( int msgNumber, String key, boolean isAbsolute, boolean isEncrypted ) {
		// Only this constructor passes a message number to Message. The other constructor leaves
		// it as the Message no-argument constructor sets it.
		super( msgNumber );
		this.key = key;
		this.isAbsolute = isAbsolute;
		this.isEncrypted = isEncrypted;
	}

	/**
	 * @param key
	 * @param isAbsolute
	 * @param isEncrypted
	 */
	public GetRegistryValue( String key, boolean isAbsolute, boolean isEncrypted ) {
		// Does not call super(msgNumber), so the message number stays at whatever the Message
		// default constructor gives.
		this.key = key;
		this.isAbsolute = isAbsolute;
		this.isEncrypted = isEncrypted;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getIsAbsolute Method returns the <CODE>boolean</CODE> value of isAbsolute which is member of this class
	 * @return boolean
	 */
	public boolean getIsAbsolute() {
		return isAbsolute;
	}

	/**
	 * getIsEncrypted Method returns the <CODE>boolean</CODE> value of isEncrypted which is member of this class
	 * @return boolean
	 */
	public boolean getIsEncrypted() {
		return isEncrypted;
	}

	/**
	 * getKey Method returns the <CODE>String</CODE> value of key which is member of this class
	 * @return String
	 */
	public String getKey() {
		return key;
	}

	/**
	 * setIsAbsolute Method sets the <CODE>boolean</CODE> value of isAbsolute which is member of this class
	 * @param isAbsolute
	 */
	public void setIsAbsolute( boolean isAbsolute ) {
		this.isAbsolute = isAbsolute;
	}

	/**
	 * setIsEncrypted Method sets the <CODE>boolean</CODE> value of isEncrypted which is member of this class
	 * @param isEncrypted
	 */
	public void setIsEncrypted( boolean isEncrypted ) {
		this.isEncrypted = isEncrypted;
	}

	/**
	 * setKey Method sets the <CODE>String</CODE> value of key which is member of this class
	 * @param key
	 */
	public void setKey( String key ) {
		this.key = key;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// Builds a debug line such as "|MN-GetRegistryValue|mN-3|k-abc|iA-true|iE-false". A null
		// key prints as "null".
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|k-" )
				.append( key ).append( "|iA-" ).append( isAbsolute ).append( "|iE-" ).append( isEncrypted );

		return ( returnString.toString() );
	}
}
