/*
 * Pairs a card id with a raw Vector of properties as one Message. The Vector is stored and
 * returned by reference, not copied, so changes the caller makes to it after construction show up
 * in this message and in toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class TopTrumpsCardData extends Message {

	
	private static final String MESSAGE_NAME = "TopTrumpsCardData";
	public final String _getMessageName() {return MESSAGE_NAME;}
	
	private int cardId;
	private Vector properties;
	
	
	public TopTrumpsCardData() {
		
	}
	
	
	/**
	 * The Vector's element types are not checked here; it may hold any objects.
	 */
	public TopTrumpsCardData(final int mN, final int cardId, final Vector properties) {
		
		super(mN);
		this.cardId = cardId;
		this.properties = properties;
		
	}
	
	/**
	 * Omits the message number, which is left to the Message no-argument constructor.
	 */
	public TopTrumpsCardData(final int cardId, final Vector properties) {
		
		this.cardId = cardId;
		this.properties = properties;
		
	}
	
	public int getCardId() {
		
		return cardId;
	}
	
	
	public Vector getProperties() {
		
		return properties;
	}
	
	
	public void setCardId(final int cardId){
		
		this.cardId = cardId;
	}
	
	
	public void setProperties(final Vector properties){
		
		this.properties = properties;
	}
	

	
	/**
	 * Vector's own toString lists the elements in brackets, such as |p-[a, b], and a null Vector
	 * prints as |p-null.
	 */
	public String toString() {
		
		return (
				"|MN-" + MESSAGE_NAME +
				"|mN-" + msgNumber +
				"|cI-" + cardId +
				"|p-" + properties
				);
	}
}
