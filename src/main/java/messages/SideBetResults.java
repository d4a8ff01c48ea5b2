/*
 * Holds a Vector of side-bet results for sending as a message; callers set it through a
 * constructor or the setter and read it back unchanged.
 */
package messages;

import common.Message;

import java.util.Vector;

public class SideBetResults extends Message {

    private static final String MESSAGE_NAME = "SideBetResults";
    /**
     * Null after the no-argument constructor until setSideBetResults is called.
     */
    private Vector sideBetResults;

    public SideBetResults(int msgNumber, Vector sideBetResults) {
        super(msgNumber);
        this.sideBetResults = sideBetResults;
    }

    public SideBetResults(Vector sideBetResults) {
        this.sideBetResults = sideBetResults;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public SideBetResults() {
    }

    public Vector getSideBetResults() {
        return sideBetResults;
    }

    public void setSideBetResults(Vector sideBetResults) {
        this.sideBetResults = sideBetResults;
    }


    /**
     * A null Vector prints as "null"; otherwise the Vector's own bracketed list appears after
     * "|sBR-".
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|sBR-" + sideBetResults;
    }

}
