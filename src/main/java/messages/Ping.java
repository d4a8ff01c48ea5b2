/*
 * Carries a single int clientTime in a message named Ping, with constructors that take it with or
 * without a message number.
 */
package messages;

import common.Message;

public class Ping extends Message 

{
  private final static String MESSAGE_NAME = "Ping";
    
  private int clientTime;

  public Ping() { 
    super();
  }
  /**
   * With one int the value is clientTime; with two, the first is messageNumber and the second is
   * clientTime.
   */
  public Ping(int clientTime){
    super();
    
    this.clientTime = clientTime;
  }
  public Ping(int messageNumber, int clientTime){
    super(messageNumber);
    
    this.clientTime = clientTime;
  }
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public int getClientTime() {
    return clientTime;
  }
  public void setClientTime(int clientTime) {
    this.clientTime = clientTime;
  }

    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|cT-") .append(clientTime)
                  .toString();
    }

}
