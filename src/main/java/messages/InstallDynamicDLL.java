package messages;

import common.Message;

/**
 * Message carrying a source URL, an MD5 string and an install mode number. This class only holds
 * them and checks none of them.
 */
public class InstallDynamicDLL extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "InstallDynamicDLL";
	private String				sourceUrl;
	/**
	 * Held as a plain string. The format and case of the checksum are not enforced here.
	 */
	private String				md5sumOfDynamicDLL;
	/**
	 * The meaning of each mode value is defined by the code that handles the message, not here.
	 */
	private int					installationMode;

	/**
	 * Default constructor for this class
	 */
	public InstallDynamicDLL() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param sourceUrl
	 * @param md5sumOfDynamicDLL
	 * @param installationMode
	 */
	public InstallDynamicDLL( int msgNumber, String sourceUrl, String md5sumOfDynamicDLL, int installationMode ) {
		super( msgNumber );
		this.sourceUrl = sourceUrl;
		this.md5sumOfDynamicDLL = md5sumOfDynamicDLL;
		this.installationMode = installationMode;
	}

	/**
	 * @param sourceUrl
	 * @param md5sumOfDynamicDLL
	 * @param installationMode
	 */
	public InstallDynamicDLL( String sourceUrl, String md5sumOfDynamicDLL, int installationMode ) {
		this.sourceUrl = sourceUrl;
		this.md5sumOfDynamicDLL = md5sumOfDynamicDLL;
		this.installationMode = installationMode;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getInstallationMode Method returns the <CODE>int</CODE> value of installationMode which is member of this class
	 * @return int
	 */
	public int getInstallationMode() {
		return installationMode;
	}

	/**
	 * getMd5sumOfDynamicDLL Method returns the <CODE>String</CODE> value of md5sumOfDynamicDLL which is member of this class
	 * @return String
	 */
	public String getMd5sumOfDynamicDLL() {
		return md5sumOfDynamicDLL;
	}

	/**
	 * getSourceUrl Method returns the <CODE>String</CODE> value of sourceUrl which is member of this class
	 * @return String
	 */
	public String getSourceUrl() {
		return sourceUrl;
	}

	/**
	 * setInstallationMode Method sets the <CODE>int</CODE> value of installationMode which is member of this class
	 * @param installationMode
	 */
	public void setInstallationMode( int installationMode ) {
		this.installationMode = installationMode;
	}

	/**
	 * setMd5sumOfDynamicDLL Method sets the <CODE>String</CODE> value of md5sumOfDynamicDLL which is member of this class
	 * @param md5sumOfDynamicDLL
	 */
	public void setMd5sumOfDynamicDLL( String md5sumOfDynamicDLL ) {
		this.md5sumOfDynamicDLL = md5sumOfDynamicDLL;
	}

	/**
	 * setSourceUrl Method sets the <CODE>String</CODE> value of sourceUrl which is member of this class
	 * @param sourceUrl
	 */
	public void setSourceUrl( String sourceUrl ) {
		this.sourceUrl = sourceUrl;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// Produces "|MN-InstallDynamicDLL|mN-n|sU-url|mODDLL-sum|iM-mode". A null string prints
		// "null".
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|sU-" )
				.append( sourceUrl ).append( "|mODDLL-" ).append( md5sumOfDynamicDLL ).append( "|iM-" ).append(
						installationMode );

		return ( returnString.toString() );
	}
}
