package messages;

import common.Message;

/**
 * raffle ticket count request message.
 */
public class RaffleTicketCountRequest extends Message {
    /** name of this message. */
    private static final String MESSAGE_NAME = "RaffleTicketCountRequest";
    
    /** jackpot id. */
    private int jackpotId;

    /**
     * constructor for clone.
     */
    public RaffleTicketCountRequest() {
    }
    
    /**
     * RaffleTicketCountRequest.
     * @param jackpotId     jackpot id.
     */
    public RaffleTicketCountRequest(int jackpotId) {
        // This constructor leaves the message number at Message's default; use the two-argument
        // form when the number matters.
        this.jackpotId = jackpotId;
    }

    /**
     * RaffleTicketCountRequest.
     * @param msgNumber number of message.
     * @param jackpotId jackpot id.
     */
    public RaffleTicketCountRequest(int msgNumber, int jackpotId) {
        // Note that the parameter order is msgNumber then jackpotId, both int, so swapping them
        // still compiles without any error.
        super(msgNumber);
        this.jackpotId = jackpotId;
    }

	/**
     * @return the name of this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * get jackpot id.
     * @return jackpot id.
     */
    public int getJackpotId() {
        return jackpotId;
    }

    /**
     * set jackpot id.
     * @param jackpotId jackpot id.
     */
    public void setJackpotId(int jackpotId) {
        this.jackpotId = jackpotId;
    }

    /**
     * @see java.lang.Object#toString().
     */
    public String toString() {
        // The jackpot id is printed as a raw int with no check, so zero or negative ids appear as
        // they are.
        return "|MN-" + MESSAGE_NAME
               + "|mN-" + msgNumber
               + "|jI-" + jackpotId;
    }
}
