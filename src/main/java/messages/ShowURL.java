/*
 * Holds a URL string and a byte action type in one Message, set by a constructor or a setter and
 * returned as stored.
 */
package messages;

import common.Message;

public class ShowURL extends Message{
    private static final String MESSAGE_NAME = "ShowURL";

    private String url;
    /**
     * A byte, so the range is -128 to 127; callers passing an int must cast, which keeps only the
     * low 8 bits.
     */
    private byte actionType;

    public ShowURL() {
    }

    public ShowURL(String url, byte actionType) {
        this.url = url;
        this.actionType = actionType;
    }

    public ShowURL(int msgNumber, String url, byte actionType) {
        super(msgNumber);
        this.url = url;
        this.actionType = actionType;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the actionType.
     */
    public byte getActionType() {
        return actionType;
    }

    /**
     * @return Returns the url.
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param actionType The actionType to set.
     */
    public void setActionType(byte actionType) {
        this.actionType = actionType;
    }

    /**
     * @param url The url to set.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String toString() {
        // The byte prints as a signed decimal, so an action type of -1 appears as |aT--1.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|u-" + url + "|aT-" + actionType;
    }

}
