/*
 * Bundles a Vector of items into one named Message. The Vector is stored and returned as the same
 * reference, so adding to it after construction changes what this message holds.
 */
package messages;

import common.Message;

import java.util.Vector;

public class CasinoCompositeGameMessage extends Message
{
  private static final String MESSAGE_NAME="CasinoCompositeGameMessage";
  private Vector msgsVector;

  public CasinoCompositeGameMessage()
  {
  }

  /**
   * Forwards msgNumber to Message; the one-argument form leaves the number at Message's default.
   */
  public CasinoCompositeGameMessage(int msgNumber,Vector msgsVector)
  {
    super(msgNumber);
    this.msgsVector = msgsVector;
  }

  public CasinoCompositeGameMessage(Vector msgsVector)
  {
    this.msgsVector = msgsVector;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public Vector getMsgsVector()
  {
    return msgsVector;
  }

  public void setMsgsVector(Vector msgsVector)
  {
    this.msgsVector = msgsVector;
  }

  /**
   * A Vector prints as "[a, b]", showing each element through its own toString. An empty Vector
   * gives "mV-[]" and a null one gives "mV-null".
   */
  public String toString()
  {
    return new StringBuffer().append("|")
                             .append("MN")
                             .append("-")
                             .append(MESSAGE_NAME)
                             .append("|")
                             .append("mN")
                             .append("-")
                             .append(msgNumber)
                             .append("|")
                             .append("mV")
                             .append("-")
                             .append(msgsVector)
                             .toString()
                      ;
  }
}
