/*
 * Groups a card id, a current stake and a raw Vector of odds entries into one Message. The Vector
 * is kept by reference, not copied, so a caller that keeps modifying it changes what this message
 * holds and prints.
 */
package messages;

import common.Message;

import java.util.Vector;

public class TopTrumpsOddsData extends Message {

	private static final String MESSAGE_NAME = "TopTrumpsOddsData";
	public final String _getMessageName() {return MESSAGE_NAME;}
	
	private int cardId;
	private long currentStake;
	/**
	 * Element types are not enforced; the raw Vector accepts any objects.
	 */
	private Vector oddsData;
	
	
	public TopTrumpsOddsData() {
		
	}
	
	
	public TopTrumpsOddsData(final int mN, final int cardId, final long currentStake, final Vector oddsData) {
		
		super(mN);
		this.cardId = cardId;
		this.currentStake = currentStake;
		this.oddsData = oddsData;
		
	}
	
	/**
	 * Without mN, the message number is left to the Message no-argument constructor.
	 */
	public TopTrumpsOddsData(final int cardId, final long currentStake, final Vector oddsData) {
		
		this.cardId = cardId;
		this.currentStake = currentStake;
		this.oddsData = oddsData;
		
	}
	
	public int getCardId() {
		
		return cardId;
	}
	
	
	public long getCurrentStake() {
		
		return currentStake;
	}	
	
	public Vector getOddsData() {
		
		return oddsData;
	}
	
	
	public void setCardId(final int cardId){
		
		this.cardId = cardId;
	}
	
	
	public void setCurrentStake(final long currentStake){
		
		 this.currentStake = currentStake;
	}
	
	public void setOddsData(final Vector oddsData) {
	
		this.oddsData = oddsData;
	}
	
	
	/**
	 * The Vector prints through its own toString, so two entries appear as |oD-[x, y] and a null
	 * Vector as |oD-null.
	 */
	public String toString() {
		
		return (
				"|MN-" + MESSAGE_NAME +
				"|mN-" + msgNumber +
				"|cI-" + cardId +
				"|cS-" + currentStake +
				"|oD-" + oddsData
				);
	}

}
