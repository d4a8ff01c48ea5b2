/*
 * Carries one int, pickCellNumber, under the name PickActionReq, with a getter, a setter and a
 * tagged toString.
 */
package messages;

import common.Message;

public class PickActionReq extends Message
{
  private static final String MESSAGE_NAME = "PickActionReq";

  private int pickCellNumber;

  public PickActionReq()
  {

  }

  /**
   * With one int the value becomes pickCellNumber, not the message number: PickActionReq(7) sets
   * cell 7, while PickActionReq(7, 2) sets message number 7 and cell 2.
   */
  public PickActionReq(int pickCellNumber)
  {

    this.pickCellNumber = pickCellNumber;
  }

  public PickActionReq(int msgNumber, int pickCellNumber)
  {
    super(msgNumber);

    this.pickCellNumber = pickCellNumber;
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public int getPickCellNumber()
  {
    return (this.pickCellNumber);
  }

  public void setPickCellNumber(int pickCellNumber)
  {
    this.pickCellNumber = pickCellNumber;
  }

  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
      append("|pCN-").append(pickCellNumber);
    return (messageBuffer.toString());
  }

}
