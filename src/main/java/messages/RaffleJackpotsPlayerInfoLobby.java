/*
 * Wraps a single raw Vector in a Message, set by either constructor or the setter, with its
 * elements' types left unchecked by the compiler. toString appends the Vector's text after the
 * name and number.
 */
package messages;

import common.Message;

import java.util.Vector;

public class RaffleJackpotsPlayerInfoLobby
  extends Message
{
  private static final String MESSAGE_NAME = "RaffleJackpotsPlayerInfoLobby";
  private Vector jackpotsPlayerInfo;
  
  public RaffleJackpotsPlayerInfoLobby() {}
  
  public RaffleJackpotsPlayerInfoLobby(int messageNumber, Vector jackpotsPlayerInfo)
  {
    super(messageNumber);
    this.jackpotsPlayerInfo = jackpotsPlayerInfo;
  }
  
  /**
   * Passes no number to Message, so msgNumber comes from Message's no-argument constructor. The
   * Vector is kept by reference, not copied.
   */
  public RaffleJackpotsPlayerInfoLobby(Vector jackpotsPlayerInfo)
  {
    this.jackpotsPlayerInfo = jackpotsPlayerInfo;
  }
  
  public final String _getMessageName()
  {
    return "RaffleJackpotsPlayerInfoLobby";
  }
  
  public Vector getJackpotsPlayerInfo()
  {
    return this.jackpotsPlayerInfo;
  }
  
  public void setJackpotsPlayerInfo(Vector jackpotsPlayerInfo)
  {
    this.jackpotsPlayerInfo = jackpotsPlayerInfo;
  }
  
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RaffleJackpotsPlayerInfoLobby").append("|mN-").append(this.msgNumber).append("|jPI-").append(this.jackpotsPlayerInfo).toString();
  }
}
