/*
 * Wraps a raw Vector of card data in a Message. The reference is stored as given, so later changes
 * the caller makes to the Vector are seen here, and nothing checks the element types.
 */
package messages;

import common.Message;

import java.util.Vector;

public class TopTrumpsCardsData extends Message {
	
	
	private static final String MESSAGE_NAME = "TopTrumpsCardsData";
	public final String _getMessageName() {return MESSAGE_NAME;}
	
	private Vector cardsData;
	
	
	public TopTrumpsCardsData() {
		
	}
	
	
	public TopTrumpsCardsData(final int mN, final Vector cardsData) {
		
		super(mN);
		this.cardsData = cardsData;
		
	}
	
	public TopTrumpsCardsData(final Vector cardsData) {
		
		this.cardsData = cardsData;
		
	}
	
	
	public Vector getCardsData() {
		
		return cardsData;
	}
	
	
	public void setCardsData(final Vector cardsData){
		
		this.cardsData = cardsData;
	}
	

	
	/**
	 * A null Vector prints as |cD-null and an empty one as |cD-[].
	 */
	public String toString() {
		
		return (
				"|MN-" + MESSAGE_NAME +
				"|mN-" + msgNumber +
				"|cD-" + cardsData
				);
	}

}
