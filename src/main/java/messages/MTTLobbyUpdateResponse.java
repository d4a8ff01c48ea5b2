/*
 * Holds the data of a response message: a raw Vector lobbyData and a lastUpdateId. A constructor
 * or the setters fill it, and the getters, _getMessageName and toString read it, with the name
 * fixed by MESSAGE_NAME.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MTTLobbyUpdateResponse extends Message
{
	private static final String MESSAGE_NAME = "MTTLobbyUpdateResponse";

	/**
	 * Raw Vector with no declared element type, stored by reference, so the caller's later edits
	 * stay visible through getLobbyData.
	 */
	private Vector lobbyData;
	private long lastUpdateId;
	
	public MTTLobbyUpdateResponse(){super();}
	
	public MTTLobbyUpdateResponse(int msgNumber, Vector lobbyData, long lastUpdateId){
		super(msgNumber);
		this.lobbyData = lobbyData;
		this.lastUpdateId = lastUpdateId;;
	}

	public MTTLobbyUpdateResponse(Vector lobbyData, long lastUpdateId){
		super();
		this.lobbyData = lobbyData;
		this.lastUpdateId = lastUpdateId;
	}
	

	/**
	 * be aware that this method is final!
	 */
	final public String _getMessageName(){return MESSAGE_NAME;}
	public long getLastUpdateId(){return lastUpdateId;}
	public Vector getLobbyData(){return lobbyData;}
	public void setLastUpdateId(long lastUpdateId){this.lastUpdateId=lastUpdateId;}
	public void setLobbyData(Vector lobbyData){this.lobbyData=lobbyData;}
	public String toString()
	{
		StringBuffer sb = new StringBuffer(20); 
		// For msgNumber 4, an empty vector and lastUpdateId 8 this gives
		// "|MN-MTTLobbyUpdateResponse|mN-4|lD-[]|lUI-8".
		sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|lD-").append(lobbyData).append("|lUI-").append(lastUpdateId);
		return sb.toString();
	}
}
