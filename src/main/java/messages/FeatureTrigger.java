/*
 * Carries a Vector of triggering symbols and a triggered flag as a message, with accessors and a
 * pipe-delimited toString. The flag is stored independently, so an empty or null Vector can still
 * be paired with true.
 */
package messages;

import common.Message;

import java.util.Vector;

public class FeatureTrigger extends Message {
	private static final String MESSAGE_NAME			= "FeatureTrigger";
	/**
	 * The Vector is kept by reference, not copied, by both constructors and the setter.
	 */
	private Vector triggeringSymbols;
	private boolean isFeatureTriggered;
	public FeatureTrigger() {
	}
	public FeatureTrigger(int msgNumber, Vector triggeringSymbols, boolean isFeatureTriggered) {
		super(msgNumber);
		this.triggeringSymbols = triggeringSymbols;
		this.isFeatureTriggered = isFeatureTriggered;
	}
	public FeatureTrigger(Vector triggeringSymbols, boolean isFeatureTriggered) {
		this.triggeringSymbols = triggeringSymbols;
		this.isFeatureTriggered = isFeatureTriggered;
	}

	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	/**
	 * The getter and setter use the "Is" form in their names, so getIsFeatureTriggered and
	 * setIsFeatureTriggered are the names to look up.
	 */
	public boolean getIsFeatureTriggered() {
		return isFeatureTriggered;
	}
	public Vector getTriggeringSymbols() {
		return triggeringSymbols;
	}
	public void setIsFeatureTriggered(boolean isFeatureTriggered) {
		this.isFeatureTriggered = isFeatureTriggered;
	}
	public void setTriggeringSymbols(Vector triggeringSymbols) {
		this.triggeringSymbols = triggeringSymbols;
	}
	/**
	 * For example, msgNumber 2, symbols [7, 7, 7] and true give "|MN-FeatureTrigger|mN-2|tS-[7, 7,
	 * 7]|iFT-true".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		buffer.append("FeatureTrigger");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|tS-");
		buffer.append(triggeringSymbols);
		buffer.append("|iFT-");
		buffer.append(isFeatureTriggered);
		return buffer.toString();
	}
}
