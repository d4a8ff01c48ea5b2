/*
 * Stores a single long bet inside a Message, together with its getter, setter and text form.
 */
package messages;

import common.Message;

/**
 * Request to start a new game with the given bet.
 */
public class TopTrumpsNewGameReq extends Message {
	
	
	private static final String MESSAGE_NAME = "TopTrumpsNewGameReq";
	public final String _getMessageName() {return MESSAGE_NAME;}
	
	/**
	 * No check on sign or size, so zero or negative amounts are kept as given.
	 */
	private long bet;
	
	public TopTrumpsNewGameReq() {
		
	}
	
	public TopTrumpsNewGameReq(final int mN, final long bet) {
			
		super(mN);
		this.bet = bet;
		
	}
	
	public TopTrumpsNewGameReq(final long bet) {
			
		this.bet = bet;
		
	}
	
	public long getBet() {
		
		return bet;
	}
	
	
	public void setBet(final long bet){
		
		this.bet = bet;
	}
	
	
	
	/**
	 * A bet of 100 prints as |b-100 after the name and message number.
	 */
	public String toString() {
		
		return (
				"|MN-" + MESSAGE_NAME + 
				"|mN-" + msgNumber +
				"|b-" + bet
				);
	}
}
