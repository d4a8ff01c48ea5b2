/*
 * Carries a lobby update request in a Message subclass: an active flag, a raw List of tab ids, a
 * table id String and the int lastUpdateId. The list is stored by reference, so later edits by the
 * caller show through getTabIds.
 */
package messages;

import common.Message;

import java.util.List;

public class LobbyUpdateRequest extends Message
{
    private static final String MESSAGE_NAME = "LobbyUpdateRequest";
    private boolean active;
    private List    tabIds;
    private String    tableId;
    /**
     * An int; with the no-argument constructor it starts at 0.
     */
    private int    lastUpdateId;
    
    public LobbyUpdateRequest() 
    {
    }
    
    public LobbyUpdateRequest(int msgNumber, boolean active, List tabIds, String tableId, int lastUpdateId) {
        super(msgNumber);
        this.active = active;
        this.tabIds = tabIds;
        this.tableId = tableId;
        this.lastUpdateId = lastUpdateId;
    }
    
    public LobbyUpdateRequest(boolean active, List tabIds, String tableId, int lastUpdateId) {
        this.active = active;
        this.tabIds = tabIds;
        this.tableId = tableId;
        this.lastUpdateId = lastUpdateId;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public boolean getActive() {
        return this.active;
    }
    
    public int getLastUpdateId() {
        return this.lastUpdateId;
    }
    
    public List getTabIds() {
        return this.tabIds;
    }
    
    public String getTableId() {
        return this.tableId;
    }
    
    public void setActive(boolean active) {
        this.active = active;
    }
    
    public void setLastUpdateId(int lastUpdateId) {
        this.lastUpdateId = lastUpdateId;
    }
    
    public void setTabIds(List tabIds) {
        this.tabIds = tabIds;
    }
    
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }
    
    public String toString() {
        // The tabIds List and the tableId String both print under the tag tI-, list first, so
        // |tI-[1, 2]|tI-null means two tab ids and no table id.
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|a-").append(this.active).append("|tI-").append(this.tabIds).append("|tI-").append(this.tableId).append("|lUI-").append(this.lastUpdateId).toString();
    }
}
