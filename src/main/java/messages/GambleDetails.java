package messages;

import common.Message;

/**
 * Message with a gamble flag and two int win amounts; nothing here checks the amounts are
 * non-negative or related to each other.
 */
public class GambleDetails extends Message {

    public GambleDetails() {
    }

    

    /**
     * Creates a fully initialized instance of GambleDetails
     */
    public GambleDetails(boolean isGambleEnabled , int slotWin , int gambledWin) {

		this.isGambleEnabled=isGambleEnabled;

		this.slotWin=slotWin;

		this.gambledWin=gambledWin;

    }

    /**
     * Creates a fully initialized instance of GambleDetails with message number.
     */
    public GambleDetails(int msgNumber , boolean isGambleEnabled , int slotWin , int gambledWin) {

		super(msgNumber);

		this.isGambleEnabled=isGambleEnabled;

		this.slotWin=slotWin;

		this.gambledWin=gambledWin;

    }

	 

	public final String _getMessageName() {
		return MESSAGE_NAME ;
	}
	/**
 	 * @return Returns the gambledWin
 	 */
	public int getGambledWin() {
		return gambledWin;
	}

	/**
 	 * @return Returns the isGambleEnabled
 	 */
	public boolean getIsGambleEnabled() {
		return isGambleEnabled;
	}

	/**
 	 * @return Returns the slotWin
 	 */
	public int getSlotWin() {
		return slotWin;
	}

	/**
 	 * @param gambledWin The gambledWin to set.
 	 */
	public void setGambledWin(int gambledWin) {
		this.gambledWin = gambledWin;
	}

	/**
 	 * @param isGambleEnabled The isGambleEnabled to set.
 	 */
	public void setIsGambleEnabled(boolean isGambleEnabled) {
		this.isGambleEnabled = isGambleEnabled;
	}

	/**
 	 * @param slotWin The slotWin to set.
 	 */
	public void setSlotWin(int slotWin) {
		this.slotWin = slotWin;
	}
    
	/**
	 * Example output with gambling on, slot win 50, gambled win 100:
	 * "|MN-GambleDetails|mN-..|iGE-true|sW-50|gW-100".
	 */
	public String toString(){
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber)
							.append("|iGE-").append(this.isGambleEnabled)
							.append("|sW-").append(this.slotWin)
							.append("|gW-").append(this.gambledWin).toString();
	}
private boolean isGambleEnabled ;

	private int slotWin ;

	private int gambledWin ;

private static final String MESSAGE_NAME = "GambleDetails";
}
