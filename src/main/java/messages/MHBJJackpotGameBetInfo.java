package messages;

import common.Message;

/**
 * This class has the bet information related to a Blackjack Jackpot Game.
 **/
public class MHBJJackpotGameBetInfo extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString for every instance.
	 */
	private final static String MESSAGE_NAME = "MHBJJackpotGameBetInfo";

	/**
	 * Field seatNo
	 */
	private int seatNo;

	/**
	 * Field bet
	 */
	private long bet;

	/**
	 * Field playerSideBet
	 */
	private long playerSideBet;

	/**
	 * Field plusThreeBet
	 */
	private long plusThreeBet;

	/**
	 * Field jpSideBet
	 */
	private long jpSideBet;

	/**
	 * Constructor of MHBJJackpotGameBetInfo Object.
	 */
	public MHBJJackpotGameBetInfo() {
		super();
	}

	/**
	 * Constructor of MHBJJackpotGameBetInfo Object.
	 */
	public MHBJJackpotGameBetInfo(int msgNumber, int seatNo, long bet,
			long playerSideBet, long plusThreeBet, long jpSideBet) {

		super(msgNumber);

		// All four bet amounts are longs that are stored unchecked, so zero marks no bet only if
		// the callers agree on that. The fields are set after super(msgNumber).
		this.seatNo = seatNo;
		this.bet = bet;
		this.playerSideBet = playerSideBet;
		this.plusThreeBet = plusThreeBet;
		this.jpSideBet = jpSideBet;
	}
	/**
	 * Constructor of MHBJJackpotGameBetInfo Object.
	 */
	public MHBJJackpotGameBetInfo(int seatNo, long bet, long playerSideBet,
			long plusThreeBet, long jpSideBet) {

		// No message number is passed here, so msgNumber keeps the default from the no-argument
		// Message constructor.
		this.seatNo = seatNo;
		this.bet = bet;
		this.playerSideBet = playerSideBet;
		this.plusThreeBet = plusThreeBet;
		this.jpSideBet = jpSideBet;
	}

	/**
	 * Returns a String object representing message name.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	/**
	 * Method getBet
	 *
	 * @return Returns the bet.
	 */
	public long getBet() {
		return bet;
	}

	/**
	 * Method getJpSideBet
	 *
	 * @return Returns the jpSideBet.
	 */
	public long getJpSideBet() {
		return jpSideBet;
	}

	/**
	 * Method getPlayerSideBet
	 *
	 * @return Returns the playerSideBet.
	 */
	public long getPlayerSideBet() {
		return playerSideBet;
	}

	/**
	 * Method getPlusThreeBet
	 *
	 * @return Returns the plusThreeBet.
	 */
	public long getPlusThreeBet() {
		return plusThreeBet;
	}

	/**
	 * Method getSeatNo
	 *
	 * @return Returns the seatNo.
	 */
	public int getSeatNo() {
		return seatNo;
	}

	/**
	 * Method setBet
	 *
	 * @param bet
	 *            The bet to set.
	 */
	public void setBet(long bet) {
		this.bet = bet;
	}

	/**
	 * Method setJpSideBet
	 *
	 * @param jpSideBet
	 *            The jpSideBet to set.
	 */
	public void setJpSideBet(long jpSideBet) {
		this.jpSideBet = jpSideBet;
	}

	/**
	 * Method setPlayerSideBet
	 *
	 * @param playerSideBet
	 *            The playerSideBet to set.
	 */
	public void setPlayerSideBet(long playerSideBet) {
		this.playerSideBet = playerSideBet;
	}

	/**
	 * Method setPlusThreeBet
	 *
	 * @param plusThreeBet
	 *            The plusThreeBet to set.
	 */
	public void setPlusThreeBet(long plusThreeBet) {
		this.plusThreeBet = plusThreeBet;
	}

	/**
	 * Method setSeatNo
	 *
	 * @param seatNo
	 *            The seatNo to set.
	 */
	public void setSeatNo(int seatNo) {
		this.seatNo = seatNo;
	}

	/**
	 * Method toString
	 */
	public String toString() {

		// The tag sN means seatNo here, whereas in LoginDenial the same tag means screenName. The
		// tag sequence sN, b, pSB, pTB matches MHPremiumBJGameBetInfo, with jSB added at the end.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|sN-").append(seatNo).append(
				"|b-").append(bet).append("|pSB-").append(playerSideBet)
				.append("|pTB-").append(plusThreeBet).append(
						"|jSB-").append(jpSideBet).toString();
	}
}
