package messages;

import common.Message;

/**
 * Will be sent to server when player wants to finish the game and collect cash vise versa
 */
public class VPCollectReq extends Message {
  /**
   * Carries no fields; the message name alone is the whole request.
   */
  private static final String MESSAGE_NAME = "VPCollectReq";

  public VPCollectReq() {}

  public VPCollectReq(int msgNumber) {
    super(msgNumber);
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public String toString() {
    // Only the name and number are printed because there is no payload.
    return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber;
  }
}
