/*
 * Describes one player for a lobby view as a message holding a player id string, a seating
 * position and a balance. The two constructors differ only in the message number handed to
 * Message, and toString prints all three fields.
 */
package messages;

import common.Message;

public class PlayerInfoForLobby extends Message 

{
  private final static String MESSAGE_NAME = "PlayerInfoForLobby";
    
  /**
   * Null after the default constructor or when null is passed; toString then prints |pI-null
   * instead of failing.
   */
  private String playerId;
  private int seatingPosition;
  private long balance;

  public PlayerInfoForLobby() { 
    super();
  }
  public PlayerInfoForLobby(int messageNumber, String playerId, int seatingPosition, long balance){
    super(messageNumber);
    
    this.playerId = playerId;
    this.seatingPosition = seatingPosition;
    this.balance = balance;
  }
  public PlayerInfoForLobby(String playerId, int seatingPosition, long balance){
    super();
    
    this.playerId = playerId;
    this.seatingPosition = seatingPosition;
    this.balance = balance;
  }
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public long getBalance() {
    return balance;
  }
  public String getPlayerId() {
    return playerId;
  }
  public int getSeatingPosition() {
    return seatingPosition;
  }
  public void setBalance(long balance) {
    this.balance = balance;
  }
  public void setPlayerId(String playerId) {
    this.playerId = playerId;
  }
  public void setSeatingPosition(int seatingPosition) {
    this.seatingPosition = seatingPosition;
  }

    /**
     * Id p1, position 3 and balance 750 give |pI-p1|sP-3|b-750 after the name and number.
     */
    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|pI-") .append(playerId)
                 .append("|sP-") .append(seatingPosition)
                 .append("|b-") .append(balance)
                  .toString();
    }

}
