package messages;

import common.Message;

import java.util.Vector;

/**
 * This message indicates the start of a game and carries the bet
 * information of the players seated at the table.
 */
public class MHGNewGameReq extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString for every instance.
	 */
	private final static String MESSAGE_NAME = "MHGNewGameReq";

	/**
	 * Field betInfo
	 */
	private Vector betInfo;

	/**
	 * Constructor of MHGNewGameReq Object.
	 */
	public MHGNewGameReq() {
		super();
	}

	/**
	 * Constructor of MHGNewGameReq Object.
	 */
	public MHGNewGameReq(int msgNumber, Vector betInfo) {
		super(msgNumber);
		// The Vector is kept by reference, and neither its element type nor its length is checked.
		this.betInfo = betInfo;
	}
	/**
	 * Constructor of MHGNewGameReq Object.
	 */
	public MHGNewGameReq(Vector betInfo) {
		// No message number is passed here, so msgNumber keeps the default from the no-argument
		// Message constructor.
		this.betInfo = betInfo;
	}

	/**
	 * Returns a String object representing message name.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	/**
	 * Method getBetInfo
	 *
	 * @return Returns the betInfo.
	 */
	public Vector getBetInfo() {
		return betInfo;
	}

	/**
	 * Method setBetInfo
	 *
	 * @param betInfo
	 *            The betInfo to set.
	 */
	public void setBetInfo(Vector betInfo) {
		this.betInfo = betInfo;
	}

	/**
	 * Method toString
	 */
	public String toString() {

		// An empty vector prints as "[]" and a null one as "null".
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|bI-").append(betInfo)
				.toString();
	}

}
