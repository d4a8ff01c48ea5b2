/*
 * Asks for an option, by int id, on a given hand index, as a Message subclass. The two-int
 * constructor takes the hand index first and the option id second, and the three-int form adds
 * msgNo in front. Swapping the arguments still compiles but mixes up the fields.
 */
package messages;

import common.Message;

public class BJGameOptionReq extends Message {
    private final static String MESSAGE_NAME = "BJGameOptionReq";
    private int currentHandIndex;
    private int optionId;

    public BJGameOptionReq(int currentHandIndex, int optionId) {
        super();
        this.currentHandIndex = currentHandIndex;
        this.optionId = optionId;
    }

    public BJGameOptionReq(int msgNo, int currentHandIndex, int optionId) {
        super(msgNo);
        this.currentHandIndex = currentHandIndex;
        this.optionId = optionId;
    }

    public BJGameOptionReq() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getCurrentHandIndex() {
        return currentHandIndex;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setCurrentHandIndex(int currentHandIndex) {
        this.currentHandIndex = currentHandIndex;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    /**
     * With hand 1, option 2 and message 10, this yields |MN-BJGameOptionReq|mN-10|cHI-1|oI-2.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|cHI-");
        sb.append(currentHandIndex);
        sb.append("|oI-");
        sb.append(optionId);

        return sb.toString();
    }
}
