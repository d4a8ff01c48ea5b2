/*
 * Reports a registered flag for a trnyID and trnyGrpID pair under a fixed message name. Either
 * data constructor or the setters fill the three fields, the getters return them, and toString
 * prints them after the message number.
 */
package messages;

import common.Message;

public class MTTLobbyStatusRes extends Message {

	private static final String MESSAGE_NAME = "MTTLobbyStatusRes";
	
	private long trnyID;
	private long trnyGrpID;
	/**
	 * An instance made with the no-argument constructor has this flag false and both ids zero,
	 * Java's field defaults, until the setters are called.
	 */
	private boolean registered;
	
	public MTTLobbyStatusRes() {
		super();
	}
	
	/**
	 * Sends messageNo to the Message constructor; the form below uses the no-argument Message
	 * constructor instead.
	 */
	public MTTLobbyStatusRes(int messageNo, long trnyID, long trnyGrpID, boolean registered) {
		super(messageNo);
		this.trnyID = trnyID;
		this.trnyGrpID = trnyGrpID;
		this.registered = registered;
	}

	
	public MTTLobbyStatusRes(long trnyID, long trnyGrpID, boolean registered) {
		super();
		this.trnyID = trnyID;
		this.trnyGrpID = trnyGrpID;
		this.registered = registered;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the registered.
	 */
	public boolean getRegistered() {
		return registered;
	}
	/**
	 * @param registered The registered to set.
	 */
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
	/**
	 * @return Returns the trnyGrpID.
	 */
	public long getTrnyGrpID() {
		return trnyGrpID;
	}
	/**
	 * @param trnyGrpID The trnyGrpID to set.
	 */
	public void setTrnyGrpID(long trnyGrpID) {
		this.trnyGrpID = trnyGrpID;
	}
	/**
	 * @return Returns the trnyID.
	 */
	public long getTrnyID() {
		return trnyID;
	}
	/**
	 * @param trnyID The trnyID to set.
	 */
	public void setTrnyID(long trnyID) {
		this.trnyID = trnyID;
	}
	
	/**
	 * The flag prints as true or false after the name and number, for example
	 * |tID-12|tGID-4|r-true.
	 */
	@Override
	public String toString(){
		StringBuffer tempString = new StringBuffer();
	    tempString.append("|MN-");
	    tempString.append(MESSAGE_NAME);
	    tempString.append("|mN-");
	    tempString.append(msgNumber);
	    tempString.append("|tID-");
	    tempString.append(trnyID);
	    tempString.append("|tGID-");
	    tempString.append(trnyGrpID);
	    tempString.append("|r-");
	    tempString.append(registered);
		return tempString.toString();
	}
	
}
