/*
 * Pairs a player name with a seat number in one message. Both are stored as given, and toString
 * renders them behind the pN and sN tags.
 */
package messages;

import common.Message;

public class SeatedPlayerData extends Message {
	private String playerName;
	/**
	 * Any int is accepted, negatives included. The no-argument constructor leaves it 0, so a 0
	 * here cannot be told apart from a seat that was never set.
	 */
	private int seatNo;
	private static final String MESSAGE_NAME = "SeatedPlayerData";

	public SeatedPlayerData() {
	}

	public SeatedPlayerData(int msgNumber, String playerName, int seatNo) {
		super(msgNumber);
		this.playerName = playerName;
		this.seatNo = seatNo;
	}

	public SeatedPlayerData(String playerName, int seatNo) {
		this.playerName = playerName;
		this.seatNo = seatNo;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getPlayerName() {
		return playerName;
	}

	public int getSeatNo() {
		return seatNo;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setSeatNo(int seatNo) {
		this.seatNo = seatNo;
	}

	/**
	 * A null player name prints as "null".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|pN-")
				.append(playerName).append("|sN-").append(seatNo).toString();
	}
}
