/*
 * Holds a message with three long values: trnyId, trnyGrpId and playerCount. Either constructor or
 * the setters store them, and the getters return them unchanged, while toString prints them after
 * the fixed message name and msgNumber.
 */
package messages;

import common.Message;

public class MTTPlayerRegistered extends Message
{
	private static final String MESSAGE_NAME = "MTTPlayerRegistered";

	private long trnyId;
	private long trnyGrpId;
	/**
	 * A plain long with no bound check, so any value, negative included, is kept as passed.
	 */
	private long playerCount;
	
	public MTTPlayerRegistered(){super();}
	
	/**
	 * The three longs follow msgNumber in the order trnyId, trnyGrpId, playerCount; a swapped pair
	 * still compiles.
	 */
	public MTTPlayerRegistered(int msgNumber, long trnyId, long trnyGrpId, long playerCount){
		super(msgNumber);
		this.trnyId = trnyId;
		this.trnyGrpId = trnyGrpId;
		this.playerCount = playerCount;;
	}

	public MTTPlayerRegistered(long trnyId, long trnyGrpId, long playerCount){
		super();
		this.trnyId = trnyId;
		this.trnyGrpId = trnyGrpId;
		this.playerCount = playerCount;
	}
	

	/**
	 * be aware that this method is final!
	 */
	final public String _getMessageName(){return MESSAGE_NAME;}
	public long getPlayerCount(){return playerCount;}
	public long getTrnyGrpId(){return trnyGrpId;}
	public long getTrnyId(){return trnyId;}
	public void setPlayerCount(long playerCount){this.playerCount=playerCount;}
	public void setTrnyGrpId(long trnyGrpId){this.trnyGrpId=trnyGrpId;}
	public void setTrnyId(long trnyId){this.trnyId=trnyId;}
	public String toString()
	{
		StringBuffer sb = new StringBuffer(20); 
		// For msgNumber 9, trnyId 4, trnyGrpId 1 and playerCount 12 this gives
		// "|MN-MTTPlayerRegistered|mN-9|tI-4|tGI-1|pC-12".
		sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tI-").append(trnyId).append("|tGI-").append(trnyGrpId).append("|pC-").append(playerCount);
		return sb.toString();
	}
}
