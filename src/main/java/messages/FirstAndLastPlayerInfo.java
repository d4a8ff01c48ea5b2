package messages;

import common.Message;

/**
 * Message holding the seat numbers of the last and first player; the constructor order is last
 * then first, the reverse of the getter names' alphabetical order, so callers must pass arguments
 * in that order.
 */
public class FirstAndLastPlayerInfo extends Message {

    public FirstAndLastPlayerInfo() {
    }

    

    /**
     * Creates a fully initialized instance of FirstAndLastPlayerInfo
     */
    public FirstAndLastPlayerInfo(int lastPlayerSeatNo , int firstPlayerSeatNo) {

		this.lastPlayerSeatNo=lastPlayerSeatNo;

		this.firstPlayerSeatNo=firstPlayerSeatNo;

    }

    /**
     * Creates a fully initialized instance of FirstAndLastPlayerInfo with message number.
     */
    public FirstAndLastPlayerInfo(int msgNumber , int lastPlayerSeatNo , int firstPlayerSeatNo) {

		super(msgNumber);

		this.lastPlayerSeatNo=lastPlayerSeatNo;

		this.firstPlayerSeatNo=firstPlayerSeatNo;

    }

	 

	/**
	 * Returns the fixed name shared by all instances; final so subclasses cannot report a
	 * different message name.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME ;
	}
	/**
 	 * @return Returns the firstPlayerSeatNo
 	 */
	public int getFirstPlayerSeatNo() {
		return firstPlayerSeatNo;
	}

	/**
 	 * @return Returns the lastPlayerSeatNo
 	 */
	public int getLastPlayerSeatNo() {
		return lastPlayerSeatNo;
	}

	/**
 	 * @param firstPlayerSeatNo The firstPlayerSeatNo to set.
 	 */
	public void setFirstPlayerSeatNo(int firstPlayerSeatNo) {
		this.firstPlayerSeatNo = firstPlayerSeatNo;
	}

	/**
 	 * @param lastPlayerSeatNo The lastPlayerSeatNo to set.
 	 */
	public void setLastPlayerSeatNo(int lastPlayerSeatNo) {
		this.lastPlayerSeatNo = lastPlayerSeatNo;
	}
    
	/**
	 * Builds a pipe-delimited trace string, for example
	 * "|MN-FirstAndLastPlayerInfo|mN-7|lPSN-3|fPSN-1" for message number 7, last seat 3, first
	 * seat 1.
	 */
	public String toString(){
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber)
							.append("|lPSN-").append(this.lastPlayerSeatNo)
							.append("|fPSN-").append(this.firstPlayerSeatNo).toString();
	}
private int lastPlayerSeatNo ;

	private int firstPlayerSeatNo ;

private static final String MESSAGE_NAME = "FirstAndLastPlayerInfo";
}
