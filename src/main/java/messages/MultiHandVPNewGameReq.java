/*
 * Carries one VPBetInfo as the payload of a new-game request, supplied through a constructor or
 * setter and printed via its own toString.
 */
package messages;

import common.Message;

public class MultiHandVPNewGameReq extends Message {

  private static final String MESSAGE_NAME = "MultiHandVPNewGameReq";

  private VPBetInfo           vpBetInfo;

  public MultiHandVPNewGameReq() {
    super();
  }

  public MultiHandVPNewGameReq(int msgNumber, VPBetInfo newVpBetInfo) {
    super(msgNumber);
    vpBetInfo = newVpBetInfo;
  }

  public MultiHandVPNewGameReq(VPBetInfo newVpBetInfo) {
    super();
    vpBetInfo = newVpBetInfo;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public VPBetInfo getVpBetInfo() {
    return vpBetInfo;
  }

  public void setVpBetInfo(VPBetInfo newVpBetInfo) {
    vpBetInfo = newVpBetInfo;
  }

  /**
   * The |vBI- part shows whatever VPBetInfo.toString returns, or null when no bet info was set.
   */
  public String toString() {
    return  new StringBuffer()
                 .append("|MN-")
                 .append(MESSAGE_NAME)
                 .append("|mN-")
                 .append(msgNumber)
                 .append("|vBI-")
                 .append(vpBetInfo).toString();
  }
  
}
