/*
 * Holds one property id and its long value as a Message; with no validation, any int id and any
 * long value are kept as given.
 */
package messages;

import common.Message;

public class TopTrumpsCardProperty extends Message {
	
	
	private static final String MESSAGE_NAME = "TopTrumpsCardProperty";
	public final String _getMessageName() {return MESSAGE_NAME;}
	
	private int propertyId;
	/**
	 * Stored as a long, so values above the int range fit.
	 */
	private long value;
	
	
	
public TopTrumpsCardProperty() {
		
	}
	
	
	public TopTrumpsCardProperty(final int mN, final int propertyId, final long value) {
		
		super(mN);
		this.propertyId = propertyId;
		this.value = value;
		
	}
	
	/**
	 * Leaves the message number to the Message no-argument constructor.
	 */
	public TopTrumpsCardProperty(final int propertyId, final long value) {
		
		this.propertyId = propertyId;
		this.value = value;
		
	}
	
	public int getPropertyId() {
		
		return propertyId;
	}
	
	
	public long getValue() {
		
		return value;
	}
	
	
	public void setPropertyId(final int propertyId){
		
		this.propertyId = propertyId;
	}
	
	
	public void setValue(final long value){
		
		this.value = value;
	}
	

	
	/**
	 * Property 2 with value 40 produces output ending in |pI-2|v-40.
	 */
	public String toString() {
		
		return (
				"|MN-" + MESSAGE_NAME +
				"|mN-" + msgNumber +
				"|pI-" + propertyId +
				"|v-" + value
				);
	}

}
