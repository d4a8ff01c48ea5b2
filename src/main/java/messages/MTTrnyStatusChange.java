/*
 * Announces that a tournament's status changed, carrying the tournament id, an integer status code
 * and the removeTable and sendToClient flags. Both flags default to false when the no-argument
 * constructor is used and no setter is called. toString prints all four values after the message
 * name and number.
 */
package messages;

import common.Message;

public class MTTrnyStatusChange extends Message {

  private static final String MESSAGE_NAME = "MTTrnyStatusChange";

  private long        trnyId;
  private int         status;
  private boolean     removeTable;
  private boolean     sendToClient;

  public MTTrnyStatusChange() {
    super();
  }

  /**
   * Differs from the next constructor only in handing msgNumber to Message.
   */
  public MTTrnyStatusChange(int msgNumber, long trnyId, int status, 
                            boolean removeTable, boolean sendToClient) {
    super(msgNumber);
    this.trnyId = trnyId;
    this.status = status;
    this.removeTable = removeTable;
    this.sendToClient = sendToClient;
  }

  public MTTrnyStatusChange(long trnyId, int status, 
                            boolean removeTable, boolean sendToClient) {
    super();
    this.trnyId = trnyId;
    this.status = status;
    this.removeTable = removeTable;
    this.sendToClient = sendToClient;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  /**
   * Boolean getters use the get prefix rather than is, matching the setter names.
   */
  public boolean getRemoveTable() {
    return removeTable;
  }

  public boolean getSendToClient() {
    return sendToClient;
  }

  public int getStatus() {
    return status;
  }

  public long getTrnyId() {
    return trnyId;
  }

  public void setRemoveTable(boolean newRemoveTable) {
    removeTable = newRemoveTable;
  }

  public void setSendToClient(boolean newSendToClient) {
    sendToClient = newSendToClient;
  }

  public void setStatus(int newStatus) {
    status = newStatus;
  }

  public void setTrnyId(long newTrnyId) {
    trnyId=newTrnyId;
  }

  /**
   * Booleans print as true or false, for example |s-2|rT-true|sTC-false.
   */
  public String toString() {
    return  new StringBuffer()
                 .append("|MN-")
                 .append(MESSAGE_NAME)
                 .append("|mN-")
                 .append(msgNumber)
                 .append("|tI-")
                 .append(trnyId)
                 .append("|s-")
                 .append(status)
                 .append("|rT-")
                 .append(removeTable)
                 .append("|sTC-")
                 .append(sendToClient).toString();
  }
  
}
