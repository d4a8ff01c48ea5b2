package messages;

import common.Message;
import common.StringEx;

/**
 * Reply to a handshake, carrying a result id, session key, description, language, currency, a
 * captcha flag and a byte server type.
 */
public class HandShakeResponse extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "HandShakeResponse";
	private int					responseId;
	private String				sessionKey;
	/**
	 * Description is held as a StringEx, not a String. toString uses StringEx's own text form.
	 */
	private StringEx			desc;
	private String				effectiveLanguage;
	private String				productCurrencyCode;
	private boolean				showCaptcha;
	/**
	 * A signed byte, so it holds values from -128 to 127.
	 */
	private byte				serverType;

	/**
	 * Default constructor for this class
	 */
	public HandShakeResponse() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param responseId
	 * @param sessionKey
	 * @param desc
	 * @param effectiveLanguage
	 * @param productCurrencyCode
	 * @param showCaptcha
	 * @param serverType
	 */
	public HandShakeResponse( int msgNumber, int responseId, String sessionKey, StringEx desc,
			String effectiveLanguage, String productCurrencyCode, boolean showCaptcha, byte serverType ) {
		super( msgNumber );
		this.responseId = responseId;
		this.sessionKey = sessionKey;
		this.desc = desc;
		this.effectiveLanguage = effectiveLanguage;
		this.productCurrencyCode = productCurrencyCode;
		this.showCaptcha = showCaptcha;
		this.serverType = serverType;
	}

	/**
	 * @param responseId
	 * @param sessionKey
	 * @param desc
	 * @param effectiveLanguage
	 * @param productCurrencyCode
	 * @param showCaptcha
	 * @param serverType
	 */
	public HandShakeResponse( int responseId, String sessionKey, StringEx desc, String effectiveLanguage,
			String productCurrencyCode, boolean showCaptcha, byte serverType ) {
		this.responseId = responseId;
		this.sessionKey = sessionKey;
		this.desc = desc;
		this.effectiveLanguage = effectiveLanguage;
		this.productCurrencyCode = productCurrencyCode;
		this.showCaptcha = showCaptcha;
		this.serverType = serverType;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getDesc Method returns the <CODE>StringEx</CODE> value of desc which is member of this class
	 * @return StringEx
	 */
	public StringEx getDesc() {
		return desc;
	}

	/**
	 * getEffectiveLanguage Method returns the <CODE>String</CODE> value of effectiveLanguage which is member of this class
	 * @return String
	 */
	public String getEffectiveLanguage() {
		return effectiveLanguage;
	}

	/**
	 * getProductCurrencyCode Method returns the <CODE>String</CODE> value of productCurrencyCode which is member of this class
	 * @return String
	 */
	public String getProductCurrencyCode() {
		return productCurrencyCode;
	}

	/**
	 * getResponseId Method returns the <CODE>int</CODE> value of responseId which is member of this class
	 * @return int
	 */
	public int getResponseId() {
		return responseId;
	}

	/**
	 * getServerType Method returns the <CODE>byte</CODE> value of serverType which is member of this class
	 * @return byte
	 */
	public byte getServerType() {
		return serverType;
	}

	/**
	 * getSessionKey Method returns the <CODE>String</CODE> value of sessionKey which is member of this class
	 * @return String
	 */
	public String getSessionKey() {
		return sessionKey;
	}

	/**
	 * getShowCaptcha Method returns the <CODE>boolean</CODE> value of showCaptcha which is member of this class
	 * @return boolean
	 */
	public boolean getShowCaptcha() {
		return showCaptcha;
	}

	/**
	 * setDesc Method sets the <CODE>StringEx</CODE> value of desc which is member of this class
	 * @param desc
	 */
	public void setDesc( StringEx desc ) {
		this.desc = desc;
	}

	/**
	 * setEffectiveLanguage Method sets the <CODE>String</CODE> value of effectiveLanguage which is member of this class
	 * @param effectiveLanguage
	 */
	public void setEffectiveLanguage( String effectiveLanguage ) {
		this.effectiveLanguage = effectiveLanguage;
	}

	/**
	 * setProductCurrencyCode Method sets the <CODE>String</CODE> value of productCurrencyCode which is member of this class
	 * @param productCurrencyCode
	 */
	public void setProductCurrencyCode( String productCurrencyCode ) {
		this.productCurrencyCode = productCurrencyCode;
	}

	/**
	 * setResponseId Method sets the <CODE>int</CODE> value of responseId which is member of this class
	 * @param responseId
	 */
	public void setResponseId( int responseId ) {
		this.responseId = responseId;
	}

	/**
	 * setServerType Method sets the <CODE>byte</CODE> value of serverType which is member of this class
	 * @param serverType
	 */
	public void setServerType( byte serverType ) {
		this.serverType = serverType;
	}

	/**
	 * setSessionKey Method sets the <CODE>String</CODE> value of sessionKey which is member of this class
	 * @param sessionKey
	 */
	public void setSessionKey( String sessionKey ) {
		this.sessionKey = sessionKey;
	}

	/**
	 * setShowCaptcha Method sets the <CODE>boolean</CODE> value of showCaptcha which is member of this class
	 * @param showCaptcha
	 */
	public void setShowCaptcha( boolean showCaptcha ) {
		this.showCaptcha = showCaptcha;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// Produces a string of the form
		// "|MN-HandShakeResponse|mN-n|rI-..|sK-..|d-..|eL-..|pCC-..|sC-true|sT-2". A null
		// reference prints "null". The byte prints as a signed decimal.
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|rI-" )
				.append( responseId ).append( "|sK-" ).append( sessionKey ).append( "|d-" ).append( desc ).append(
						"|eL-" ).append( effectiveLanguage ).append( "|pCC-" ).append( productCurrencyCode )
				.append( "|sC-" ).append( showCaptcha ).append( "|sT-" ).append( serverType );

		return ( returnString.toString() );
	}
}
