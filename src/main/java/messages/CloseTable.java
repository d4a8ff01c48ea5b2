/*
 * A signal message with no payload of its own: it carries only its name and the msgNumber
 * inherited from Message.
 */
package messages;

import common.Message;

public class CloseTable extends Message {
    private static final String MESSAGE_NAME = "CloseTable";

    public CloseTable() {
    } ;

    public CloseTable(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * For msgNumber 7 this gives "|MN-CloseTable|mN-7".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).toString();
    }

}
