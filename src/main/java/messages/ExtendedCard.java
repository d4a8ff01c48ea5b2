/*
 * Carries an int position and an int card id as a message, with accessors and a pipe-delimited
 * toString.
 */
package messages;

import common.Message;

public class ExtendedCard extends Message {
	private static final String MESSAGE_NAME			= "ExtendedCard";
	private int position;
	private int cardId;
	public ExtendedCard() {
	}
	/**
	 * Both constructors take only ints, so a two-int call selects this one with no msgNumber; a
	 * three-int call treats the first value as msgNumber.
	 */
	public ExtendedCard(int position, int cardId) {
		this.position = position;
		this.cardId = cardId;
	}
	public ExtendedCard(int msgNumber, int position, int cardId) {
		super(msgNumber);
		this.position = position;
		this.cardId = cardId;
	}

	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	public int getCardId() {
		return cardId;
	}
	public int getPosition() {
		return position;
	}
	public void setCardId(int cardId) {
		this.cardId = cardId;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	/**
	 * For example, new ExtendedCard(3, 5, 12).toString() gives "|MN-ExtendedCard|mN-3|p-5|cI-12".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		buffer.append("ExtendedCard");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|p-");
		buffer.append(position);
		buffer.append("|cI-");
		buffer.append(cardId);
		return buffer.toString();
	}
}
