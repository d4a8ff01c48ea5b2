package messages;

import common.Message;

/**  
 * Request for the balance details
 * @see BalanceDetailResToLobby
 **/

public class BalanceDetailReqToLobby extends Message {

    /**
     * Must stay distinct from "BalanceDetailReq" because the two classes are told apart by this
     * name.
     */
    private static final String MESSAGE_NAME = "BalanceDetailReqToLobby";

    /**
     * <B>Default Constructor</B>
     */
    public BalanceDetailReqToLobby() {
    }

    /**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
    public BalanceDetailReqToLobby(int msgNumber) {
        // Only the message number is set; the request carries no other data.
        super(msgNumber);
    }

    /**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Returns string representation of this class
     * @return string representation
     **/
    public String toString() {
        // Has the same layout as BalanceDetailReq.toString, so only the name tells the two apart
        // in a log.
        String message = new StringBuffer()
        .append("|MN-")
        .append(MESSAGE_NAME)
        .append("|mN-")
        .append(msgNumber)
        .toString();

        return message;
    }
}
