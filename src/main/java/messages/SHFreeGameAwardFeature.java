/*
 * Carries a boolean flag and a raw Vector of pick results in one message. Both values are kept
 * exactly as passed to a constructor or setter. toString prints the flag as true or false,
 * followed by the Vector's bracketed contents.
 */
package messages;

import common.Message;

import java.util.Vector;

public class SHFreeGameAwardFeature extends Message {
	/**
	 * Defaults to false when the no-argument constructor is used and setIsHualFeature is never
	 * called.
	 */
	private boolean isHualFeature;
	private Vector pickResults;
	private static final String MESSAGE_NAME = "SHFreeGameAwardFeature";

	public SHFreeGameAwardFeature() {
	}

	public SHFreeGameAwardFeature(int msgNumber, boolean isHualFeature,
			Vector pickResults) {
		super(msgNumber);
		this.isHualFeature = isHualFeature;
		this.pickResults = pickResults;
	}

	public SHFreeGameAwardFeature(boolean isHualFeature, Vector pickResults) {
		this.isHualFeature = isHualFeature;
		this.pickResults = pickResults;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public boolean getIsHualFeature() {
		return isHualFeature;
	}

	/**
	 * Returns the stored Vector itself, so changes made through it alter this message's content.
	 */
	public Vector getPickResults() {
		return pickResults;
	}

	public void setIsHualFeature(boolean isHualFeature) {
		this.isHualFeature = isHualFeature;
	}

	public void setPickResults(Vector pickResults) {
		this.pickResults = pickResults;
	}

	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|iHF-")
				.append(isHualFeature).append("|pR-").append(pickResults)
				.toString();
	}
}
