/*
 * Groups the hand results of one seat as a message, matching the element type noted on the payoff
 * Vector of MPBJGameResult: a seat number and a Vector of that seat's hands.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MPBJPlayerHandResultData extends Message
{
	private static final String MESSAGE_NAME = "MPBJPlayerHandResultData";

	private int seatNumber;
	/**
	 * Nothing here checks that the Vector's entries belong to seatNumber; the sender must keep
	 * that rule.
	 */
	private Vector playerHandInfo;		// only hands of this particular player

	public MPBJPlayerHandResultData()
	{

	}

	public MPBJPlayerHandResultData(int messageNumber, int seatNumber, Vector playerHandInfo)
	{
		super(messageNumber);
		this.seatNumber = seatNumber;
		this.playerHandInfo = playerHandInfo;
	}

	public MPBJPlayerHandResultData(int seatNumber, Vector playerHandInfo)
	{
		this.seatNumber = seatNumber;
		this.playerHandInfo = playerHandInfo;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public Vector getPlayerHandInfo()
	{
		return playerHandInfo;
	}

	public int getSeatNumber()
	{
		return seatNumber;
	}

	public void setPlayerHandInfo(Vector playerHandInfo)
	{
		this.playerHandInfo = playerHandInfo;
	}

	public void setSeatNumber(int seatNumber)
	{
		this.seatNumber = seatNumber;
	}

	@Override
	public String toString()
	{
		// A null Vector prints as pHI-null and an empty one as pHI-[].
		return "|MN-" + MESSAGE_NAME +
			   "|mN-" + msgNumber +
			   "|sN-" + seatNumber +
			   "|pHI-" + playerHandInfo;
	}
}
