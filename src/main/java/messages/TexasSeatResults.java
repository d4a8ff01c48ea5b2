package messages;

import common.Message;

import java.util.Vector;

/**
 * Response: Contains sets of results for performed actions in Texas Holdem games for seats
 * 
 * @see messages.TexasSeatResult
 * 
 */
public class TexasSeatResults extends Message {

    public TexasSeatResults() {
    }

    /**
     * The Vector is held by reference, and the shown code never checks its element types or guards
     * against null.
     */
    public TexasSeatResults (int msgNumber, Vector playerSeatResults) {
        super(msgNumber);
        this.playerSeatResults = playerSeatResults;
    }

    public TexasSeatResults (Vector playerSeatResults) {
        this.playerSeatResults = playerSeatResults;
    }

    /**
     * (readonly) Constant, which contains Message name
     */
    private final static String MESSAGE_NAME = "TexasSeatResults";

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Vector of sets of results for performed actions in Texas Holdem game for the chair
     * 
     * @see messages.TexasSeatResult
     */
    private Vector playerSeatResults;

    /**
     * Getter method for field playerSeatResults
     * @return Vector of sets of results for performed actions in Texas Holdem game for the chairs
     * @see messages.TexasSeatResult
     */
    public Vector getPlayerSeatResults() {
        return playerSeatResults;
    }

    /**
     * Replaces the whole Vector reference; no elements are copied.
     */
    public void setPlayerSeatResults(Vector playerSeatResults) {
        this.playerSeatResults = playerSeatResults;
    }

    /**
     * Default toString method
     */
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|pSR-");
        sb.append(playerSeatResults);

        return sb.toString();
    }
}
