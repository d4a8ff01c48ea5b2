/*
 * Carries one long bet value as a message, set through a constructor or setter, with no check on
 * its sign or size.
 */
package messages;

import common.Message;

public class ScratchNewGameReq extends Message {
	private long bet;
	private static final String MESSAGE_NAME = "ScratchNewGameReq";

	public ScratchNewGameReq() {
	}

	public ScratchNewGameReq(int msgNumber, long bet) {
		super(msgNumber);
		this.bet = bet;
	}

	public ScratchNewGameReq(long bet) {
		this.bet = bet;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getBet() {
		return bet;
	}

	public void setBet(long bet) {
		this.bet = bet;
	}

	/**
	 * For example, bet 50 with msgNumber 7 gives "|MN-ScratchNewGameReq|mN-7|b-50".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|b-").append(bet)
				.toString();
	}
}
