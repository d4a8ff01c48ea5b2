/*
 * Carries a vector of bet limits as a message. The vector is kept and handed back by reference,
 * and toString shows the name, the inherited message number and the vector's text.
 */
package messages;

import common.Message;

import java.util.Vector;

public class TableGameBetLimitResponse extends Message
 {

 	private static final String MESSAGE_NAME = "TableGameBetLimitResponse";

	/**
	* variable betLimits
	*/
	private Vector betLimits;

	public TableGameBetLimitResponse()
	{
	}

	public TableGameBetLimitResponse(int msgNumber,Vector betLimits) 
	{
		super(msgNumber);

		this.betLimits = betLimits;
	}

	/**
	 * Skips the message number, leaving it to Message's no-argument constructor.
	 */
	public TableGameBetLimitResponse(Vector betLimits) 
	{
		this.betLimits = betLimits;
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
	 * Method getBetLimits
	 * 
	 * @return
	 *
	 */
	public Vector getBetLimits()
	{
		return betLimits;
	}

	/**
	 * Method setBetLimits
	 * 
	 * @param _betLimits
 	 *
	 */
	public void setBetLimits(Vector _betLimits)
	{
		this.betLimits = _betLimits;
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
		sb.append("|bL-");
		// Prints "null" when no vector has been set.
		sb.append(betLimits);

		return sb.toString();
	}
 }
