package messages;

import common.Message;

/**
 * Message carrying only a game variant string; a null variant is stored and printed as "null".
 */
public class FtueDisplayed extends Message {

    public FtueDisplayed() {
    }

    

    /**
     * Creates a fully initialized instance of FtueDisplayed
     */
    public FtueDisplayed(String gameVariant) {

		this.gameVariant=gameVariant;

    }

    /**
     * Creates a fully initialized instance of FtueDisplayed with message number.
     */
    public FtueDisplayed(int msgNumber , String gameVariant) {

		super(msgNumber);

		this.gameVariant=gameVariant;

    }

	 

	public final String _getMessageName() {
		return MESSAGE_NAME ;
	}
	/**
 	 * @return Returns the gameVariant
 	 */
	public String getGameVariant() {
		return gameVariant;
	}

	/**
 	 * @param gameVariant The gameVariant to set.
 	 */
	public void setGameVariant(String gameVariant) {
		this.gameVariant = gameVariant;
	}
    
	/**
	 * Example output for variant "classic" and message number 3:
	 * "|MN-FtueDisplayed|mN-3|gV-classic".
	 */
	public String toString(){
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber)
							.append("|gV-").append(this.gameVariant).toString();
	}
private String gameVariant ;

private static final String MESSAGE_NAME = "FtueDisplayed";
}
