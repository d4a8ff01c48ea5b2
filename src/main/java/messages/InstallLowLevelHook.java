package messages;

import common.Message;

/**
 * Same shape as InstallDynamicDLL: a source URL, an MD5 string and a mode. The only difference is
 * the checksum field name and its toString tag.
 */
public class InstallLowLevelHook extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "InstallLowLevelHook";
	private String				sourceUrl;
	/**
	 * The checksum string is stored as given, with no length or character check.
	 */
	private String				md5sumOfLowLevelHook;
	private int					installationMode;

	/**
	 * Default constructor for this class
	 */
	public InstallLowLevelHook() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param sourceUrl
	 * @param md5sumOfLowLevelHook
	 * @param installationMode
	 */
	public InstallLowLevelHook( int msgNumber, String sourceUrl, String md5sumOfLowLevelHook, int installationMode ) {
		super( msgNumber );
		this.sourceUrl = sourceUrl;
		this.md5sumOfLowLevelHook = md5sumOfLowLevelHook;
		this.installationMode = installationMode;
	}

	/**
	 * @param sourceUrl
	 * @param md5sumOfLowLevelHook
	 * @param installationMode
	 */
	public InstallLowLevelHook( String sourceUrl, String md5sumOfLowLevelHook, int installationMode ) {
		this.sourceUrl = sourceUrl;
		this.md5sumOfLowLevelHook = md5sumOfLowLevelHook;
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
	 * getMd5sumOfLowLevelHook Method returns the <CODE>String</CODE> value of md5sumOfLowLevelHook which is member of this class
	 * @return String
	 */
	public String getMd5sumOfLowLevelHook() {
		return md5sumOfLowLevelHook;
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
	 * setMd5sumOfLowLevelHook Method sets the <CODE>String</CODE> value of md5sumOfLowLevelHook which is member of this class
	 * @param md5sumOfLowLevelHook
	 */
	public void setMd5sumOfLowLevelHook( String md5sumOfLowLevelHook ) {
		this.md5sumOfLowLevelHook = md5sumOfLowLevelHook;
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
		// Uses the tag "|mOLLH-" for the checksum. Anything parsing these strings must tell it
		// apart from the DLL message's "|mODDLL-".
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|sU-" )
				.append( sourceUrl ).append( "|mOLLH-" ).append( md5sumOfLowLevelHook ).append( "|iM-" ).append(
						installationMode );

		return ( returnString.toString() );
	}
}
