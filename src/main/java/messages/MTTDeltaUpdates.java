/*
 * Pairs an update id with a raw byte array of delta updates under a fixed message name. The
 * constructors and setters store both values, the getters return them, and toString prints them
 * after the message number.
 */
package messages;

import common.Message;

public class MTTDeltaUpdates extends Message {

	private final static String MESSAGE_NAME = "MTTDeltaUpdates";
	private long updateId;
	
	// delta updates 
	private byte[] bytes;
	
	public MTTDeltaUpdates() {
		super();
	}
	
	

	public MTTDeltaUpdates(int messageNo, long updateId, byte[] bytes) {
		super(messageNo);
		this.updateId = updateId;
		this.bytes = bytes;
	}

	/**
	 * Keeps the given array reference, not a copy, so later writes the caller makes to it are
	 * visible through getBytes.
	 */
	public MTTDeltaUpdates(long updateId, byte[] bytes) {
		super();
		this.updateId = updateId;
		this.bytes = bytes;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}


	/**
	 * @return Returns the bytes.
	 */
	public byte[] getBytes() {
		return bytes;
	}
	/**
	 * @param bytes The bytes to set.
	 */
	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}
	/**
	 * @return Returns the updateId.
	 */
	public long getUpdateId() {
		return updateId;
	}
	/**
	 * @param updateId The updateId to set.
	 */
	public void setUpdateId(long updateId) {
		this.updateId = updateId;
	}
	/**
	 * Appending the byte array adds its default Object text (type and identity hash), not its
	 * bytes, so this output does not show the update content.
	 */
	@Override
	public String toString(){
		StringBuffer tempString = new StringBuffer();
	    tempString.append("|MN-");
	    tempString.append(MESSAGE_NAME);
	    tempString.append("|mN-");
	    tempString.append(msgNumber);
	    tempString.append("|uI-");
	    tempString.append(updateId);
	    tempString.append("|b-");
	    tempString.append(bytes);
		return tempString.toString();
	}
}
