package messages;

import common.Message;

import java.util.Vector;

/**
 * Handshake message with many string fields, build numbers, a raw byte array and a Vector. All are
 * stored without copying or validation.
 */
public class HandShake extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "HandShake";
	private int					type;
	private String				frontendId;
	private int					ARABuildNumber;
	private int					GRABuildNumber;
	private String				sessionKey;
	private String				loginId;
	private String				ucid;
	private String				password;
	/**
	 * The array reference is kept as is, and the getter returns that same array. Edits by either
	 * side are shared.
	 */
	private byte[]				encProfile;
	private String				productId;
	/**
	 * A raw Vector shared with the caller. Element types are not checked.
	 */
	private Vector				messageVector;

	/**
	 * Default constructor for this class
	 */
	public HandShake() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param type
	 * @param frontendId
	 * @param ARABuildNumber
	 * @param GRABuildNumber
	 * @param sessionKey
	 * @param loginId
	 * @param ucid
	 * @param password
	 * @param encProfile
	 * @param productId
	 * @param messageVector
	 */
	public HandShake( int msgNumber, int type, String frontendId, int ARABuildNumber, int GRABuildNumber,
			String sessionKey, String loginId, String ucid, String password, byte[] encProfile, String productId,
			Vector messageVector ) {
		// Only this constructor hands msgNumber to Message. The eleven-argument one does not.
		super( msgNumber );
		this.type = type;
		this.frontendId = frontendId;
		this.ARABuildNumber = ARABuildNumber;
		this.GRABuildNumber = GRABuildNumber;
		this.sessionKey = sessionKey;
		this.loginId = loginId;
		this.ucid = ucid;
		this.password = password;
		this.encProfile = encProfile;
		this.productId = productId;
		this.messageVector = messageVector;
	}

	/**
	 * @param type
	 * @param frontendId
	 * @param ARABuildNumber
	 * @param GRABuildNumber
	 * @param sessionKey
	 * @param loginId
	 * @param ucid
	 * @param password
	 * @param encProfile
	 * @param productId
	 * @param messageVector
	 */
	public HandShake( int type, String frontendId, int ARABuildNumber, int GRABuildNumber, String sessionKey,
			String loginId, String ucid, String password, byte[] encProfile, String productId, Vector messageVector ) {
		this.type = type;
		this.frontendId = frontendId;
		this.ARABuildNumber = ARABuildNumber;
		this.GRABuildNumber = GRABuildNumber;
		this.sessionKey = sessionKey;
		this.loginId = loginId;
		this.ucid = ucid;
		this.password = password;
		this.encProfile = encProfile;
		this.productId = productId;
		this.messageVector = messageVector;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getARABuildNumber Method returns the <CODE>int</CODE> value of ARABuildNumber which is member of this class
	 * @return int
	 */
	public int getARABuildNumber() {
		return ARABuildNumber;
	}

	/**
	 * getEncProfile Method returns the <CODE>byte[]</CODE> value of encProfile which is member of this class
	 * @return byte[]
	 */
	public byte[] getEncProfile() {
		return encProfile;
	}

	/**
	 * getFrontendId Method returns the <CODE>String</CODE> value of frontendId which is member of this class
	 * @return String
	 */
	public String getFrontendId() {
		return frontendId;
	}

	/**
	 * getGRABuildNumber Method returns the <CODE>int</CODE> value of GRABuildNumber which is member of this class
	 * @return int
	 */
	public int getGRABuildNumber() {
		return GRABuildNumber;
	}

	/**
	 * getLoginId Method returns the <CODE>String</CODE> value of loginId which is member of this class
	 * @return String
	 */
	public String getLoginId() {
		return loginId;
	}

	/**
	 * getMessageVector Method returns the <CODE>Vector</CODE> value of messageVector which is member of this class
	 * @return Vector
	 */
	public Vector getMessageVector() {
		return messageVector;
	}

	/**
	 * getPassword Method returns the <CODE>String</CODE> value of password which is member of this class
	 * @return String
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * getProductId Method returns the <CODE>String</CODE> value of productId which is member of this class
	 * @return String
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * getSessionKey Method returns the <CODE>String</CODE> value of sessionKey which is member of this class
	 * @return String
	 */
	public String getSessionKey() {
		return sessionKey;
	}

	/**
	 * getType Method returns the <CODE>int</CODE> value of type which is member of this class
	 * @return int
	 */
	public int getType() {
		return type;
	}

	/**
	 * getUcid Method returns the <CODE>String</CODE> value of ucid which is member of this class
	 * @return String
	 */
	public String getUcid() {
		return ucid;
	}

	/**
	 * setARABuildNumber Method sets the <CODE>int</CODE> value of ARABuildNumber which is member of this class
	 * @param ARABuildNumber
	 */
	public void setARABuildNumber( int ARABuildNumber ) {
		this.ARABuildNumber = ARABuildNumber;
	}

	/**
	 * setEncProfile Method sets the <CODE>byte[]</CODE> value of encProfile which is member of this class
	 * @param encProfile
	 */
	public void setEncProfile( byte[] encProfile ) {
		this.encProfile = encProfile;
	}

	/**
	 * setFrontendId Method sets the <CODE>String</CODE> value of frontendId which is member of this class
	 * @param frontendId
	 */
	public void setFrontendId( String frontendId ) {
		this.frontendId = frontendId;
	}

	/**
	 * setGRABuildNumber Method sets the <CODE>int</CODE> value of GRABuildNumber which is member of this class
	 * @param GRABuildNumber
	 */
	public void setGRABuildNumber( int GRABuildNumber ) {
		this.GRABuildNumber = GRABuildNumber;
	}

	/**
	 * setLoginId Method sets the <CODE>String</CODE> value of loginId which is member of this class
	 * @param loginId
	 */
	public void setLoginId( String loginId ) {
		this.loginId = loginId;
	}

	/**
	 * setMessageVector Method sets the <CODE>Vector</CODE> value of messageVector which is member of this class
	 * @param messageVector
	 */
	public void setMessageVector( Vector messageVector ) {
		this.messageVector = messageVector;
	}

	/**
	 * setPassword Method sets the <CODE>String</CODE> value of password which is member of this class
	 * @param password
	 */
	public void setPassword( String password ) {
		this.password = password;
	}

	/**
	 * setProductId Method sets the <CODE>String</CODE> value of productId which is member of this class
	 * @param productId
	 */
	public void setProductId( String productId ) {
		this.productId = productId;
	}

	/**
	 * setSessionKey Method sets the <CODE>String</CODE> value of sessionKey which is member of this class
	 * @param sessionKey
	 */
	public void setSessionKey( String sessionKey ) {
		this.sessionKey = sessionKey;
	}

	/**
	 * setType Method sets the <CODE>int</CODE> value of type which is member of this class
	 * @param type
	 */
	public void setType( int type ) {
		this.type = type;
	}

	/**
	 * setUcid Method sets the <CODE>String</CODE> value of ucid which is member of this class
	 * @param ucid
	 */
	public void setUcid( String ucid ) {
		this.ucid = ucid;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// The byte array goes through append(Object), so it prints as an array identity string,
		// not its bytes. The Vector prints through its own toString with elements in brackets.
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|t-" )
				.append( type ).append( "|fI-" ).append( frontendId ).append( "|ARABN-" ).append( ARABuildNumber )
				.append( "|GRABN-" ).append( GRABuildNumber ).append( "|sK-" ).append( sessionKey ).append( "|lI-" )
				.append( loginId ).append( "|u-" ).append( ucid ).append( "|p-" ).append( password ).append( "|eP-" )
				.append( encProfile ).append( "|pI-" ).append( productId ).append( "|mV-" ).append( messageVector );

		return ( returnString.toString() );
	}
}
