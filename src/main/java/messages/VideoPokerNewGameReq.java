package messages;

import common.Message;

/**
 * This message will be sent from player to init another game ( skipping the initial game and playing
 * with specified bet only )
 */
public class VideoPokerNewGameReq extends Message {
  private static final String MESSAGE_NAME = "VideoPokerNewGameReq";
  /**
   * Nests a whole VPBetInfo message rather than copying its fields, so that object's own msgNumber
   * goes along with it.
   */
  private VPBetInfo vpBetInfo;

  public VideoPokerNewGameReq() {}

  public VideoPokerNewGameReq(int msgNumber, VPBetInfo vpBetInfo) {
    super(msgNumber);
    this.vpBetInfo = vpBetInfo;
  }

  /**
   * 
   * @param vpBetInfo *Information about the bet
   */
  public VideoPokerNewGameReq(VPBetInfo vpBetInfo) {
    this.vpBetInfo = vpBetInfo;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  /**
   * 
   * @return Information about the bet
   */
  public VPBetInfo getVpBetInfo() {
    return vpBetInfo;
  }

  public void setVpBetInfo(VPBetInfo vpBetInfo) {
    this.vpBetInfo = vpBetInfo;
  }

  public String toString() {
    // Nested output comes from VPBetInfo.toString, which prints "null" when no bet info is set.
    return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|vBI-" + vpBetInfo;
  }
}
