/*
 * Describes a change in table seating as a Message subclass. It holds table, table-type and tab
 * identifiers as Strings, a byte playerCount, the String screeName, a byte seatPosition, a byte
 * addOrDelete code and a long balance. All eight are set together by a constructor or one at a
 * time by setters, and toString prints them in declaration order. Nothing here interprets
 * addOrDelete or checks the seat against the player count.
 */
package messages;

import common.Message;

public class LobbyTableOccupancyChange extends Message
{
    private static final String MESSAGE_NAME = "LobbyTableOccupancyChange";
    private String    tableId;
    private String    tableTypeId;
    private String    tabNumber;
    /**
     * The byte range caps the count at 127; larger values wrap negative when cast.
     */
    private byte    playerCount;
    private String    screeName;
    private byte    seatPosition;
    /**
     * Only the byte is stored; no values are defined or checked in this class.
     */
    private byte    addOrDelete;
    /**
     * A long, so unlike the byte fields it takes full 64-bit amounts.
     */
    private long    balance;
    
    public LobbyTableOccupancyChange() 
    {
    }
    
    /**
     * Arguments follow the field order. The three byte parameters need explicit casts at call
     * sites, and swapping two of them still compiles.
     */
    public LobbyTableOccupancyChange(int msgNumber, String tableId, String tableTypeId, String tabNumber, byte playerCount, String screeName, byte seatPosition, byte addOrDelete, long balance) {
        super(msgNumber);
        this.tableId = tableId;
        this.tableTypeId = tableTypeId;
        this.tabNumber = tabNumber;
        this.playerCount = playerCount;
        this.screeName = screeName;
        this.seatPosition = seatPosition;
        this.addOrDelete = addOrDelete;
        this.balance = balance;
    }
    
    public LobbyTableOccupancyChange(String tableId, String tableTypeId, String tabNumber, byte playerCount, String screeName, byte seatPosition, byte addOrDelete, long balance) {
        this.tableId = tableId;
        this.tableTypeId = tableTypeId;
        this.tabNumber = tabNumber;
        this.playerCount = playerCount;
        this.screeName = screeName;
        this.seatPosition = seatPosition;
        this.addOrDelete = addOrDelete;
        this.balance = balance;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public byte getAddOrDelete() {
        return this.addOrDelete;
    }
    
    public long getBalance() {
        return this.balance;
    }
    
    public byte getPlayerCount() {
        return this.playerCount;
    }
    
    public String getScreeName() {
        return this.screeName;
    }
    
    public byte getSeatPosition() {
        return this.seatPosition;
    }
    
    public String getTabNumber() {
        return this.tabNumber;
    }
    
    public String getTableId() {
        return this.tableId;
    }
    
    public String getTableTypeId() {
        return this.tableTypeId;
    }
    
    public void setAddOrDelete(byte addOrDelete) {
        this.addOrDelete = addOrDelete;
    }
    
    public void setBalance(long balance) {
        this.balance = balance;
    }
    
    public void setPlayerCount(byte playerCount) {
        this.playerCount = playerCount;
    }
    
    public void setScreeName(String screeName) {
        this.screeName = screeName;
    }
    
    public void setSeatPosition(byte seatPosition) {
        this.seatPosition = seatPosition;
    }
    
    public void setTabNumber(String tabNumber) {
        this.tabNumber = tabNumber;
    }
    
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }
    
    public void setTableTypeId(String tableTypeId) {
        this.tableTypeId = tableTypeId;
    }
    
    /**
     * Example tail: playerCount 4, screeName "p1", seatPosition 2, addOrDelete 1 and balance 5000
     * give |pC-4|sN-p1|sP-2|aOD-1|b-5000.
     */
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|tI-").append(this.tableId).append("|tTI-").append(this.tableTypeId).append("|tN-").append(this.tabNumber).append("|pC-").append(this.playerCount).append("|sN-").append(this.screeName).append("|sP-").append(this.seatPosition).append("|aOD-").append(this.addOrDelete).append("|b-").append(this.balance).toString();
    }
}
