/*
 * Records whether auto play is allowed, together with an int next-game counter, as a Message
 * subclass. It has the same constructor, setter and toString layout as the other messages here.
 * The empty constructor leaves the flag false and the counter 0.
 */
package messages;

import common.Message;

public class AutoPlayAllowed extends Message {
    private final static String MESSAGE_NAME = "AutoPlayAllowed";
    private boolean isAutoPlayAllowed;
    /**
     * Stored exactly as given: nothing here increments or bounds it, so a negative value passes
     * through.
     */
    private int nextGameCounter;

    public AutoPlayAllowed(int msgNo, boolean isAutoPlayAllowed,
        int nextGameCounter) {
        super(msgNo);
        this.isAutoPlayAllowed = isAutoPlayAllowed;
        this.nextGameCounter = nextGameCounter;
    }

    public AutoPlayAllowed(boolean isAutoPlayAllowed, int nextGameCounter) {
        super();
        this.isAutoPlayAllowed = isAutoPlayAllowed;
        this.nextGameCounter = nextGameCounter;
    }

    public AutoPlayAllowed() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getIsAutoPlayAllowed() {
        return isAutoPlayAllowed;
    }

    public int getNextGameCounter() {
        return nextGameCounter;
    }

    public void setIsAutoPlayAllowed(boolean isAutoPlayAllowed) {
        this.isAutoPlayAllowed = isAutoPlayAllowed;
    }

    public void setNextGameCounter(int nextGameCounter) {
        this.nextGameCounter = nextGameCounter;
    }

    /**
     * With message 6, the flag true and a counter of 3, this yields
     * |MN-AutoPlayAllowed|mN-6|iAPA-true|nGC-3.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|iAPA-");
        sb.append(isAutoPlayAllowed);
        sb.append("|nGC-");
        sb.append(nextGameCounter);

        return sb.toString();
    }
}
