/*
 * Bundles a tab number, an update id and a byte array in a Message subclass. The array is stored
 * and returned by reference, so neither side gets a copy, and edits through either reference
 * change what this message holds.
 */
package messages;

import common.Message;

public class LobbyDeltaUpdate extends Message
{
    private static final String MESSAGE_NAME = "LobbyDeltaUpdate";
    private int    tabNumber;
    private int    lobbyUpdateId;
    /**
     * May be null or empty; nothing here checks it.
     */
    private byte[]    lobbyDeltaEvents;
    
    public LobbyDeltaUpdate() 
    {
    }
    
    /**
     * Forwards msgNumber to Message; the shorter constructor does not.
     */
    public LobbyDeltaUpdate(int msgNumber, int tabNumber, int lobbyUpdateId, byte[] lobbyDeltaEvents) {
        super(msgNumber);
        this.tabNumber = tabNumber;
        this.lobbyUpdateId = lobbyUpdateId;
        this.lobbyDeltaEvents = lobbyDeltaEvents;
    }
    
    public LobbyDeltaUpdate(int tabNumber, int lobbyUpdateId, byte[] lobbyDeltaEvents) {
        this.tabNumber = tabNumber;
        this.lobbyUpdateId = lobbyUpdateId;
        this.lobbyDeltaEvents = lobbyDeltaEvents;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getLobbyDeltaEvents() {
        return this.lobbyDeltaEvents;
    }
    
    public int getLobbyUpdateId() {
        return this.lobbyUpdateId;
    }
    
    public int getTabNumber() {
        return this.tabNumber;
    }
    
    public void setLobbyDeltaEvents(byte[] lobbyDeltaEvents) {
        this.lobbyDeltaEvents = lobbyDeltaEvents;
    }
    
    public void setLobbyUpdateId(int lobbyUpdateId) {
        this.lobbyUpdateId = lobbyUpdateId;
    }
    
    public void setTabNumber(int tabNumber) {
        this.tabNumber = tabNumber;
    }
    
    /**
     * StringBuffer.append(Object) on a byte array appends the array's identity string, so the
     * event bytes themselves do not appear in this output.
     */
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|tN-").append(this.tabNumber).append("|lUI-").append(this.lobbyUpdateId).append("|lDE-").append(this.lobbyDeltaEvents).toString();
    }
}
