/*
 * Carries one winning line as a message. It holds a line number, a Vector for the winning
 * combination, a long win amount, and ints named payableSlot, startingPosition and count.
 * Constructors assign every field, accessors read or replace single fields, and toString writes
 * them all in declaration order.
 */
package messages;

import common.Message;

import java.util.Vector;

public class ExtendedWinningLines extends Message {
	private static final String MESSAGE_NAME			= "ExtendedWinningLines";
	private int lineNumber;
	/**
	 * Stored and returned by reference without copying, so edits made through
	 * getWinningCombination change this message.
	 */
	private Vector winningCombination;
	private long lineWinAmount;
	private int payableSlot;
	private int startingPosition;
	/**
	 * startingPosition and count are kept exactly as given; no code here checks them against
	 * winningCombination's size or against each other.
	 */
	private int count;
	public ExtendedWinningLines() {
	}
	public ExtendedWinningLines(int msgNumber, int lineNumber, Vector winningCombination, long lineWinAmount, int payableSlot, int startingPosition, int count) {
		super(msgNumber);
		this.lineNumber = lineNumber;
		this.winningCombination = winningCombination;
		this.lineWinAmount = lineWinAmount;
		this.payableSlot = payableSlot;
		this.startingPosition = startingPosition;
		this.count = count;
	}
	/**
	 * The argument order matches the seven-argument constructor minus msgNumber, which stays as
	 * the no-argument Message constructor sets it.
	 */
	public ExtendedWinningLines(int lineNumber, Vector winningCombination, long lineWinAmount, int payableSlot, int startingPosition, int count) {
		this.lineNumber = lineNumber;
		this.winningCombination = winningCombination;
		this.lineWinAmount = lineWinAmount;
		this.payableSlot = payableSlot;
		this.startingPosition = startingPosition;
		this.count = count;
	}

	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	public int getCount() {
		return count;
	}
	public int getLineNumber() {
		return lineNumber;
	}
	public long getLineWinAmount() {
		return lineWinAmount;
	}
	public int getPayableSlot() {
		return payableSlot;
	}
	public int getStartingPosition() {
		return startingPosition;
	}
	public Vector getWinningCombination() {
		return winningCombination;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}
	public void setLineWinAmount(long lineWinAmount) {
		this.lineWinAmount = lineWinAmount;
	}
	public void setPayableSlot(int payableSlot) {
		this.payableSlot = payableSlot;
	}
	public void setStartingPosition(int startingPosition) {
		this.startingPosition = startingPosition;
	}
	public void setWinningCombination(Vector winningCombination) {
		this.winningCombination = winningCombination;
	}
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		buffer.append("ExtendedWinningLines");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|lN-");
		buffer.append(lineNumber);
		buffer.append("|wC-");
		buffer.append(winningCombination);
		buffer.append("|lWA-");
		buffer.append(lineWinAmount);
		buffer.append("|pS-");
		buffer.append(payableSlot);
		buffer.append("|sP-");
		buffer.append(startingPosition);
		buffer.append("|c-");
		buffer.append(count);
		return buffer.toString();
	}
}
