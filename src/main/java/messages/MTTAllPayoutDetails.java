/*
 * Wraps a Vector of payout details in a message with a fixed name. The Vector is set through a
 * constructor or the setter, read back with the getter and printed by toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MTTAllPayoutDetails extends Message {

	private static final String MESSAGE_NAME = "MTTAllPayoutDetails";
	
	private Vector payoutDetails;
	
	public MTTAllPayoutDetails() {
		super();
	}
	
	public MTTAllPayoutDetails(int messageNo, Vector payoutDetails) {
		super(messageNo);
		this.payoutDetails = payoutDetails;
	}

	/**
	 * Keeps the caller's Vector itself rather than a copy, so later changes to that Vector show up
	 * in this message.
	 */
	public MTTAllPayoutDetails(Vector payoutDetails) {
		super();
		this.payoutDetails = payoutDetails;
	}
	

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}


	/**
	 * @return Returns the payoutDetails.
	 */
	public Vector getPayoutDetails() {
		return payoutDetails;
	}

	/**
	 * @param payoutDetails The payoutDetails to set.
	 */
	public void setPayoutDetails(Vector payoutDetails) {
		this.payoutDetails = payoutDetails;
	}
	
	/**
	 * The Vector prints through its own toString as a bracketed list of elements; a null Vector
	 * prints as null.
	 */
	@Override
	public String toString(){
		StringBuffer tempString = new StringBuffer();
	    tempString.append("|MN-");
	    tempString.append(MESSAGE_NAME);
	    tempString.append("|mN-");
	    tempString.append(msgNumber);
	    tempString.append("|pD-");
	    tempString.append(payoutDetails);
		return tempString.toString();
	}
	
}
