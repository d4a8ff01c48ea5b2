package messages;

import common.Message;

/**
 * Message carrying a version string and a text body for tab configuration.
 */
public class TabConfigText extends Message
 {

 	private static final String MESSAGE_NAME = "TabConfigText";

	/**
	* variable text
	*/
	private String text;

	/**
	* variable version
	*/
	private String version;

	public TabConfigText()
	{
	}

	/**
	 * Version comes before text in both constructors; swapping arguments compiles silently since
	 * both are String.
	 */
	public TabConfigText(int msgNumber,String version,String text) 
	{
		super(msgNumber);

		this.version = version;
		this.text = text;
	}

	public TabConfigText(String version,String text) 
	{
		this.version = version;
		this.text = text;
	}

	/**
	* Method _getMessageName
	*
	* returns message name
	*
	*/
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	/**
	 * Method getText
	 * 
	 * @return
	 *
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * Method getVersion
	 * 
	 * @return
	 *
	 */
	public String getVersion()
	{
		return version;
	}

	/**
	 * Method setText
	 * 
	 * @param _text
	 *
	 */
	public void setText(String _text)
	{
		this.text = _text;
	}

	/**
	 * Method setVersion
	 * 
	 * @param _version
 	 *
	 */
	public void setVersion(String _version)
	{
		this.version = _version;
	}

	/**
	* Method toString
	* 
	* @return string
	*
	*/
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-");
		sb.append(MESSAGE_NAME);
		sb.append("|mN-");
		sb.append(msgNumber);
		sb.append("|v-");
		sb.append(version);
		sb.append("|t-");
		// Text is appended whole, so a long body makes the log line long.
		sb.append(text);

		return sb.toString();
	}
 }
