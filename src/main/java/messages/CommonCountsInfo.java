/*
 * Wraps a raw Vector in a Message subclass, and nothing here checks the element type. The Vector
 * is stored and returned by reference, so edits the sender makes after construction stay visible
 * through getCommonCountsInfo.
 */
package messages;

import common.Message;

import java.util.Vector;

public class CommonCountsInfo extends Message {
    private static final String MESSAGE_NAME = "CommonCountsInfo";

    private Vector commonCountsInfo;

    public CommonCountsInfo() {
    } ;

    public CommonCountsInfo(int msgNumber, Vector commonCountsInfo) {
        super(msgNumber);
        this.commonCountsInfo = commonCountsInfo;
    }

    public CommonCountsInfo(Vector commonCountsInfo) {
        this.commonCountsInfo = commonCountsInfo;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Vector getCommonCountsInfo() {
        return commonCountsInfo;
    }

    public void setCommonCountsInfo(Vector commonCountsInfo) {
        this.commonCountsInfo = commonCountsInfo;
    }

    /**
     * The Vector prints through its own toString, for example "[a, b]", or as "null" when unset.
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|cCI-").append(this.commonCountsInfo).toString();
    }
}
