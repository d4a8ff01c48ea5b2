/*
 * Carries a single maximum buy-in amount as a long, set through a constructor or the setter and
 * printed by toString after the message name and number.
 */
package messages;

import common.Message;

public class MaxBuyIn extends Message {

  private static final String MESSAGE_NAME = "MaxBuyIn";

  private long                maxBuyInAmount;

  public MaxBuyIn() {
    super();
  }

  /**
   * The amount is stored as given; nothing here rejects zero or negative values.
   */
  public MaxBuyIn(int msgNumber, long newMaxBuyInAmount) {
    super(msgNumber);
    maxBuyInAmount = newMaxBuyInAmount;
  }

  public MaxBuyIn(long newMaxBuyInAmount) {
    super();
    maxBuyInAmount = newMaxBuyInAmount;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public long getMaxBuyInAmount() {
    return maxBuyInAmount;
  }

  public void setMaxBuyInAmount(long newVal) {
    maxBuyInAmount = newVal;
  }

  public String toString() {
    return  new StringBuffer()
                 .append("|MN-")
                 .append(MESSAGE_NAME)
                 .append("|mN-")
                 .append(msgNumber)
                 .append("|mBIA-")
                 .append(maxBuyInAmount).toString();
  }
  
}
