package messages;

import common.Message;

/**
 * Sent to server when the player doesnt want to play initial game and wants to play only with
 * specified tables.
 */
public class VPNewGameReq extends Message {
  private static final String MESSAGE_NAME = "VPNewGameReq";
  /**
   * Bet amount used on the new table; it is not range checked here.
   */
  private long bet;

  public VPNewGameReq() {}

  public VPNewGameReq(int msgNumber, long bet) {
    super(msgNumber);
    // Stores the bet unchanged; any limits must be enforced by whoever handles the request.
    this.bet = bet;
  }

  /**
   * 
   * @param bet * will send to initialise another game ( to skip initial game ant will use this bet
   *        on new table )
   */
  public VPNewGameReq(long bet) {
    this.bet = bet;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  /**
   * 
   * @return bet * will send to initialise another game ( to skip initial game ant will use this bet
   *         on new table )
   */
  public long getBet() {
    return bet;
  }

  public void setBet(long bet) {
    this.bet = bet;
  }

  public String toString() {
    // Logged as |b-<bet>, for example |b-50.
    return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|b-" + bet;
  }
}
