/*
 * Wraps a single raw Vector in a Message, set by either constructor or the setter. toString
 * appends the Vector's own text, or null, after the name and number.
 */
package messages;

import common.Message;

import java.util.Vector;

public class RaffleJackpotsInfoLobby
  extends Message
{
  private static final String MESSAGE_NAME = "RaffleJackpotsInfoLobby";
  private Vector jackpotsInfoLobby;
  
  public RaffleJackpotsInfoLobby() {}
  
  public RaffleJackpotsInfoLobby(int messageNumber, Vector jackpotsInfoLobby)
  {
    super(messageNumber);
    this.jackpotsInfoLobby = jackpotsInfoLobby;
  }
  
  /**
   * Passes no number to Message, so msgNumber comes from Message's no-argument constructor. The
   * Vector is kept by reference, not copied.
   */
  public RaffleJackpotsInfoLobby(Vector jackpotsInfoLobby)
  {
    this.jackpotsInfoLobby = jackpotsInfoLobby;
  }
  
  public final String _getMessageName()
  {
    return "RaffleJackpotsInfoLobby";
  }
  
  public Vector getJackpotsInfoLobby()
  {
    return this.jackpotsInfoLobby;
  }
  
  public void setJackpotsInfoLobby(Vector jackpotsInfoLobby)
  {
    this.jackpotsInfoLobby = jackpotsInfoLobby;
  }
  
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RaffleJackpotsInfoLobby").append("|mN-").append(this.msgNumber).append("|jIL-").append(this.jackpotsInfoLobby).toString();
  }
}
