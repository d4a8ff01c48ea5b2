/*
 * Carries a vector of bet entries as a message, passed in and out by reference. Its tagged
 * toString shows the name, the inherited message number and the vector.
 */
package messages;

import common.Message;

import java.util.Vector;

public class TexasNewGameReq extends Message
 {

 	private static final String MESSAGE_NAME = "TexasNewGameReq";

	/**
	* variable betInfo
	*/
	private Vector betInfo;

	public TexasNewGameReq()
	{
	}

	/**
	 * Only this constructor forwards a message number to Message.
	 */
	public TexasNewGameReq(int msgNumber,Vector betInfo) 
	{
		super(msgNumber);

		this.betInfo = betInfo;
	}

	public TexasNewGameReq(Vector betInfo) 
	{
		this.betInfo = betInfo;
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
	 * Method getBetInfo
	 * 
	 * @return
	 *
	 */
	public Vector getBetInfo()
	{
		return betInfo;
	}

	/**
	 * Method setBetInfo
	 * 
	 * @param _betInfo
 	 *
	 */
	public void setBetInfo(Vector _betInfo)
	{
		this.betInfo = _betInfo;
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
		sb.append("|bI-");
		// Prints "[]" for an empty vector and "null" when no vector is set.
		sb.append(betInfo);

		return sb.toString();
	}
 }
