/*
 * Asks for the player list of one table, sending only a table id string under the fixed message
 * name PlayerListRequest.
 */
package messages;

import common.Message;

public class PlayerListRequest extends Message 

{
  private final static String MESSAGE_NAME = "PlayerListRequest";
    
 private String tableId;

  public PlayerListRequest() { 
    super();
  }
  public PlayerListRequest(int messageNumber, String tableId){
    super(messageNumber);
    
    this.tableId = tableId;
  }
  /**
   * Without messageNumber the no-argument Message constructor runs; tableId is kept as given, null
   * included.
   */
  public PlayerListRequest(String tableId){
    super();
    
    this.tableId = tableId;
  }
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public String getTableId() {
    return tableId;
  }
  public void setTableId(String tableId) {
    this.tableId = tableId;
  }

    /**
     * Prints |tI-null when no table id was set.
     */
    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|tI-") .append(tableId)
                  .toString();
    }

}
