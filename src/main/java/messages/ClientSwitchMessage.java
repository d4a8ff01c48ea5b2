/*
 * Holds two URL strings and a silent flag as a Message subclass, set through either constructor or
 * the setters. The only logic beyond plain field access is toString, which joins the message name,
 * the inherited msgNumber and the three fields into a pipe-delimited line.
 */
package messages;

import common.Message;

public class ClientSwitchMessage extends Message {

    /**
     * Shared by _getMessageName and toString, so the reported name and the printed name always
     * match.
     */
    private static final String MESSAGE_NAME = "ClientSwitchMessage";

    private String navigationUrl;
    private String clientUrl;
    private boolean silent;

    public ClientSwitchMessage() {
    }

    public ClientSwitchMessage(int msgNumber, String nU, String cU, boolean silent) {
        super(msgNumber);
        this.navigationUrl = nU;
        this.clientUrl = cU;
        this.silent = silent;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor. Use the four-argument form to set it.
     */
    public ClientSwitchMessage(String nU, String cU, boolean silent) {
        this.navigationUrl = nU;
        this.clientUrl = cU;
        this.silent = silent;
    }


    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getClientUrl() {
        return clientUrl;
    }

    public String getNavigationUrl() {
        return navigationUrl;
    }

    public boolean getSilent() {
        return silent;
    }

    public void setClientUrl(String clientUrl) {
        this.clientUrl = clientUrl;
    }

    public void setNavigationUrl(String navigationUrl) {
        this.navigationUrl = navigationUrl;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /**
     * The boolean prints as true or false, so new ClientSwitchMessage(3, "a", "b", true) yields
     * "|MN-ClientSwitchMessage|mN-3|nU-a|cU-b|s-true".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|nU-").append(this.navigationUrl)
                .append("|cU-").append(this.clientUrl)
                .append("|s-").append(this.silent).toString();
    }
}
