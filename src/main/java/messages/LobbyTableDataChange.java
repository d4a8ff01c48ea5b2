/*
 * Reports one table's figures in a Message subclass: three String identifiers plus a short and
 * four byte counters. They are set through either constructor or setters and printed in
 * declaration order by toString. The narrow types bound what can be carried: avgBet fits only
 * -32768 to 32767 and each byte field only -128 to 127. Values outside those ranges must be cast
 * by the caller, which wraps them.
 */
package messages;

import common.Message;

public class LobbyTableDataChange extends Message
{
    private static final String MESSAGE_NAME = "LobbyTableDataChange";
    private String    tableId;
    /**
     * A short, so a caller passing an int must cast; 40000 cast to short becomes -25536.
     */
    private short    avgBet;
    /**
     * A signed byte; 200 cast to byte is stored as -56 and read back as -56.
     */
    private byte    handsPerHour;
    private String    tableTypeId;
    /**
     * Held as a String here, unlike the int tabNumber in LobbyDeltaUpdate.
     */
    private String    tabNumber;
    private byte    waitingCount;
    private byte    playerCount;
    private byte    tourneyGameStatus;
    
    public LobbyTableDataChange() 
    {
    }
    
    /**
     * Arguments follow field declaration order. avgBet and the byte parameters need explicit casts
     * from int literals at call sites, since Java does not narrow method arguments implicitly.
     */
    public LobbyTableDataChange(int msgNumber, String tableId, short avgBet, byte handsPerHour, String tableTypeId, String tabNumber, byte waitingCount, byte playerCount, byte tourneyGameStatus) {
        super(msgNumber);
        this.tableId = tableId;
        this.avgBet = avgBet;
        this.handsPerHour = handsPerHour;
        this.tableTypeId = tableTypeId;
        this.tabNumber = tabNumber;
        this.waitingCount = waitingCount;
        this.playerCount = playerCount;
        this.tourneyGameStatus = tourneyGameStatus;
    }
    
    public LobbyTableDataChange(String tableId, short avgBet, byte handsPerHour, String tableTypeId, String tabNumber, byte waitingCount, byte playerCount, byte tourneyGameStatus) {
        this.tableId = tableId;
        this.avgBet = avgBet;
        this.handsPerHour = handsPerHour;
        this.tableTypeId = tableTypeId;
        this.tabNumber = tabNumber;
        this.waitingCount = waitingCount;
        this.playerCount = playerCount;
        this.tourneyGameStatus = tourneyGameStatus;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public short getAvgBet() {
        return this.avgBet;
    }
    
    public byte getHandsPerHour() {
        return this.handsPerHour;
    }
    
    public byte getPlayerCount() {
        return this.playerCount;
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
    
    public byte getTourneyGameStatus() {
        return this.tourneyGameStatus;
    }
    
    public byte getWaitingCount() {
        return this.waitingCount;
    }
    
    public void setAvgBet(short avgBet) {
        this.avgBet = avgBet;
    }
    
    public void setHandsPerHour(byte handsPerHour) {
        this.handsPerHour = handsPerHour;
    }
    
    public void setPlayerCount(byte playerCount) {
        this.playerCount = playerCount;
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
    
    public void setTourneyGameStatus(byte tourneyGameStatus) {
        this.tourneyGameStatus = tourneyGameStatus;
    }
    
    public void setWaitingCount(byte waitingCount) {
        this.waitingCount = waitingCount;
    }
    
    /**
     * The bytes and the short are appended as signed decimals through StringBuffer.append(int), so
     * a stored -56 prints as |wC--56.
     */
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|tI-").append(this.tableId).append("|aB-").append(this.avgBet).append("|hPH-").append(this.handsPerHour).append("|tTI-").append(this.tableTypeId).append("|tN-").append(this.tabNumber).append("|wC-").append(this.waitingCount).append("|pC-").append(this.playerCount).append("|tGS-").append(this.tourneyGameStatus).toString();
    }
}
