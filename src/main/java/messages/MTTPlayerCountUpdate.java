/*
 * Holds a message with three long values: trnyId, trnyGrpId and playerCount. Either constructor or
 * the setters fill them, and the getters, _getMessageName and toString read them back, the last in
 * the order tI, tGI, pC.
 */
package messages;

import common.Message;

public class MTTPlayerCountUpdate extends Message
{
	private static final String MESSAGE_NAME = "MTTPlayerCountUpdate";

	private long trnyId;
	private long trnyGrpId;
	/**
	 * Stored as given; nothing here rejects zero or negative counts.
	 */
	private long playerCount;
	
	public MTTPlayerCountUpdate(){super();}
	
	/**
	 * trnyId and trnyGrpId are both longs in adjacent positions, so swapping them compiles
	 * silently.
	 */
	public MTTPlayerCountUpdate(int msgNumber, long trnyId, long trnyGrpId, long playerCount){
		super(msgNumber);
		this.trnyId = trnyId;
		this.trnyGrpId = trnyGrpId;
		this.playerCount = playerCount;;
	}

	public MTTPlayerCountUpdate(long trnyId, long trnyGrpId, long playerCount){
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
		// For msgNumber 5, trnyId 10, trnyGrpId 2 and playerCount 37 this gives
		// "|MN-MTTPlayerCountUpdate|mN-5|tI-10|tGI-2|pC-37".
		sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tI-").append(trnyId).append("|tGI-").append(trnyGrpId).append("|pC-").append(playerCount);
		return sb.toString();
	}
}
