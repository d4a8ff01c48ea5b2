/*
 * Holds the data of a request message: an isMttLobbyActive flag, a raw List trnyGrpIds and a
 * lastUpdateId. The values come in through a constructor or the setters and go out through the
 * getters. _getMessageName returns the fixed MESSAGE_NAME, and toString lists the fields after
 * that name and msgNumber.
 */
package messages;

import common.Message;

import java.util.List;

public class MTTLobbyUpdateRequest extends Message
{
	private static final String MESSAGE_NAME = "MTTLobbyUpdateRequest";

	private boolean isMttLobbyActive;
	/**
	 * Raw List, so the compiler checks no element type and readers must cast what they take out.
	 */
	private List trnyGrpIds;
	private long lastUpdateId;
	
	public MTTLobbyUpdateRequest(){super();}
	
	/**
	 * Passes msgNumber to the Message constructor; the three-argument form below calls the
	 * no-argument super constructor instead.
	 */
	public MTTLobbyUpdateRequest(int msgNumber, boolean isMttLobbyActive, List trnyGrpIds, long lastUpdateId){
		super(msgNumber);
		this.isMttLobbyActive = isMttLobbyActive;
		// The list reference is stored as given, not copied, so later changes by the caller show
		// up through getTrnyGrpIds and toString.
		this.trnyGrpIds = trnyGrpIds;
		this.lastUpdateId = lastUpdateId;;
	}

	public MTTLobbyUpdateRequest(boolean isMttLobbyActive, List trnyGrpIds, long lastUpdateId){
		super();
		this.isMttLobbyActive = isMttLobbyActive;
		this.trnyGrpIds = trnyGrpIds;
		this.lastUpdateId = lastUpdateId;
	}
	

	/**
	 * be aware that this method is final!
	 */
	final public String _getMessageName(){return MESSAGE_NAME;}
	public boolean getIsMttLobbyActive(){return isMttLobbyActive;}
	public long getLastUpdateId(){return lastUpdateId;}
	public List getTrnyGrpIds(){return trnyGrpIds;}
	public void setIsMttLobbyActive(boolean isMttLobbyActive){this.isMttLobbyActive=isMttLobbyActive;}
	public void setLastUpdateId(long lastUpdateId){this.lastUpdateId=lastUpdateId;}
	public void setTrnyGrpIds(List trnyGrpIds){this.trnyGrpIds=trnyGrpIds;}
	public String toString()
	{
		StringBuffer sb = new StringBuffer(20); 
		// For msgNumber 3, a list of 7 and 9, and lastUpdateId 120 this gives
		// "|MN-MTTLobbyUpdateRequest|mN-3|iMLA-true|tGI-[7, 9]|lUI-120"; a null list prints as
		// "null".
		sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|iMLA-").append(isMttLobbyActive).append("|tGI-").append(trnyGrpIds).append("|lUI-").append(lastUpdateId);
		return sb.toString();
	}
}
