/*
 * Holds a message with two long ids, trnyId and trnyGrpId, and a boolean lastGame. Either
 * constructor or the setters store them, and the getters and toString read them back after the
 * fixed message name.
 */
package messages;

import common.Message;

public class MTTSetLastGameToGame extends Message
{
	private static final String MESSAGE_NAME = "MTTSetLastGameToGame";

	private long trnyId;
	private long trnyGrpId;
	/**
	 * With the no-argument constructor this class assigns nothing, so lastGame stays false until
	 * setLastGame is called.
	 */
	private boolean lastGame;
	
	public MTTSetLastGameToGame(){super();}
	
	/**
	 * trnyId and trnyGrpId are adjacent longs, so swapping them compiles silently.
	 */
	public MTTSetLastGameToGame(int msgNumber, long trnyId, long trnyGrpId, boolean lastGame){
		super(msgNumber);
		this.trnyId = trnyId;
		this.trnyGrpId = trnyGrpId;
		this.lastGame = lastGame;;
	}

	public MTTSetLastGameToGame(long trnyId, long trnyGrpId, boolean lastGame){
		super();
		this.trnyId = trnyId;
		this.trnyGrpId = trnyGrpId;
		this.lastGame = lastGame;
	}
	

	/**
	 * be aware that this method is final!
	 */
	final public String _getMessageName(){return MESSAGE_NAME;}
	public boolean getLastGame(){return lastGame;}
	public long getTrnyGrpId(){return trnyGrpId;}
	public long getTrnyId(){return trnyId;}
	public void setLastGame(boolean lastGame){this.lastGame=lastGame;}
	public void setTrnyGrpId(long trnyGrpId){this.trnyGrpId=trnyGrpId;}
	public void setTrnyId(long trnyId){this.trnyId=trnyId;}
	public String toString()
	{
		StringBuffer sb = new StringBuffer(20); 
		// For msgNumber 3, trnyId 11, trnyGrpId 4 and lastGame true this gives
		// "|MN-MTTSetLastGameToGame|mN-3|tI-11|tGI-4|lG-true".
		sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tI-").append(trnyId).append("|tGI-").append(trnyGrpId).append("|lG-").append(lastGame);
		return sb.toString();
	}
}
