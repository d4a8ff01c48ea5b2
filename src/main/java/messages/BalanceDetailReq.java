package messages;

import common.Message;

/** 
 * @see BalanceDetailRes
 **/

public class BalanceDetailReq extends Message{

	/**
	 * Returned by _getMessageName and printed by toString; it must differ from the ToLobby
	 * variant's name.
	 */
	private static final String MESSAGE_NAME = "BalanceDetailReq";

	/**
	 * <B>Default Constructor</B>
	 */
	public BalanceDetailReq() {
	}

	/**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
	public BalanceDetailReq(int msgNumber){
		 // The request carries no fields beyond the message number.
		 super(msgNumber);
	}

	/**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

	/**
     * Returns string representation of this class
     * @return string representation
     **/
	public String toString(){
		String message = new StringBuffer()
			.append("|MN-")
			.append(MESSAGE_NAME)
			.append("|mN-")
			.append(msgNumber).toString();

	    return message;
	}

}
