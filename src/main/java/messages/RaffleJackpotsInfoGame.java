/*
 * Wraps a single raw Vector in a Message, set by either constructor or the setter. toString
 * appends the Vector's own text after the name and number.
 */
package messages;

import common.Message;

import java.util.Vector;

public class RaffleJackpotsInfoGame
  extends Message
{
  private static final String MESSAGE_NAME = "RaffleJackpotsInfoGame";
  private Vector jackpotsInfoGame;
  
  public RaffleJackpotsInfoGame() {}
  
  public RaffleJackpotsInfoGame(int messageNumber, Vector jackpotsInfoGame)
  {
    super(messageNumber);
    this.jackpotsInfoGame = jackpotsInfoGame;
  }
  
  /**
   * Passes no number to Message, so msgNumber comes from Message's no-argument constructor. The
   * Vector is kept by reference, not copied.
   */
  public RaffleJackpotsInfoGame(Vector jackpotsInfoGame)
  {
    this.jackpotsInfoGame = jackpotsInfoGame;
  }
  
  public final String _getMessageName()
  {
    return "RaffleJackpotsInfoGame";
  }
  
  public Vector getJackpotsInfoGame()
  {
    return this.jackpotsInfoGame;
  }
  
  public void setJackpotsInfoGame(Vector jackpotsInfoGame)
  {
    this.jackpotsInfoGame = jackpotsInfoGame;
  }
  
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RaffleJackpotsInfoGame").append("|mN-").append(this.msgNumber).append("|jIG-").append(this.jackpotsInfoGame).toString();
  }
}
