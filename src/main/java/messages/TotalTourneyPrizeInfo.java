/*
 * Carries a long total prize and a raw Vector of individual prizes as one Message. The total is
 * stored on its own and is neither computed from nor checked against the Vector, so the two match
 * only if the sender keeps them matched.
 */
package messages;

import common.Message;

import java.util.Vector;

public class TotalTourneyPrizeInfo extends Message
{
	
	private static final String MESSAGE_NAME = "TotalTourneyPrizeInfo";
	public final String _getMessageName() {return MESSAGE_NAME;}
	
	private long totalPrize;	
	/**
	 * Stored by reference, so later changes to the Vector passed in are visible here.
	 */
	private Vector individualPrizes;
	
	public TotalTourneyPrizeInfo()
	{
		
	}
	
	public TotalTourneyPrizeInfo(final int mN, 
			final long totalPrize,	
			final Vector individualPrizes)
	{
		super(mN);

		this.totalPrize = totalPrize;	
		this.individualPrizes = individualPrizes;
	}
	
	/**
	 * The message number comes from the Message no-argument constructor.
	 */
	public TotalTourneyPrizeInfo(final long totalPrize,	
			final Vector individualPrizes)
	{

		this.totalPrize = totalPrize;	
		this.individualPrizes = individualPrizes;
	}

	public Vector getIndividualPrizes() {
		return individualPrizes;
	}

	public long getTotalPrize() {
		return totalPrize;
	}

	public void setIndividualPrizes(final Vector individualPrizes) {
		this.individualPrizes = individualPrizes;
	}

	public void setTotalPrize(final long totalPrize) {
		this.totalPrize = totalPrize;
	}
	
	
	/**
	 * A null Vector prints as |iP-null, and an empty one as |iP-[].
	 */
	public String toString() 
	{
		
		return (
				"|MN-" + MESSAGE_NAME + 
				"|mN-" + msgNumber +
				"|tP-" + totalPrize +
				"|iP-" + individualPrizes
				);
	}
}
