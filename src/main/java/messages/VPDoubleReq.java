package messages;

import common.Message;

/**
 * Request to double current win on the table can be only sent if last action from server was
 * VPResponse with a win greater than null.
 */
public class VPDoubleReq extends Message {
  /**
   * Carries no payload; the server works out which win to double from its own state.
   */
  private static final String MESSAGE_NAME = "VPDoubleReq";

  public VPDoubleReq() {}

  public VPDoubleReq(int msgNumber) {
    super(msgNumber);
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public String toString() {
    // Only the name and number are printed, since there is nothing else to send.
    return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber;
  }
}
