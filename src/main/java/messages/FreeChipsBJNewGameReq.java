package messages;

import common.Message;

import java.util.Vector;

/**
 * New game request holding a Vector of per-player bet info plus one dealer side bet; the Vector is
 * kept by reference, not copied.
 */
public class FreeChipsBJNewGameReq extends Message {

    public FreeChipsBJNewGameReq() {
    }

    

    /**
     * Creates a fully initialized instance of FreeChipsBJNewGameReq
     */
    public FreeChipsBJNewGameReq(Vector playerBetInfo , long dealerSideBet) {

		this.playerBetInfo=playerBetInfo;

		this.dealerSideBet=dealerSideBet;

    }

    /**
     * Creates a fully initialized instance of FreeChipsBJNewGameReq with message number.
     */
    public FreeChipsBJNewGameReq(int msgNumber , Vector playerBetInfo , long dealerSideBet) {

		super(msgNumber);

		this.playerBetInfo=playerBetInfo;

		this.dealerSideBet=dealerSideBet;

    }

	 

	public final String _getMessageName() {
		return MESSAGE_NAME ;
	}
	/**
 	 * @return Returns the dealerSideBet
 	 */
	public long getDealerSideBet() {
		return dealerSideBet;
	}

	/**
 	 * @return Returns the playerBetInfo
 	 */
	public Vector getPlayerBetInfo() {
		return playerBetInfo;
	}

	/**
 	 * @param dealerSideBet The dealerSideBet to set.
 	 */
	public void setDealerSideBet(long dealerSideBet) {
		this.dealerSideBet = dealerSideBet;
	}

	/**
 	 * @param playerBetInfo The playerBetInfo to set.
 	 */
	public void setPlayerBetInfo(Vector playerBetInfo) {
		this.playerBetInfo = playerBetInfo;
	}
    
	/**
	 * The player bet Vector is printed through its own toString, so each element's toString shapes
	 * the trace line.
	 */
	public String toString(){
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber)
							.append("|pBI-").append(this.playerBetInfo)
							.append("|dSB-").append(this.dealerSideBet).toString();
	}
private Vector playerBetInfo ;

	private long dealerSideBet ;

private static final String MESSAGE_NAME = "FreeChipsBJNewGameReq";
}
