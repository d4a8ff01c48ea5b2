/*
 * Pairs a seat number with a balance in a message named PlayerBalance, offering constructors with
 * or without a message number, plain accessors and a pipe-delimited toString.
 */
package messages;

import common.Message;

public class PlayerBalance extends Message 

{
  private final static String MESSAGE_NAME = "PlayerBalance";
    
  private int seatNo;
  private long balance;

  public PlayerBalance() { 
    super();
  }
  /**
   * messageNumber goes to the Message constructor; seatNo and balance are stored as given with no
   * range check.
   */
  public PlayerBalance(int messageNumber, int seatNo, long balance){
    super(messageNumber);
    
    this.seatNo = seatNo;
    this.balance = balance;
  }
  public PlayerBalance(int seatNo, long balance){
    super();
    
    this.seatNo = seatNo;
    this.balance = balance;
  }
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public long getBalance() {
    return balance;
  }
  public int getSeatNo() {
    return seatNo;
  }
  public void setBalance(long balance) {
    this.balance = balance;
  }
  public void setSeatNo(int seatNo) {
    this.seatNo = seatNo;
  }

    /**
     * Seat 2 with balance 1000 yields |sN-2|b-1000 after the name and number.
     */
    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|sN-") .append(seatNo)
                 .append("|b-") .append(balance)
                  .toString();
    }

}
