/*
 * Pairs an int status with a raw Vector of rank entries as a Message, with getters, setters and a
 * pipe-delimited toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class TourneyRankStatus
    extends Message {

  private static final String MESSAGE_NAME = "TourneyRankStatus";

  private int status;
  /**
   * This is a raw Vector with no element type. The constructors and setter keep the caller's
   * reference, so later changes to that Vector show through getRankInfo and toString.
   */
  private Vector rankInfo;

  public TourneyRankStatus(){}

  public TourneyRankStatus(int status, Vector rankInfo) {
    this.status = status;
    this.rankInfo = rankInfo;
  }

  public TourneyRankStatus(int _msgNum, int status, Vector rankInfo) {
    super(_msgNum);
    this.status = status;
    this.rankInfo = rankInfo;
  }

  public Vector getRankInfo() {
    return rankInfo;
  }

  public int getStatus() {
    return status;
  }

  public void setRankInfo(Vector rankInfo) {
    this.rankInfo = rankInfo;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public final String _getMessageName(){
    return MESSAGE_NAME;
  }

  /**
   * The Vector prints through its own toString, so two elements give |rI-[x, y], an empty one
   * gives |rI-[] and a null one gives |rI-null.
   */
  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
        "|mN-").append(msgNumber).append("|s-").append(status).append("|rI-").append(rankInfo).toString();
  }
}
