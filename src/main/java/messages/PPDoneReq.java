/*
 * Wraps one Vector, lowerHandIndices, under the fixed message name PPDoneReq. Nothing here checks
 * the elements' type or values, and the stored reference is the caller's own Vector.
 */
package messages;

import common.Message;

import java.util.Vector;

public class PPDoneReq extends Message
{
  private static final String MESSAGE_NAME = "PPDoneReq";

  private Vector lowerHandIndices;

  public PPDoneReq()
  {

  }

 public PPDoneReq(Vector lowerHandIndices)
  {

    this.lowerHandIndices = lowerHandIndices;
  }

  public PPDoneReq(int msgNum, Vector lowerHandIndices)
  {
    super(msgNum);
    this.lowerHandIndices = lowerHandIndices;
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public Vector getLowerHandIndices()
  {
    return (this.lowerHandIndices);
  }

  public void setLowerHandIndices(Vector lowerHandIndices)
  {
    this.lowerHandIndices = lowerHandIndices;
  }

  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    // An empty Vector prints as |lHI-[] and an unset one as |lHI-null.
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
      append("|lHI-").append(lowerHandIndices);
    return (messageBuffer.toString());
  }

}
