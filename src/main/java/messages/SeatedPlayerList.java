/*
 * Wraps a raw Vector of players in one message. The same Vector reference is stored and returned,
 * so adding to it after construction changes what the message holds.
 */
package messages;

import common.Message;

import java.util.Vector;

public class SeatedPlayerList extends Message {
	private Vector playerList;
	private static final String MESSAGE_NAME = "SeatedPlayerList";

	public SeatedPlayerList() {
	}

	public SeatedPlayerList(int msgNumber, Vector playerList) {
		super(msgNumber);
		this.playerList = playerList;
	}

	public SeatedPlayerList(Vector playerList) {
		this.playerList = playerList;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public Vector getPlayerList() {
		return playerList;
	}

	public void setPlayerList(Vector playerList) {
		this.playerList = playerList;
	}

	/**
	 * Elements print through their own toString inside brackets, and a null list prints "null".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|pL-")
				.append(playerList).toString();
	}
}
