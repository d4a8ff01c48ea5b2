/*
 * Sends a chip count as a message named PlayBalance; the long field is set by constructor or
 * setter and printed under |c- in toString.
 */
package messages;

import common.Message;

public class PlayBalance extends Message 

{
  private final static String MESSAGE_NAME = "PlayBalance";
    
  private long chips;

  /**
   * Default construction leaves chips at 0, which toString prints as |c-0.
   */
  public PlayBalance() { 
    super();
  }
  public PlayBalance(int messageNumber, long chips){
    super(messageNumber);
    
    this.chips = chips;
  }
  public PlayBalance(long chips){
    super();
    
    this.chips = chips;
  }
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public long getChips() {
    return chips;
  }
  public void setChips(long chips) {
    this.chips = chips;
  }

    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|c-") .append(chips)
                  .toString();
    }

}
