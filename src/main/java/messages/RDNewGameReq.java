/*
 * Holds a single long bet, with one getter, one setter and a piped toString.
 */
package messages;

import common.Message;

public class RDNewGameReq extends Message
{
	private static final String MESSAGE_NAME = "RDNewGameReq";

	/**
	 * No range check is made, so zero or negative bets are stored as given.
	 */
	private long bet;
	
	public RDNewGameReq()
	{
	}
	
	public RDNewGameReq(int messageNumber, long bet)
	{
		super(messageNumber);
		this.bet = bet;
	}

	public RDNewGameReq(long bet)
	{
		this.bet = bet;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public long getBet()
	{
		return bet;
	}

	public void setBet(long bet)
	{
		this.bet = bet;
	}

	/**
	 * A bet of 500 gives |MN-RDNewGameReq|mN-<msgNumber>|b-500.
	 */
	@Override
	public String toString()
	{
		StringBuffer a_StringBuffer = new StringBuffer();

		a_StringBuffer.append("|MN-").append(MESSAGE_NAME)
		.append("|mN-").append(msgNumber)
		.append("|b-").append(bet);


		return a_StringBuffer.toString();
	}

}
