/*
 * Pairs a raw Vector holding a scatter combination with a long win amount in one message. Values
 * come in through a constructor or setter and are returned unchanged. toString prints the Vector's
 * bracketed elements followed by the amount.
 */
package messages;

import common.Message;

import java.util.Vector;

public class ScatterDetails extends Message {
	private Vector scatterCombination;
	/**
	 * A long, so the amount is not limited to int range; nothing here checks its sign or size.
	 */
	private long scatterWinAmount;
	private static final String MESSAGE_NAME = "ScatterDetails";

	public ScatterDetails() {
	}

	public ScatterDetails(int msgNumber, Vector scatterCombination,
			long scatterWinAmount) {
		super(msgNumber);
		this.scatterCombination = scatterCombination;
		this.scatterWinAmount = scatterWinAmount;
	}

	public ScatterDetails(Vector scatterCombination, long scatterWinAmount) {
		this.scatterCombination = scatterCombination;
		this.scatterWinAmount = scatterWinAmount;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public Vector getScatterCombination() {
		return scatterCombination;
	}

	public long getScatterWinAmount() {
		return scatterWinAmount;
	}

	public void setScatterCombination(Vector scatterCombination) {
		this.scatterCombination = scatterCombination;
	}

	public void setScatterWinAmount(long scatterWinAmount) {
		this.scatterWinAmount = scatterWinAmount;
	}

	/**
	 * For example, Vector [3, 5], amount 200 and msgNumber 0 give "|MN-ScatterDetails|mN-0|sC-[3,
	 * 5]|sWA-200".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|sC-")
				.append(scatterCombination).append("|sWA-")
				.append(scatterWinAmount).toString();
	}
}
