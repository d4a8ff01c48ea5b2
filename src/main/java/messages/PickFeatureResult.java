/*
 * Reports a Vector of pick win details plus three long amounts, roundWin, totalFeatureWin and
 * tableBalance, under the name PickFeatureResult. The fields are independent: nothing here sums
 * the details into roundWin or adds roundWin to the total, so any agreement between them depends
 * on the caller that sets them.
 */
package messages;

import common.Message;

import java.util.Vector;

public class PickFeatureResult extends Message
{
  private static final String MESSAGE_NAME = "PickFeatureResult";

  /**
   * Holds the caller's Vector itself, so changes made later through that reference show in
   * getPickWinDetails and toString.
   */
  private Vector pickWinDetails;
  private long roundWin;
  private long totalFeatureWin;
  private long tableBalance;

  public PickFeatureResult()
  {

  }

 public PickFeatureResult(Vector pickWinDetails, long roundWin, long totalFeatureWin, long tableBalance)
  {

    this.pickWinDetails = pickWinDetails;
    this.roundWin = roundWin;
    this.totalFeatureWin = totalFeatureWin;
    this.tableBalance = tableBalance;
  }

  public PickFeatureResult(int msgNum, Vector pickWinDetails, long roundWin, long totalFeatureWin, long tableBalance)
  {
    super(msgNum);
    this.pickWinDetails = pickWinDetails;
    this.roundWin = roundWin;
    this.totalFeatureWin = totalFeatureWin;
    this.tableBalance = tableBalance;
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public Vector getPickWinDetails()
  {
    return (this.pickWinDetails);
  }

  public long getRoundWin()
  {
    return (this.roundWin);
  }

  public long getTableBalance()
  {
    return (this.tableBalance);
  }

  public long getTotalFeatureWin()
  {
    return (this.totalFeatureWin);
  }

  public void setPickWinDetails(Vector pickWinDetails)
  {
    this.pickWinDetails = pickWinDetails;
  }

  public void setRoundWin(long roundWin)
  {
    this.roundWin = roundWin;
  }

  public void setTableBalance(long tableBalance)
  {
    this.tableBalance = tableBalance;
  }

  public void setTotalFeatureWin(long totalFeatureWin)
  {
    this.totalFeatureWin = totalFeatureWin;
  }

  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    // Example: empty details, roundWin 40, totalFeatureWin 120, tableBalance 900 and msgNumber 4
    // give |MN-PickFeatureResult|mN-4|pWD-[]|rW-40|tFW-120|tB-900.
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
      append("|pWD-").append(pickWinDetails).append("|rW-").append(roundWin).
      append("|tFW-").append(totalFeatureWin).append("|tB-").append(tableBalance);
    return (messageBuffer.toString());
  }

}
