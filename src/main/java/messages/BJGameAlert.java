/*
 * Wraps a single int alert id in a Message subclass. A one-int constructor call sets the alert id,
 * while a two-int call treats the first int as msgNo.
 */
package messages;

import common.Message;

public class BJGameAlert extends Message {
    private final static String MESSAGE_NAME = "BJGameAlert";
    private int alertId;

    public BJGameAlert(int alertId) {
        super();
        this.alertId = alertId;
    }

    public BJGameAlert(int msgNo, int alertId) {
        super(msgNo);
        this.alertId = alertId;
    }

    public BJGameAlert() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getAlertId() {
        return alertId;
    }

    public void setAlertId(int alertId) {
        this.alertId = alertId;
    }

    /**
     * Alert 12 under message 3 prints |MN-BJGameAlert|mN-3|aI-12.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|aI-");
        sb.append(alertId);

        return sb.toString();
    }
}
