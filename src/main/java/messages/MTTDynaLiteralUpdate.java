/*
 * Holds a numeric update id and a byte array of updates under a fixed message name. Both are
 * filled by a constructor or the setters and read back by the getters, and toString writes them
 * after the message number.
 */
package messages;

import common.Message;

public class MTTDynaLiteralUpdate extends Message {

	
	private static final String MESSAGE_NAME = "MTTDynaLiteralUpdate";
	
	private long dynaUpdateId;
	private byte[] dynaUpdates;
	
	public MTTDynaLiteralUpdate() {
		super();
	}

	/**
	 * Forwards messageNo to the Message constructor; the two-argument form below uses the
	 * no-argument Message constructor instead.
	 */
	public MTTDynaLiteralUpdate(int messageNo, long dynaUpdateId, byte[] dynaUpdates) {
		super(messageNo);
		this.dynaUpdateId = dynaUpdateId;
		this.dynaUpdates = dynaUpdates;
	}
	
	public MTTDynaLiteralUpdate(long dynaUpdateId, byte[] dynaUpdates) {
		super();
		this.dynaUpdateId = dynaUpdateId;
		this.dynaUpdates = dynaUpdates;
	}
	
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the dynaUpdateId.
	 */
	public long getDynaUpdateId() {
		return dynaUpdateId;
	}
	/**
	 * @param dynaUpdateId The dynaUpdateId to set.
	 */
	public void setDynaUpdateId(long dynaUpdateId) {
		this.dynaUpdateId = dynaUpdateId;
	}
	/**
	 * @return Returns the dynaUpdates.
	 */
	public byte[] getDynaUpdates() {
		// Returns the stored array itself, so writing into the returned array changes this
		// message's payload.
		return dynaUpdates;
	}
	/**
	 * @param dynaUpdates The dynaUpdates to set.
	 */
	public void setDynaUpdates(byte[] dynaUpdates) {
		this.dynaUpdates = dynaUpdates;
	}
	
	/**
	 * The array is appended as its default Object text, not its byte values; a null array prints
	 * as null.
	 */
	@Override
	public String toString(){
		StringBuffer tempString = new StringBuffer();
	    tempString.append("|MN-");
	    tempString.append(MESSAGE_NAME);
	    tempString.append("|mN-");
	    tempString.append(msgNumber);
	    tempString.append("|dUI-");
	    tempString.append(dynaUpdateId);
	    tempString.append("|dU-");
	    tempString.append(dynaUpdates);
		return tempString.toString();
	}
}
