package messages;

import common.Message;

/**
 * All-ins remaining request.
 */
public class RequestAllinsRemaining extends Message {
    /** Message name. */
    private static final String MESSAGE_NAME = "RequestAllinsRemaining";
    
    /**
     * Constructor for clone.
     */
    public RequestAllinsRemaining() {
    }
    
    /**
     * Constructor.
     * 
     * @param msgNumber number of message
     */
    public RequestAllinsRemaining(int msgNumber) {
        // This message carries no fields beyond the message number.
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
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber;
    }
}
