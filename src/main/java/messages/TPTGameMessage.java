/*
 * Carries an integer message type and a text as a message. It has plain getters and setters, and a
 * tagged toString that includes the inherited message number.
 */
package messages;

import common.Message;

public class TPTGameMessage extends Message
 {

 	private static final String MESSAGE_NAME = "TPTGameMessage";

	/**
	* variable messageType
	*/
	private int messageType;

	/**
	* variable message
	*/
	private String message;

	public TPTGameMessage()
	{
	}

	/**
	 * The argument order is type, then text, after the message number that is passed to Message.
	 */
	public TPTGameMessage(int msgNumber,int messageType,String message) 
	{
		super(msgNumber);

		this.messageType = messageType;
		this.message = message;
	}

	/**
	 * Without a number argument, Message's no-argument constructor supplies the message number.
	 */
	public TPTGameMessage(int messageType,String message) 
	{
		this.messageType = messageType;
		this.message = message;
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
	 * Method getMessage
	 * 
	 * @return
	 *
	 */
	public String getMessage()
	{
		return message;
	}

	/**
	 * Method getMessageType
	 * 
	 * @return
	 *
	 */
	public int getMessageType()
	{
		return messageType;
	}

	/**
	 * Method setMessage
	 * 
	 * @param _message
	 *
	 */
	public void setMessage(String _message)
	{
		this.message = _message;
	}

	/**
	 * Method setMessageType
	 * 
	 * @param _messageType
 	 *
	 */
	public void setMessageType(int _messageType)
	{
		this.messageType = _messageType;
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
		sb.append("|mT-");
		sb.append(messageType);
		sb.append("|m-");
		// A null text prints as "null", so for number 5, type 2 and a null text the result is
		// "|MN-TPTGameMessage|mN-5|mT-2|m-null".
		sb.append(message);

		return sb.toString();
	}
 }
