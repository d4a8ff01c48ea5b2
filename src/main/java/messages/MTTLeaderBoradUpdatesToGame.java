/*
 * Holds the same three values as MTTLeaderBoardUpdates, a Vector plus mtstId and trnyGrpId, but
 * under its own fixed message name. The two classes differ only in the name that _getMessageName
 * returns and toString prints. Values are set through a constructor or the setters, read with the
 * getters and printed by toString after the message number.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MTTLeaderBoradUpdatesToGame extends Message {

	/**
	 * Returned by the final _getMessageName and written as the first field in toString.
	 */
	private static final String MESSAGE_NAME = "MTTLeaderBoradUpdatesToGame";
	
	private Vector leaderBoard;
	
	private long mtstId;
	
	private long trnyGrpId; 
	
	public MTTLeaderBoradUpdatesToGame() {
		super();
	}

	public MTTLeaderBoradUpdatesToGame(int messageNo, Vector leaderBoard, long mtstId, long trnyGrpId) {
		super(messageNo);
		this.leaderBoard = leaderBoard;
		this.mtstId = mtstId;
		this.trnyGrpId = trnyGrpId;
	}

	public MTTLeaderBoradUpdatesToGame(Vector leaderBoard, long mtstId, long trnyGrpId) {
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
		// Replaces the stored reference; the earlier Vector is neither copied nor cleared.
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
	 * With an empty board the output looks like
	 * |MN-MTTLeaderBoradUpdatesToGame|mN-<number>|lB-[]|mI-7|tGI-3.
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
