/*
 * Groups a Vector of results with an int identifier in a Message subclass. Both are stored as
 * passed. The Vector is shared with the caller, not copied, so edits the sender makes afterward
 * show up in this message.
 */
package messages;

import common.Message;

import java.util.Vector;

public class ConsolidatedGameResult extends Message {
    private static final String MESSAGE_NAME = "ConsolidatedGameResult";

    private Vector extendedGameResult;
    private int identifier;

    public ConsolidatedGameResult() {
    } ;

    /**
     * Here the Vector comes before the identifier. Keep this order when building the message.
     */
    public ConsolidatedGameResult(int msgNumber, Vector eGR, int identifier) {
        super(msgNumber);
        this.extendedGameResult = eGR;
        this.identifier = identifier;
    }

    public ConsolidatedGameResult(Vector eGR, int identifier) {
        this.extendedGameResult = eGR;
        this.identifier = identifier;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Vector getExtendedGameResult() {
        return extendedGameResult;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setExtendedGameResult(Vector extendedGameResult) {
        this.extendedGameResult = extendedGameResult;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    /**
     * The Vector contents print before the identifier. A Vector holding "x", identifier 8 and
     * msgNumber 1 give "|MN-ConsolidatedGameResult|mN-1|eGR-[x]|i-8".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|eGR-").append(this.extendedGameResult)
                .append("|i-").append(this.identifier).toString();
    }
}
