package messages;

import common.Message;

/**
 * All-ins reset request.
 */
public class RequestAllinsReset extends Message {
    
    /** Message name. */
    private static final String MESSAGE_NAME = "RequestAllinsReset";
    
    /**
     * Constructor for clone.
     */
    public RequestAllinsReset() {
    }
    
    /**
     * Constructor.
     * 
     * @param msgNumber message number.
     */
    public RequestAllinsReset(int msgNumber) {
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
     * @return true.
     */
    public boolean isPrivileged() {
        // This always returns true, unlike RequestAllinsRemaining, which does not override it.
        return true;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber;
    }
}
