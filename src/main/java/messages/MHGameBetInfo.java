package messages;

import common.Message;

/**
 * This object is used to store the bet information for a player seat.
 */
public class MHGameBetInfo extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString for every instance.
	 */
	private final static String MESSAGE_NAME = "MHGameBetInfo";

	/**
	 * Field seatNo
	 */
	private int seatNo;

	/**
	 * Field bet
	 */
	private long bet;

	/**
	 * Constructor of MHGameBetInfo Object.
	 */
	public MHGameBetInfo() {
		super();
	}

	/**
	 * Constructor of MHGameBetInfo Object.
	 */
	public MHGameBetInfo(int msgNumber, int seatNo, long bet) {

		super(msgNumber);

		// The seat number and the bet are stored without any range check, and they are set after
		// super(msgNumber).
		this.seatNo = seatNo;
		this.bet = bet;
	}
	/**
	 * Constructor of MHGameBetInfo Object.
	 */
	public MHGameBetInfo(int seatNo, long bet) {

		// No message number is passed here, so msgNumber keeps the default from the no-argument
		// Message constructor.
		this.seatNo = seatNo;
		this.bet = bet;
	}

	/**
	 * Returns a String object representing message name.
	 */
	public final String _getMessageName(){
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
	public String toString(){

		// The tags sN and b match those written by the blackjack bet-info classes.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
			"|mN-").append(msgNumber).append("|sN-").append(seatNo).append(
				"|b-").append(bet).toString();
	}

}
