/*
 * Carries a vector of deal results as a message, stored and returned by reference. Its tagged
 * toString includes the inherited message number.
 */
package messages;

import common.Message;

import java.util.Vector;

public class TexasDealResults extends Message
 {

 	private static final String MESSAGE_NAME = "TexasDealResults";

	/**
	* variable dealResults
	*/
	private Vector dealResults;

	public TexasDealResults()
	{
	}

	public TexasDealResults(int msgNumber,Vector dealResults) 
	{
		// Only this constructor forwards a message number to Message.
		super(msgNumber);

		this.dealResults = dealResults;
	}

	/**
	 * Without a number argument, Message's no-argument constructor supplies the message number.
	 */
	public TexasDealResults(Vector dealResults) 
	{
		this.dealResults = dealResults;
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
	 * Method getDealResults
	 * 
	 * @return
	 *
	 */
	public Vector getDealResults()
	{
		return dealResults;
	}

	/**
	 * Method setDealResults
	 * 
	 * @param _dealResults
 	 *
	 */
	public void setDealResults(Vector _dealResults)
	{
		this.dealResults = _dealResults;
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
		sb.append("|dR-");
		// Renders the vector through its own toString, or "null" if no vector is set.
		sb.append(dealResults);

		return sb.toString();
	}
 }
