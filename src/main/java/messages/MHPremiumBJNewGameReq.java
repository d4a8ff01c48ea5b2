package messages;

import common.Message;

import java.util.Vector;

/**
 * This message is sent to start a premium blackjack game.
 */
public class MHPremiumBJNewGameReq extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString for every instance.
	 */
	private final static String MESSAGE_NAME = "MHPremiumBJNewGameReq";

	/**
	 * Field playerBetInfo
	 */
	private Vector playerBetInfo;

	/**
	 * Field dealerSideBet
	 */
	private long dealerSideBet;

	/**
	 * Constructor of MHPremiumBJNewGameReq Object.
	 */
	public MHPremiumBJNewGameReq() {
		super();
	}

	/**
	 * Constructor of MHPremiumBJNewGameReq Object.
	 */
	public MHPremiumBJNewGameReq(int msgNumber, Vector playerBetInfo,
			long dealerSideBet) {

		super(msgNumber);

		// The Vector is stored by reference and not copied, so later changes the caller makes to
		// it show up here.
		this.playerBetInfo = playerBetInfo;
		this.dealerSideBet = dealerSideBet;
	}
	/**
	 * Constructor of MHPremiumBJNewGameReq Object.
	 */
	public MHPremiumBJNewGameReq(Vector playerBetInfo, long dealerSideBet) {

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

		// The vector is printed through Vector.toString. An empty vector prints as "[]" and a null
		// one as "null".
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|pBI-").append(playerBetInfo)
				.append("|dSB-").append(dealerSideBet).toString();
	}
}
