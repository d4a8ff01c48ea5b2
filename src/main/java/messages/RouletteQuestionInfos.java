/*
 * Message wrapping one raw Vector, which is stored and returned as the same reference. Any objects
 * may be placed in it, since nothing here checks the element type. toString shows the contents
 * through Vector's bracketed formatting.
 */
package messages;

import common.Message;

import java.util.Vector;

public class RouletteQuestionInfos extends Message {
	private Vector rouletteQuestionInfos;
	private static final String MESSAGE_NAME = "RouletteQuestionInfos";

	public RouletteQuestionInfos() {
	}

	public RouletteQuestionInfos(int msgNumber, Vector rouletteQuestionInfos) {
		super(msgNumber);
		this.rouletteQuestionInfos = rouletteQuestionInfos;
	}

	public RouletteQuestionInfos(Vector rouletteQuestionInfos) {
		this.rouletteQuestionInfos = rouletteQuestionInfos;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public Vector getRouletteQuestionInfos() {
		return rouletteQuestionInfos;
	}

	public void setRouletteQuestionInfos(Vector rouletteQuestionInfos) {
		this.rouletteQuestionInfos = rouletteQuestionInfos;
	}

	/**
	 * Each element prints through its own toString. If the elements are RouletteQuestionInfo
	 * objects, each one appears as its full pipe-tagged line inside the brackets.
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|rQI-")
				.append(rouletteQuestionInfos).toString();
	}
}
