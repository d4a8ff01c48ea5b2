/*
 * Holds a response id and an attempt count as a message. It has getters and setters, and a tagged
 * toString that also prints the inherited message number.
 */
package messages;

import common.Message;

public class SuspiciousLocationQuestions extends Message
 {

 	private static final String MESSAGE_NAME = "SuspiciousLocationQuestions";

	/**
	* variable noOfAttempts
	*/
	private byte noOfAttempts;

	/**
	* variable responseId
	*/
	private int responseId;

	/**
	 * Leaves both the id and the count at 0.
	 */
	public SuspiciousLocationQuestions()
	{
	}

	/**
	 * The count is a byte, so callers must narrow it to the range -128 to 127; passing (byte)200
	 * stores -56.
	 */
	public SuspiciousLocationQuestions(int responseId,byte noOfAttempts) 
	{
		this.responseId = responseId;
		this.noOfAttempts = noOfAttempts;
	}

	/**
	 * Only this constructor forwards a message number to Message; the argument order after it
	 * matches the two-argument form.
	 */
	public SuspiciousLocationQuestions(int msgNumber,int responseId,byte noOfAttempts) 
	{
		super(msgNumber);

		this.responseId = responseId;
		this.noOfAttempts = noOfAttempts;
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
	 * Method getNoOfAttempts
	 * 
	 * @return
	 *
	 */
	public byte getNoOfAttempts()
	{
		return noOfAttempts;
	}

	/**
	 * Method getResponseId
	 * 
	 * @return
	 *
	 */
	public int getResponseId()
	{
		return responseId;
	}

	/**
	 * Method setNoOfAttempts
	 * 
	 * @param _noOfAttempts
	 *
	 */
	public void setNoOfAttempts(byte _noOfAttempts)
	{
		this.noOfAttempts = _noOfAttempts;
	}

	/**
	 * Method setResponseId
	 * 
	 * @param _responseId
 	 *
	 */
	public void setResponseId(int _responseId)
	{
		this.responseId = _responseId;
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
		sb.append("|rI-");
		sb.append(responseId);
		sb.append("|nOA-");
		// The byte is printed as a decimal number, so a count of 3 appears as "|nOA-3".
		sb.append(noOfAttempts);

		return sb.toString();
	}
 }
