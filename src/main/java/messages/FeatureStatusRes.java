/*
 * Carries a feature status as a message: a Vector of feature symbols, a triggered flag and a
 * Vector of feature details. Nothing links the flag to the contents of either Vector. Constructors
 * set all three fields, accessors handle one each, and toString writes them in order.
 */
package messages;

import common.Message;

import java.util.Vector;

public class FeatureStatusRes extends Message {
	private static final String MESSAGE_NAME			= "FeatureStatusRes";
	/**
	 * Both Vectors are held by reference; the getters hand back the same objects, so edits through
	 * them change this message.
	 */
	private Vector featureSymbols;
	private boolean isFeatureTriggered;
	private Vector featureDetails;
	public FeatureStatusRes() {
	}
	public FeatureStatusRes(int msgNumber, Vector featureSymbols, boolean isFeatureTriggered, Vector featureDetails) {
		super(msgNumber);
		this.featureSymbols = featureSymbols;
		this.isFeatureTriggered = isFeatureTriggered;
		this.featureDetails = featureDetails;
	}
	public FeatureStatusRes(Vector featureSymbols, boolean isFeatureTriggered, Vector featureDetails) {
		this.featureSymbols = featureSymbols;
		this.isFeatureTriggered = isFeatureTriggered;
		this.featureDetails = featureDetails;
	}

	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	public Vector getFeatureDetails() {
		return featureDetails;
	}
	public Vector getFeatureSymbols() {
		return featureSymbols;
	}
	/**
	 * Named with a "get" prefix rather than "is", so anything that looks up accessors by name must
	 * use getIsFeatureTriggered.
	 */
	public boolean getIsFeatureTriggered() {
		return isFeatureTriggered;
	}
	public void setFeatureDetails(Vector featureDetails) {
		this.featureDetails = featureDetails;
	}
	public void setFeatureSymbols(Vector featureSymbols) {
		this.featureSymbols = featureSymbols;
	}
	public void setIsFeatureTriggered(boolean isFeatureTriggered) {
		this.isFeatureTriggered = isFeatureTriggered;
	}
	/**
	 * For example, msgNumber 6, symbols [3, 3], true and null details give
	 * "|MN-FeatureStatusRes|mN-6|fS-[3, 3]|iFT-true|fD-null".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		buffer.append("FeatureStatusRes");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|fS-");
		buffer.append(featureSymbols);
		buffer.append("|iFT-");
		buffer.append(isFeatureTriggered);
		buffer.append("|fD-");
		buffer.append(featureDetails);
		return buffer.toString();
	}
}
