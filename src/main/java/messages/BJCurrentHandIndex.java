/*
 * Carries one int, the current hand index, as a Message subclass. Both non-empty constructors take
 * ints: a single int sets the hand index, while two ints are read as msgNo and then the index.
 */
package messages;

import common.Message;

public class BJCurrentHandIndex extends Message {
    private final static String MESSAGE_NAME = "BJCurrentHandIndex";
    private int currentHandIndex;

    public BJCurrentHandIndex(int currentHandIndex) {
        super();
        this.currentHandIndex = currentHandIndex;
    }

    public BJCurrentHandIndex(int msgNo, int currentHandIndex) {
        super(msgNo);
        this.currentHandIndex = currentHandIndex;
    }

    public BJCurrentHandIndex() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getCurrentHandIndex() {
        return currentHandIndex;
    }

    public void setCurrentHandIndex(int currentHandIndex) {
        this.currentHandIndex = currentHandIndex;
    }

    /**
     * Index 1 under message 8 prints |MN-BJCurrentHandIndex|mN-8|cHI-1.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|cHI-");
        sb.append(currentHandIndex);

        return sb.toString();
    }
}
