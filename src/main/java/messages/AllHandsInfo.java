/*
 * Carries an untyped Vector of per-hand data as a Message subclass. The Vector is stored and
 * handed back by reference, with no copying and no check on element types.
 */
package messages;

import common.Message;

import java.util.Vector;

public class AllHandsInfo extends Message {
    private final static String MESSAGE_NAME = "AllHandsInfo";
    private Vector handInfo;

    public AllHandsInfo(int msgNo, Vector handInfo) {
        super(msgNo);
        this.handInfo = handInfo;
    }

    public AllHandsInfo(Vector handInfo) {
        super();
        this.handInfo = handInfo;
    }

    public AllHandsInfo() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Vector getHandInfo() {
        return handInfo;
    }

    public void setHandInfo(Vector handInfo) {
        this.handInfo = handInfo;
    }

    /**
     * The Vector prints in its bracketed list form, for example |hI-[x, y], and as |hI-null when
     * unset.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|hI-");
        sb.append(handInfo);

        return sb.toString();
    }
}
