package messages;

import common.Message;

import java.util.Vector;

/**
 * This message is sent to start a blackjack jackpot game.
 */
public class MHBJJackpotNewGameReq extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString for every instance.
	 */
	private final static String MESSAGE_NAME = "MHBJJackpotNewGameReq";

	/**
	 * Field playerBetInfo
	 */
	private Vector playerBetInfo;

	/**
	 * Field dealerSideBet
	 */
	private long dealerSideBet;

	/**
	 * Constructor of MHBJJackpotNewGameReq Object.
	 */
	public MHBJJackpotNewGameReq() {
		super();
	}

	/**
	 * Constructor of MHBJJackpotNewGameReq Object.
	 */
	public MHBJJackpotNewGameReq(int msgNumber, Vector playerBetInfo,
			long dealerSideBet) {

		super(msgNumber);

		// The Vector is stored by reference and is not copied. Changes the caller makes to it
		// after construction appear in this message.
		this.playerBetInfo = playerBetInfo;
		this.dealerSideBet = dealerSideBet;
	}
	/**
	 * Constructor of MHBJJackpotNewGameReq Object.
	 */
	public MHBJJackpotNewGameReq(Vector playerBetInfo, long dealerSideBet) {

		// No message number is passed here, so msgNumber keeps the default from the no-argument
		// Message constructor.
		this.playerBetInfo = playerBetInfo;
		this.dealerSideBet = dealerSideBet;
	}

	/**
	 * Returns a String object representing message name.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	/**
	 * Method getDealerSideBet
	 *
	 * @return Returns the dealerSideBet.
	 */
	public long getDealerSideBet() {
		return dealerSideBet;
	}

	/**
	 * Method getPlayerBetInfo
	 *
	 * @return Returns the playerBetInfo.
	 */
	public Vector getPlayerBetInfo() {
		// This returns the live Vector, not a copy. Its element type is not enforced, and an empty
		// or null vector is kept as it is.
		return playerBetInfo;
	}

	/**
	 * Method setDealerSideBet
	 *
	 * @param dealerSideBet
	 *            The dealerSideBet to set.
	 */
	public void setDealerSideBet(long dealerSideBet) {
		this.dealerSideBet = dealerSideBet;
	}

	/**
	 * Method setPlayerBetInfo
	 *
	 * @param playerBetInfo
	 *            The playerBetInfo to set.
	 */
	public void setPlayerBetInfo(Vector playerBetInfo) {
		this.playerBetInfo = playerBetInfo;
	}

	/**
	 * Method toString
	 */
	public String toString() {

		// The vector is printed through Vector.toString, which calls toString on each element. An
		// empty vector prints as "[]".
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|pBI-").append(playerBetInfo)
				.append("|dSB-").append(dealerSideBet).toString();
	}
}
