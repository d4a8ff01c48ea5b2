package messages;

import common.Message;

/**
 * This class has the bet information related to a Premium Blackjack Game.
 */
public class MHPremiumBJGameBetInfo extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString for every instance.
	 */
	private final static String MESSAGE_NAME = "MHPremiumBJGameBetInfo";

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
	 * Constructor of MHPremiumBJGameBetInfo Object.
	 */
	public MHPremiumBJGameBetInfo() {
		super();
	}

	/**
	 * Constructor of MHPremiumBJGameBetInfo Object.
	 */
	public MHPremiumBJGameBetInfo(int msgNumber, int seatNo, long bet,
			long playerSideBet, long plusThreeBet) {

		super(msgNumber);

		// All the amounts are longs stored as given, so negative or zero values are not rejected.
		// The fields are assigned after super(msgNumber).
		this.seatNo = seatNo;
		this.bet = bet;
		this.playerSideBet = playerSideBet;
		this.plusThreeBet = plusThreeBet;
	}
	/**
	 * Constructor of MHPremiumBJGameBetInfo Object.
	 */
	public MHPremiumBJGameBetInfo(int seatNo, long bet, long playerSideBet,
			long plusThreeBet) {

		// No message number is passed here, so msgNumber keeps the default from the no-argument
		// Message constructor.
		this.seatNo = seatNo;
		this.bet = bet;
		this.playerSideBet = playerSideBet;
		this.plusThreeBet = plusThreeBet;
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

		// The tags match those of MHBJJackpotGameBetInfo up to pTB, but this class has no jSB
		// field.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|sN-").append(seatNo).append(
				"|b-").append(bet).append("|pSB-").append(playerSideBet)
				.append("|pTB-").append(plusThreeBet).toString();
	}
}
