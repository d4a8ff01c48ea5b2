/*
 * Wraps one Vector of pick results as a message, with a getter and setter and a pipe-delimited
 * toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class FDrakeFreeGameAwardFeature extends Message {
	private static final String MESSAGE_NAME			= "FDrakeFreeGameAwardFeature";
	/**
	 * The caller's Vector is kept by reference, so later changes to it appear in this message.
	 */
	private Vector pickResults;
	public FDrakeFreeGameAwardFeature() {
	}
	public FDrakeFreeGameAwardFeature(int msgNumber, Vector pickResults) {
		super(msgNumber);
		this.pickResults = pickResults;
	}
	public FDrakeFreeGameAwardFeature(Vector pickResults) {
		this.pickResults = pickResults;
	}

	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	public Vector getPickResults() {
		return pickResults;
	}
	public void setPickResults(Vector pickResults) {
		this.pickResults = pickResults;
	}
	/**
	 * An empty Vector prints "[]" and an unset one prints "null", as in
	 * "|MN-FDrakeFreeGameAwardFeature|mN-1|pR-[]".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		buffer.append("FDrakeFreeGameAwardFeature");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|pR-");
		buffer.append(pickResults);
		return buffer.toString();
	}
}
