/*
 * Wraps a raw Hashtable of bet details in a message. The table is passed in, stored and handed
 * back as the same reference, and nothing here checks its keys or values.
 */
package messages;

import common.Message;

import java.util.Hashtable;

public class RouletteNewGameReq extends Message {
	private Hashtable betDetails;
	private static final String MESSAGE_NAME = "RouletteNewGameReq";

	public RouletteNewGameReq() {
	}

	public RouletteNewGameReq(int msgNumber, Hashtable betDetails) {
		super(msgNumber);
		this.betDetails = betDetails;
	}

	public RouletteNewGameReq(Hashtable betDetails) {
		this.betDetails = betDetails;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public Hashtable getBetDetails() {
		return betDetails;
	}

	public void setBetDetails(Hashtable betDetails) {
		this.betDetails = betDetails;
	}

	/**
	 * Hashtable's own toString lists the entries as {key=value, ...}, so the bet details appear
	 * inline after the bD tag. A null table prints "null".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|bD-")
				.append(betDetails).toString();
	}
}
