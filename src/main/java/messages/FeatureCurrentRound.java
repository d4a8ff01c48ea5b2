/*
 * Carries a current round and a total round count as a message, with accessors and a
 * pipe-delimited toString.
 */
package messages;

import common.Message;

public class FeatureCurrentRound extends Message {
	private static final String MESSAGE_NAME			= "FeatureCurrentRound";
	private int currentRound;
	/**
	 * No check keeps currentRound within totalRounds, and no check stops either from being
	 * negative.
	 */
	private int totalRounds;
	public FeatureCurrentRound() {
	}
	/**
	 * Both constructors take only ints, so a call with two ints sets the rounds, while a call with
	 * three ints treats the first as msgNumber.
	 */
	public FeatureCurrentRound(int currentRound, int totalRounds) {
		this.currentRound = currentRound;
		this.totalRounds = totalRounds;
	}
	public FeatureCurrentRound(int msgNumber, int currentRound, int totalRounds) {
		super(msgNumber);
		this.currentRound = currentRound;
		this.totalRounds = totalRounds;
	}

	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	public int getCurrentRound() {
		return currentRound;
	}
	public int getTotalRounds() {
		return totalRounds;
	}
	public void setCurrentRound(int currentRound) {
		this.currentRound = currentRound;
	}
	public void setTotalRounds(int totalRounds) {
		this.totalRounds = totalRounds;
	}
	/**
	 * For example, new FeatureCurrentRound(8, 2, 5).toString() gives
	 * "|MN-FeatureCurrentRound|mN-8|cR-2|tR-5".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		buffer.append("FeatureCurrentRound");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|cR-");
		buffer.append(currentRound);
		buffer.append("|tR-");
		buffer.append(totalRounds);
		return buffer.toString();
	}
}
