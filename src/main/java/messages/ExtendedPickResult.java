/*
 * Carries one pick outcome as a message: the picked cell number, two separate int display
 * identifiers and a long win amount. Constructors assign every field, getters and setters touch
 * one field each without checks, and toString lists them in declaration order.
 */
package messages;

import common.Message;

public class ExtendedPickResult extends Message {
	private static final String MESSAGE_NAME			= "ExtendedPickResult";
	private int pickCellNumber;
	/**
	 * displayIdentifier and extendedDisplayIdentifier are independent ints; nothing here ties one
	 * to the other or limits their range.
	 */
	private int displayIdentifier;
	private long winAmount;
	private int extendedDisplayIdentifier;
	public ExtendedPickResult() {
	}
	public ExtendedPickResult(int msgNumber, int pickCellNumber, int displayIdentifier, long winAmount, int extendedDisplayIdentifier) {
		super(msgNumber);
		this.pickCellNumber = pickCellNumber;
		this.displayIdentifier = displayIdentifier;
		this.winAmount = winAmount;
		this.extendedDisplayIdentifier = extendedDisplayIdentifier;
	}
	/**
	 * Differs from the constructor above only by the missing leading msgNumber. A four-int-like
	 * call lands here, so the first value is the cell number, not msgNumber.
	 */
	public ExtendedPickResult(int pickCellNumber, int displayIdentifier, long winAmount, int extendedDisplayIdentifier) {
		this.pickCellNumber = pickCellNumber;
		this.displayIdentifier = displayIdentifier;
		this.winAmount = winAmount;
		this.extendedDisplayIdentifier = extendedDisplayIdentifier;
	}

	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	public int getDisplayIdentifier() {
		return displayIdentifier;
	}
	public int getExtendedDisplayIdentifier() {
		return extendedDisplayIdentifier;
	}
	public int getPickCellNumber() {
		return pickCellNumber;
	}
	public long getWinAmount() {
		return winAmount;
	}
	public void setDisplayIdentifier(int displayIdentifier) {
		this.displayIdentifier = displayIdentifier;
	}
	public void setExtendedDisplayIdentifier(int extendedDisplayIdentifier) {
		this.extendedDisplayIdentifier = extendedDisplayIdentifier;
	}
	public void setPickCellNumber(int pickCellNumber) {
		this.pickCellNumber = pickCellNumber;
	}
	public void setWinAmount(long winAmount) {
		this.winAmount = winAmount;
	}
	/**
	 * For example, msgNumber 9, cell 6, displayIdentifier 2, winAmount 250 and
	 * extendedDisplayIdentifier 0 give "|MN-ExtendedPickResult|mN-9|pCN-6|dI-2|wA-250|eDI-0".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		buffer.append("ExtendedPickResult");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|pCN-");
		buffer.append(pickCellNumber);
		buffer.append("|dI-");
		buffer.append(displayIdentifier);
		buffer.append("|wA-");
		buffer.append(winAmount);
		buffer.append("|eDI-");
		buffer.append(extendedDisplayIdentifier);
		return buffer.toString();
	}
}
