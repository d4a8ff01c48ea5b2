/*
 * Holds one property id with its odds and win amount as long values in a Message. Nothing here
 * works out the win amount from the odds, so the two can disagree if a caller sets only one of
 * them.
 */
package messages;

import common.Message;

public class TopTrumpsOddData extends Message {
	
	
	private static final String MESSAGE_NAME = "TopTrumpsOddData";
	public final String _getMessageName() {return MESSAGE_NAME;}
	
	private int propertyId;
	/**
	 * Odds and win amount are whole numbers in long fields; this class applies no scaling to
	 * either.
	 */
	private long odds;
	private long winAmount;
	
	
	
public TopTrumpsOddData() {
		
	}
	
	
	public TopTrumpsOddData(final int mN, final int propertyId, final long odds, final long winAmount) {
		
		super(mN);
		this.propertyId = propertyId;
		this.odds = odds;
		this.winAmount = winAmount;
		
	}
	
	/**
	 * Leaves the message number to the Message no-argument constructor.
	 */
	public TopTrumpsOddData(final int propertyId, final long odds, final long winAmount) {
		
		this.propertyId = propertyId;
		this.odds = odds;
		this.winAmount = winAmount;
		
	}
	
	public long getOdds() {
		
		return odds;
	}
	
	
	public int getPropertyId() {
		
		return propertyId;
	}
	
	public long getWinAmount() {
		
		return winAmount;
	}
	
	
	public void setOdds(final long odds){
		
		this.odds = odds;
	}
	
	
	public void setPropertyId(final int propertyId){
		
		this.propertyId = propertyId;
	}
	
	public void setWinAmount(final long winAmount){
		
		this.winAmount = winAmount;
	}
	

	
	/**
	 * Fields print in declaration order: id, then odds, then win amount.
	 */
	public String toString() {
		
		return (
				"|MN-" + MESSAGE_NAME +
				"|mN-" + msgNumber +
				"|pI-" + propertyId +
				"|o-" + odds +
				"|wA-" + winAmount
				);
	}
}
