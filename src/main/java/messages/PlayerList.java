/*
 * Lists a table's occupants as a message: a table id, a Vector of seated players, a Vector of
 * waiting players and a watcher count. The Vectors are stored and returned by reference without
 * copying, and this code does not fix their element types. toString prints each Vector through its
 * own toString, so the log line grows with the number of entries.
 */
package messages;

import common.Message;

import java.util.Vector;

public class PlayerList extends Message 

{
  private final static String MESSAGE_NAME = "PlayerList";
    
 private String tableId;
 private Vector players;
 private Vector waitingPlayers;
 /**
  * Kept as a plain count, separate from the two Vectors; nothing here ties it to their sizes.
  */
 private int watchersCount;

  public PlayerList() { 
    super();
  }
  public PlayerList(int messageNumber, String tableId, Vector players, Vector waitingPlayers, int watchersCount){
    super(messageNumber);
    
    this.tableId = tableId;
    this.players = players;
    this.waitingPlayers = waitingPlayers;
    this.watchersCount = watchersCount;
  }
  public PlayerList(String tableId, Vector players, Vector waitingPlayers, int watchersCount){
    super();
    
    this.tableId = tableId;
    this.players = players;
    this.waitingPlayers = waitingPlayers;
    this.watchersCount = watchersCount;
  }
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public Vector getPlayers() {
    return players;
  }
  public String getTableId() {
    return tableId;
  }
  public Vector getWaitingPlayers() {
    return waitingPlayers;
  }
  public int getWatchersCount() {
    return watchersCount;
  }
  public void setPlayers(Vector players) {
    this.players = players;
  }
  public void setTableId(String tableId) {
    this.tableId = tableId;
  }
  public void setWaitingPlayers(Vector waitingPlayers) {
    this.waitingPlayers = waitingPlayers;
  }
  public void setWatchersCount(int watchersCount) {
    this.watchersCount = watchersCount;
  }

    /**
     * Two players and an empty waiting list print as |p-[a, b]|wP-[] before the |wC- field.
     */
    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|tI-") .append(tableId)
                 .append("|p-") .append(players)
                 .append("|wP-") .append(waitingPlayers)
                 .append("|wC-") .append(watchersCount)
                  .toString();
    }

}
