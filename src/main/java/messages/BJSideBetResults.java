package messages;

import common.Message;

import java.util.Vector;

/**
 * Holds the blackjack side bet results.<br><br>
 * 
 */
public class BJSideBetResults extends Message{
	
	/**
	 * Must match the class name used by _getMessageName and toString.
	 */
	private static final String MESSAGE_NAME = "BJSideBetResults";
	/**
	 * The elements of this Vector are not typed; the code does not check what they hold.
	 */
	private Vector sideBetResult; /* sideBetResult denotes the side bet
	 								 results.*/
	
    
    /**
     * Default constructor
     */
    public BJSideBetResults() {
    }
    
    /**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
    public BJSideBetResults(int msgNumber, Vector sideBetResult) {
        super(msgNumber);
        this.sideBetResult = sideBetResult;
    }
    
    /**
     * Constructor without a message number
     * @param sideBetResult
     */
    public BJSideBetResults(Vector sideBetResult) {
        // Leaves msgNumber at the default from Message because super(msgNumber) is not called.
        this.sideBetResult = sideBetResult;
    }
	
    /**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
	
    /**
	 * @return Returns the SideBetResult.
	 */
	public Vector getSideBetResult() {
		return sideBetResult;
	}
    
    /**
	 * @param sideBetResult The sideBetResult to set.
	 */
	public void setSideBetResult(Vector sideBetResult) {
		this.sideBetResult = sideBetResult;
	}
	
    /**
     * Returns string representation of this class
     * @return string representation
     */
    public String toString() {
        // The Vector is printed through its own toString, so the output grows with the number of
        // results.
        String message = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|sBR-").append(sideBetResult)
        .toString();
        
        return message;
    }

}
