/*
 * Carries a text message and an integer response type as one Message subclass. Callers fill it
 * through either constructor or the setters and read it back through the getters, and toString
 * renders the fields in a fixed pipe-separated order for logging.
 */
package messages;

import common.Message;
import common.StringEx;

public class ServerUtilityResponse extends Message{
    private static final String MESSAGE_NAME = "ServerUtilityResponse";

    private StringEx message;
    private int responseType;

    public ServerUtilityResponse() {
    }

    public ServerUtilityResponse(StringEx message, int responseType) {
        this.message = message;
        this.responseType = responseType;
    }

    /**
     * Passes msgNumber to the Message constructor, which is where the inherited msgNumber read by
     * toString comes from; the two-argument form leaves it to Message's no-argument constructor.
     */
    public ServerUtilityResponse(int msgNumber, StringEx message, int responseType) {
        super(msgNumber);
        this.message = message;
        this.responseType = responseType;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the message.
     */
    public StringEx getMessage() {
        return message;
    }

    /**
     * @return Returns the responseType.
     */
    public int getResponseType() {
        return responseType;
    }

    /**
     * @param message The message to set.
     */
    public void setMessage(StringEx message) {
        this.message = message;
    }

    /**
     * @param responseType The responseType to set.
     */
    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|m-" + message + "|rT-" + responseType;
    }

}
