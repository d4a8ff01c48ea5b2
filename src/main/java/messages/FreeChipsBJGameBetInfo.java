package messages;

import common.Message;

import java.util.Hashtable;

/**
 * Bet message for one seat with main, player side and plus-three amounts, held as long so large
 * chip totals do not overflow int.
 */
public class FreeChipsBJGameBetInfo extends Message {

    public FreeChipsBJGameBetInfo() {
    }

    

    /**
     * Creates a fully initialized instance of FreeChipsBJGameBetInfo
     */
    public FreeChipsBJGameBetInfo(int seatNo , long bet , long playerSideBet , long plusThreeBet , Hashtable freeChipsDetails) {

		this.seatNo=seatNo;

		this.bet=bet;

		this.playerSideBet=playerSideBet;

		this.plusThreeBet=plusThreeBet;

		this.freeChipsDetails=freeChipsDetails;

    }

    /**
     * Creates a fully initialized instance of FreeChipsBJGameBetInfo with message number.
     */
    public FreeChipsBJGameBetInfo(int msgNumber , int seatNo , long bet , long playerSideBet , long plusThreeBet , Hashtable freeChipsDetails) {

		super(msgNumber);

		this.seatNo=seatNo;

		this.bet=bet;

		this.playerSideBet=playerSideBet;

		this.plusThreeBet=plusThreeBet;

		this.freeChipsDetails=freeChipsDetails;

    }

	 

	public final String _getMessageName() {
		return MESSAGE_NAME ;
	}
	/**
 	 * @return Returns the bet
 	 */
	public long getBet() {
		return bet;
	}

	/**
 	 * @return Returns the freeChipsDetails
 	 */
	public Hashtable getFreeChipsDetails() {
		return freeChipsDetails;
	}

	/**
 	 * @return Returns the playerSideBet
 	 */
	public long getPlayerSideBet() {
		return playerSideBet;
	}

	/**
 	 * @return Returns the plusThreeBet
 	 */
	public long getPlusThreeBet() {
		return plusThreeBet;
	}

	/**
 	 * @return Returns the seatNo
 	 */
	public int getSeatNo() {
		return seatNo;
	}

	/**
 	 * @param bet The bet to set.
 	 */
	public void setBet(long bet) {
		this.bet = bet;
	}

	/**
 	 * @param freeChipsDetails The freeChipsDetails to set.
 	 */
	public void setFreeChipsDetails(Hashtable freeChipsDetails) {
		this.freeChipsDetails = freeChipsDetails;
	}

	/**
 	 * @param playerSideBet The playerSideBet to set.
 	 */
	public void setPlayerSideBet(long playerSideBet) {
		this.playerSideBet = playerSideBet;
	}

	/**
 	 * @param plusThreeBet The plusThreeBet to set.
 	 */
	public void setPlusThreeBet(long plusThreeBet) {
		this.plusThreeBet = plusThreeBet;
	}

	/**
 	 * @param seatNo The seatNo to set.
 	 */
	public void setSeatNo(int seatNo) {
		this.seatNo = seatNo;
	}
    
	/**
	 * Example output for seat 2, bet 100, side bets 0 and 5, empty table:
	 * "|MN-FreeChipsBJGameBetInfo|mN-..|sN-2|b-100|pSB-0|pTB-5|fCD-{}".
	 */
	public String toString(){
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber)
							.append("|sN-").append(this.seatNo)
							.append("|b-").append(this.bet)
							.append("|pSB-").append(this.playerSideBet)
							.append("|pTB-").append(this.plusThreeBet)
							.append("|fCD-").append(this.freeChipsDetails).toString();
	}
private int seatNo ;

	private long bet ;

	private long playerSideBet ;

	private long plusThreeBet ;

	private Hashtable freeChipsDetails ;

private static final String MESSAGE_NAME = "FreeChipsBJGameBetInfo";
}
