/*
 * Carries one boolean choice about insurance as a Message subclass. After the empty constructor,
 * getInsure returns false until setInsure is called.
 */
package messages;

import common.Message;

public class BJInsuranceReq extends Message {
    private final static String MESSAGE_NAME = "BJInsuranceReq";
    private boolean insure;

    public BJInsuranceReq(int msgNo, boolean insure) {
        super(msgNo);
        this.insure = insure;
    }

    public BJInsuranceReq(boolean insure) {
        super();
        this.insure = insure;
    }

    public BJInsuranceReq() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getInsure() {
        return insure;
    }

    public void setInsure(boolean insure) {
        this.insure = insure;
    }

    /**
     * True under message 2 prints |MN-BJInsuranceReq|mN-2|i-true.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|i-");
        sb.append(insure);

        return sb.toString();
    }
}
