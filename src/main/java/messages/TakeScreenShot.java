/*
 * Holds a single destination URL string as a message, settable by constructor or setter. toString
 * renders it with the name and the inherited message number.
 */
package messages;

import common.Message;

public class TakeScreenShot extends Message
 {

 	private static final String MESSAGE_NAME = "TakeScreenShot";

	/**
	* variable screenShotDestinationUrl
	*/
	private String screenShotDestinationUrl;

	public TakeScreenShot()
	{
	}

	/**
	 * Forwards the number to Message; the one-argument form relies on Message's no-argument
	 * constructor instead.
	 */
	public TakeScreenShot(int msgNumber,String screenShotDestinationUrl) 
	{
		super(msgNumber);

		this.screenShotDestinationUrl = screenShotDestinationUrl;
	}

	public TakeScreenShot(String screenShotDestinationUrl) 
	{
		this.screenShotDestinationUrl = screenShotDestinationUrl;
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
	 * Method getScreenShotDestinationUrl
	 * 
	 * @return
	 *
	 */
	public String getScreenShotDestinationUrl()
	{
		return screenShotDestinationUrl;
	}

	/**
	 * Method setScreenShotDestinationUrl
	 * 
	 * @param _screenShotDestinationUrl
 	 *
	 */
	public void setScreenShotDestinationUrl(String _screenShotDestinationUrl)
	{
		this.screenShotDestinationUrl = _screenShotDestinationUrl;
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
		sb.append("|sSDU-");
		// The URL is appended as it is, with no escaping, so a URL containing "|" blends into the
		// tag separators.
		sb.append(screenShotDestinationUrl);

		return sb.toString();
	}
 }
