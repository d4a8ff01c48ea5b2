/*
 * Reports the current round and the total number of rounds as a Message named by MESSAGE_NAME,
 * with setters, getters and a tagged toString.
 */
package messages;

import common.Message;

public class KookaKenoCurrentRound
extends Message
{
	private int currentRound;
	private int totalRounds;

private static final String MESSAGE_NAME = "KookaKenoCurrentRound";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public int getCurrentRound()
	{
		return currentRound;
	}

	public int getTotalRounds()
	{
		return totalRounds;
	}

	public void setCurrentRound(int currentRound)
	{
		this.currentRound = currentRound;
	}

	public void setTotalRounds(int totalRounds)
	{
		this.totalRounds = totalRounds;
	}

            public String toString()
            {
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|cR-").append(currentRound).append("|tR-").append(totalRounds).toString();
            }

	public KookaKenoCurrentRound()
	{
	}

	/**
	 * With two ints the order is current round, then total, so new KookaKenoCurrentRound(2, 5)
	 * sets round 2 of 5 and leaves msgNumber alone, while the three-int form below takes msgNumber
	 * first. Nothing checks that currentRound stays within totalRounds.
	 */
	public KookaKenoCurrentRound(int _currentRound, int _totalRounds)
	{
		currentRound = _currentRound;
		totalRounds = _totalRounds;
	}

	public KookaKenoCurrentRound(int _msgNumber, int _currentRound, int _totalRounds)
	{
		super(_msgNumber);
		currentRound = _currentRound;
		totalRounds = _totalRounds;
	}
}
