/*
 * Carries four ints as a message: a feature type, a subtype, a current round and a total round
 * count. Constructors assign them all, accessors handle one each, and toString writes them in
 * declaration order. Nothing constrains the values or their relation to each other.
 */
package messages;

import common.Message;

public class FeatureType extends Message {
	private static final String MESSAGE_NAME			= "FeatureType";
	private int featureType;
	private int featureSubType;
	private int currentRound;
	private int totalRounds;
	public FeatureType() {
	}
	/**
	 * A four-int call selects this constructor and a five-int call selects the next, where the
	 * first value becomes msgNumber and every later value shifts one place.
	 */
	public FeatureType(int featureType, int featureSubType, int currentRound, int totalRounds) {
		this.featureType = featureType;
		this.featureSubType = featureSubType;
		this.currentRound = currentRound;
		this.totalRounds = totalRounds;
	}
	public FeatureType(int msgNumber, int featureType, int featureSubType, int currentRound, int totalRounds) {
		super(msgNumber);
		this.featureType = featureType;
		this.featureSubType = featureSubType;
		this.currentRound = currentRound;
		this.totalRounds = totalRounds;
	}

	/**
	 * Final, so subclasses always report the same name that toString writes after "|MN-".
	 */
	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	public int getCurrentRound() {
		return currentRound;
	}
	public int getFeatureSubType() {
		return featureSubType;
	}
	public int getFeatureType() {
		return featureType;
	}
	public int getTotalRounds() {
		return totalRounds;
	}
	public void setCurrentRound(int currentRound) {
		this.currentRound = currentRound;
	}
	public void setFeatureSubType(int featureSubType) {
		this.featureSubType = featureSubType;
	}
	public void setFeatureType(int featureType) {
		this.featureType = featureType;
	}
	public void setTotalRounds(int totalRounds) {
		this.totalRounds = totalRounds;
	}
	/**
	 * For example, new FeatureType(4, 1, 0, 2, 10).toString() gives
	 * "|MN-FeatureType|mN-4|fT-1|fST-0|cR-2|tR-10".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		buffer.append("FeatureType");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|fT-");
		buffer.append(featureType);
		buffer.append("|fST-");
		buffer.append(featureSubType);
		buffer.append("|cR-");
		buffer.append(currentRound);
		buffer.append("|tR-");
		buffer.append(totalRounds);
		return buffer.toString();
	}
}
