/*
 * Carries a game result as a message. It holds a Vector of winning-line entries, a long total win,
 * a long table balance and a Vector named reorganizeReels. The fields are set through either
 * constructor or the setters, read back through getters, and written in order by toString. No
 * field is checked or derived from another, so totalSlotWinAmount need not equal any sum over the
 * lines.
 */
package messages;

import common.Message;

import java.util.Vector;

public class ExtendedGameResult extends Message {
	private static final String MESSAGE_NAME			= "ExtendedGameResult";
	/**
	 * Both Vectors are stored and returned by reference, not copied, so a caller that edits a
	 * returned Vector edits this message's contents.
	 */
	private Vector extendedWinningLines;
	private long totalSlotWinAmount;
	private long tableBalance;
	private Vector reorganizeReels;
	public ExtendedGameResult() {
	}
	/**
	 * Only this constructor forwards msgNumber to Message; the four-argument one leaves it as the
	 * no-argument Message constructor sets it.
	 */
	public ExtendedGameResult(int msgNumber, Vector extendedWinningLines, long totalSlotWinAmount, long tableBalance, Vector reorganizeReels) {
		super(msgNumber);
		this.extendedWinningLines = extendedWinningLines;
		this.totalSlotWinAmount = totalSlotWinAmount;
		this.tableBalance = tableBalance;
		this.reorganizeReels = reorganizeReels;
	}
	public ExtendedGameResult(Vector extendedWinningLines, long totalSlotWinAmount, long tableBalance, Vector reorganizeReels) {
		this.extendedWinningLines = extendedWinningLines;
		this.totalSlotWinAmount = totalSlotWinAmount;
		this.tableBalance = tableBalance;
		this.reorganizeReels = reorganizeReels;
	}

	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	public Vector getExtendedWinningLines() {
		return extendedWinningLines;
	}
	public Vector getReorganizeReels() {
		return reorganizeReels;
	}
	public long getTableBalance() {
		return tableBalance;
	}
	public long getTotalSlotWinAmount() {
		return totalSlotWinAmount;
	}
	public void setExtendedWinningLines(Vector extendedWinningLines) {
		this.extendedWinningLines = extendedWinningLines;
	}
	public void setReorganizeReels(Vector reorganizeReels) {
		this.reorganizeReels = reorganizeReels;
	}
	public void setTableBalance(long tableBalance) {
		this.tableBalance = tableBalance;
	}
	public void setTotalSlotWinAmount(long totalSlotWinAmount) {
		this.totalSlotWinAmount = totalSlotWinAmount;
	}
	/**
	 * Vectors render through Vector.toString, "[]" when empty or "null" when unset. For example,
	 * msgNumber 4, an empty line list, total 0, balance 1000 and null reels give
	 * "|MN-ExtendedGameResult|mN-4|eWL-[]|tSWA-0|tB-1000|rR-null".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		buffer.append("ExtendedGameResult");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|eWL-");
		buffer.append(extendedWinningLines);
		buffer.append("|tSWA-");
		buffer.append(totalSlotWinAmount);
		buffer.append("|tB-");
		buffer.append(tableBalance);
		buffer.append("|rR-");
		buffer.append(reorganizeReels);
		return buffer.toString();
	}
}
