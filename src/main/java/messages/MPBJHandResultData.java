/*
 * Reports the outcome of one hand as a message: its index, the bet, the win on that hand, a result
 * code and a running total win. Values are stored as given and returned unchanged, with no
 * arithmetic linking them, and toString lists them with short tags for logs.
 */
package messages;

import common.Message;

public class MPBJHandResultData extends Message
{
	private static final String MESSAGE_NAME = "MPBJHandResultData";

	private int handIndex;
	private long betOnHand;			// Current Bet
	private long winOnHand;		// Current Win on the given hand
	private int handResult;
	/**
	 * The class does not enforce this: totalWin is set independently of winOnHand, so for wins of
	 * 5 and then 20 the sender must pass 25 with the second hand.
	 */
	private long totalWin;			// Sum of all previous wins plus the win from the current hand

	public MPBJHandResultData()
	{

	}

	public MPBJHandResultData(int messageNumber, int handIndex, long betOnHand, long winOnHand, int handResult, long totalWin)
	{
		super(messageNumber);
		this.handIndex = handIndex;
		this.betOnHand = betOnHand;
		this.winOnHand = winOnHand;
		this.handResult = handResult;
		this.totalWin = totalWin;
	}

	/**
	 * Leaves msgNumber to Message's no-argument constructor.
	 */
	public MPBJHandResultData(int handIndex, long betOnHand, long winOnHand, int handResult, long totalWin)
	{
		this.handIndex = handIndex;
		this.betOnHand = betOnHand;
		this.winOnHand = winOnHand;
		this.handResult = handResult;
		this.totalWin = totalWin;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public long getBetOnHand()
	{
		return betOnHand;
	}

	public int getHandIndex()
	{
		return handIndex;
	}

	public int getHandResult()
	{
		return handResult;
	}

	public long getTotalWin()
	{
		return totalWin;
	}

	public long getWinOnHand()
	{
		return winOnHand;
	}

	public void setBetOnHand(long betOnHand)
	{
		this.betOnHand = betOnHand;
	}

	public void setHandIndex(int handIndex)
	{
		this.handIndex = handIndex;
	}

	public void setHandResult(int handResult)
	{
		this.handResult = handResult;
	}

	public void setTotalWin(long totalWin)
	{
		this.totalWin = totalWin;
	}

	public void setWinOnHand(long winOnHand)
	{
		this.winOnHand = winOnHand;
	}

	@Override
	public String toString()
	{
		return "|MN-" + MESSAGE_NAME +
			   "|mN-" + msgNumber +
			   "|hI-" + handIndex +
			   "|bOH-" + betOnHand +
			   "|wOH-" + winOnHand +
			   "|hR-" + handResult +
			   "|tW-" + totalWin;
	}
}
