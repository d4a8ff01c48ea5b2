/*
 * Carries a String named as JSON together with a boolean flag in a Message subclass. The string is
 * stored as given and never parsed here, so this class does not check that it is valid JSON.
 */
package messages;

import common.Message;

public class LobbyJPTicker extends Message
{
    private static final String MESSAGE_NAME = "LobbyJPTicker";
    private String    jpWinnerInfoJson;
    /**
     * The getter and setter for this flag are named getIsJackpotTriggered and
     * setIsJackpotTriggered, keeping the is prefix.
     */
    private boolean    isJackpotTriggered;
    
    public LobbyJPTicker() 
    {
    }
    
    public LobbyJPTicker(int msgNumber, String jpWinnerInfoJson, boolean isJackpotTriggered) {
        super(msgNumber);
        this.jpWinnerInfoJson = jpWinnerInfoJson;
        this.isJackpotTriggered = isJackpotTriggered;
    }
    
    public LobbyJPTicker(String jpWinnerInfoJson, boolean isJackpotTriggered) {
        this.jpWinnerInfoJson = jpWinnerInfoJson;
        this.isJackpotTriggered = isJackpotTriggered;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public boolean getIsJackpotTriggered() {
        return this.isJackpotTriggered;
    }
    
    public String getJpWinnerInfoJson() {
        return this.jpWinnerInfoJson;
    }
    
    public void setIsJackpotTriggered(boolean isJackpotTriggered) {
        this.isJackpotTriggered = isJackpotTriggered;
    }
    
    public void setJpWinnerInfoJson(String jpWinnerInfoJson) {
        this.jpWinnerInfoJson = jpWinnerInfoJson;
    }
    
    /**
     * With a null string and a false flag the tail reads |jWIJ-null|iJT-false.
     */
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|jWIJ-").append(this.jpWinnerInfoJson).append("|iJT-").append(this.isJackpotTriggered).toString();
    }
}
