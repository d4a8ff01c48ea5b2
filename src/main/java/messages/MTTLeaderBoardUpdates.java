/*
 * Carries a leader board Vector together with an mtstId and a trnyGrpId under a fixed message
 * name. Values come in through either data constructor or the setters and go out through the
 * getters. toString prints all three after the message number, and no method validates the ids or
 * relates them to each other.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MTTLeaderBoardUpdates extends Message {

	
	private static final String MESSAGE_NAME = "MTTLeaderBoardUpdates";
	
	private Vector leaderBoard;
	
	private long mtstId;
	
	private long trnyGrpId; 
	
	public MTTLeaderBoardUpdates() {
		super();
	}

	/**
	 * Passes messageNo to Message; the three-argument constructor below calls the no-argument
	 * Message constructor instead.
	 */
	public MTTLeaderBoardUpdates(int messageNo, Vector leaderBoard, long mtstId, long trnyGrpId) {
		super(messageNo);
		this.leaderBoard = leaderBoard;
		this.mtstId = mtstId;
		this.trnyGrpId = trnyGrpId;
	}

	/**
	 * Stores the caller's Vector reference, so the message and the caller share one list.
	 */
	public MTTLeaderBoardUpdates(Vector leaderBoard, long mtstId, long trnyGrpId) {
		super();
		this.leaderBoard = leaderBoard;
		this.mtstId = mtstId;
		this.trnyGrpId = trnyGrpId;
	}
	
	
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the leaderBoard.
	 */
	public Vector getLeaderBoard() {
		return leaderBoard;
	}
	/**
	 * @param leaderBoard The leaderBoard to set.
	 */
	public void setLeaderBoard(Vector leaderBoard) {
		this.leaderBoard = leaderBoard;
	}
	/**
	 * @return Returns the mtstId.
	 */
	public long getMtstId() {
		return mtstId;
	}
	/**
	 * @param mtstId The mtstId to set.
	 */
	public void setMtstId(long mtstId) {
		this.mtstId = mtstId;
	}
	/**
	 * @return Returns the trnyGrpId.
	 */
	public long getTrnyGrpId() {
		return trnyGrpId;
	}
	/**
	 * @param trnyGrpId The trnyGrpId to set.
	 */
	public void setTrnyGrpId(long trnyGrpId) {
		this.trnyGrpId = trnyGrpId;
	}
	
	/**
	 * The tags are lB-, mI- and tGI-, in that order, and the Vector prints through its own
	 * toString as a bracketed list of elements.
	 */
	@Override
	public String toString(){
		StringBuffer tempString = new StringBuffer();
	    tempString.append("|MN-");
	    tempString.append(MESSAGE_NAME);
	    tempString.append("|mN-");
	    tempString.append(msgNumber);
	    tempString.append("|lB-");
	    tempString.append(leaderBoard);
	    tempString.append("|mI-");
	    tempString.append(mtstId);
	    tempString.append("|tGI-");
	    tempString.append(trnyGrpId);
		return tempString.toString();
	}
}
