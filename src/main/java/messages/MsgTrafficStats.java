/*
 * Wraps one StringEx of traffic statistics so it can travel as a Message; the value is set by a
 * constructor or the setter and echoed by toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class MsgTrafficStats extends Message {

  private static final String MESSAGE_NAME = "MsgTrafficStats";

  private StringEx            trafficStats;

  public MsgTrafficStats() {
    super();
  }

  /**
   * The StringEx reference is stored as passed, so null is accepted and later printed as null.
   */
  public MsgTrafficStats(int msgNumber, StringEx trafficStats) {
    super(msgNumber);
    this.trafficStats = trafficStats;
  }

  public MsgTrafficStats(StringEx newTrafficStats) {
    super();
    trafficStats = newTrafficStats;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public StringEx getTrafficStats() {
    return trafficStats;
  }

  public void setTrafficStats(StringEx newTrafficStats) {
    trafficStats=newTrafficStats;
  }

  /**
   * The text after |tS- is whatever StringEx's own toString returns.
   */
  public String toString() {
  return  new StringBuffer()
                 .append("|MN-")
                 .append(MESSAGE_NAME)
                 .append("|mN-")
                 .append(msgNumber)
                 .append("|tS-")
                 .append(trafficStats).toString();
  }
  
}
