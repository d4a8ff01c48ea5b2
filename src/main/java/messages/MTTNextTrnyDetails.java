/*
 * Holds five long values for a message: grpId, currentTrnyId, nextTrnyId, nextTrnyTime and
 * nextBuyInTime. They are set through either constructor or the setters and read back through the
 * getters. toString lists them in that order after the fixed message name and msgNumber.
 */
package messages;

import common.Message;

public class MTTNextTrnyDetails extends Message
{
	private static final String MESSAGE_NAME = "MTTNextTrnyDetails";

	private long grpId;
	private long currentTrnyId;
	private long nextTrnyId;
	/**
	 * nextTrnyTime and nextBuyInTime are plain longs; nothing here checks their units, their range
	 * or their order against each other.
	 */
	private long nextTrnyTime;
	private long nextBuyInTime;
	
	public MTTNextTrnyDetails(){super();}
	
	/**
	 * The five longs sit next to each other in the argument list, so a swapped pair still
	 * compiles; keep the order grpId, currentTrnyId, nextTrnyId, nextTrnyTime, nextBuyInTime.
	 */
	public MTTNextTrnyDetails(int msgNumber, long grpId, long currentTrnyId, long nextTrnyId, long nextTrnyTime, long nextBuyInTime){
		super(msgNumber);
		this.grpId = grpId;
		this.currentTrnyId = currentTrnyId;
		this.nextTrnyId = nextTrnyId;
		this.nextTrnyTime = nextTrnyTime;
		this.nextBuyInTime = nextBuyInTime;;
	}

	/**
	 * Same assignments as above, but the no-argument super constructor is called and no msgNumber
	 * is passed.
	 */
	public MTTNextTrnyDetails(long grpId, long currentTrnyId, long nextTrnyId, long nextTrnyTime, long nextBuyInTime){
		super();
		this.grpId = grpId;
		this.currentTrnyId = currentTrnyId;
		this.nextTrnyId = nextTrnyId;
		this.nextTrnyTime = nextTrnyTime;
		this.nextBuyInTime = nextBuyInTime;
	}
	

	/**
	 * be aware that this method is final!
	 */
	final public String _getMessageName(){return MESSAGE_NAME;}
	public long getCurrentTrnyId(){return currentTrnyId;}
	public long getGrpId(){return grpId;}
	public long getNextBuyInTime(){return nextBuyInTime;}
	public long getNextTrnyId(){return nextTrnyId;}
	public long getNextTrnyTime(){return nextTrnyTime;}
	public void setCurrentTrnyId(long currentTrnyId){this.currentTrnyId=currentTrnyId;}
	public void setGrpId(long grpId){this.grpId=grpId;}
	public void setNextBuyInTime(long nextBuyInTime){this.nextBuyInTime=nextBuyInTime;}
	public void setNextTrnyId(long nextTrnyId){this.nextTrnyId=nextTrnyId;}
	public void setNextTrnyTime(long nextTrnyTime){this.nextTrnyTime=nextTrnyTime;}
	public String toString()
	{
		// The StringBuffer starts with room for 20 characters and grows as the appends go past it.
		StringBuffer sb = new StringBuffer(20); 
		// For msgNumber 2, grpId 1, currentTrnyId 20, nextTrnyId 21, nextTrnyTime 500 and
		// nextBuyInTime 400 this gives
		// "|MN-MTTNextTrnyDetails|mN-2|gI-1|cTI-20|nTI-21|nTT-500|nBIT-400".
		sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|gI-").append(grpId).append("|cTI-").append(currentTrnyId).append("|nTI-").append(nextTrnyId).append("|nTT-").append(nextTrnyTime).append("|nBIT-").append(nextBuyInTime);
		return sb.toString();
	}
}
