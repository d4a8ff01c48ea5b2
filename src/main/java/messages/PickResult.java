/*
 * Carries one pick outcome as a message: a pick cell number, a display identifier and a win
 * amount, each read and written through plain getters and setters. The two constructors differ
 * only in whether a message number is passed to the Message constructor, and toString renders the
 * fields as a pipe-delimited log line.
 */
package messages;

import common.Message;

public class PickResult extends Message 

{
  private final static String MESSAGE_NAME = "PickResult";
    
  private int pickCellNumber;
  private int displayIdentifier;
  private long winAmount;

  public PickResult() { 
    super();
  }
  public PickResult(int messageNumber, int pickCellNumber, int displayIdentifier, long winAmount){
    super(messageNumber);
    
    this.pickCellNumber = pickCellNumber;
    this.displayIdentifier = displayIdentifier;
    this.winAmount = winAmount;
  }
  public PickResult(int pickCellNumber, int displayIdentifier, long winAmount){
    super();
    
    this.pickCellNumber = pickCellNumber;
    this.displayIdentifier = displayIdentifier;
    this.winAmount = winAmount;
  }
  /**
   * Declared final, so subclasses always report the fixed name held in MESSAGE_NAME.
   */
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public int getDisplayIdentifier() {
    return displayIdentifier;
  }
  public int getPickCellNumber() {
    return pickCellNumber;
  }
  public long getWinAmount() {
    return winAmount;
  }
  public void setDisplayIdentifier(int displayIdentifier) {
    this.displayIdentifier = displayIdentifier;
  }
  public void setPickCellNumber(int pickCellNumber) {
    this.pickCellNumber = pickCellNumber;
  }
  public void setWinAmount(long winAmount) {
    this.winAmount = winAmount;
  }

    /**
     * Builds "|key-value" pairs in a fixed order; for pickCellNumber 3, displayIdentifier 7 and
     * winAmount 250 the tail reads |pCN-3|dI-7|wA-250.
     */
    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|pCN-") .append(pickCellNumber)
                 .append("|dI-") .append(displayIdentifier)
                 .append("|wA-") .append(winAmount)
                  .toString();
    }

}
