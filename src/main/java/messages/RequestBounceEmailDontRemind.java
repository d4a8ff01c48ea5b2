package messages;

import common.Message;

/**
 * Request Bounce Email Dont Remind
 *
 */
public class RequestBounceEmailDontRemind extends Message {
	/**
     * Message name.
     */
    private static final String MESSAGE_NAME = "RequestBounceEmailDontRemind";
    
    /**
     * Constructor for clone.
     */
    public RequestBounceEmailDontRemind() {
    }

    
    /**
     * Constructor.
     * 
     * @param msgNumber message number.
     */
    public RequestBounceEmailDontRemind(int msgNumber) {
        // This message carries no fields beyond the message number, so the request kind is given
        // only by the class.
        super(msgNumber);
    }
    
    
    /**
     * @return the name of this massage.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
  
    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The log line holds only the name and the number, since there is no other state.
        return "|MN-" + MESSAGE_NAME
        + "|mN-" + msgNumber;
    }
}
