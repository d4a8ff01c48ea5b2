package messages;

import common.Message;

import java.util.Vector;

/**
 * Represents information about the winning line ( winning combinations, line number,current win )
 * sent to client via VPResponse ( information about line wins is an array of this )
 */
public class WinningLine extends Message {
  private static final String MESSAGE_NAME = "WinningLine";
  private int lineNumber;
  /**
   * Raw Vector that holds the WinningCard elements; the element type is not enforced.
   */
  private Vector winningCombination;
  /**
   * Win for this line only; it is long to match the other amounts in these messages.
   */
  private long lineWinAmount;

  public WinningLine() {}

  public WinningLine(int msgNumber, int lineNumber, Vector winningCombination, long lineWinAmount) {
    super(msgNumber);
    this.lineNumber = lineNumber;
    this.winningCombination = winningCombination;
    // The Vector is stored by reference, so if the caller changes it later the message changes
    // too.
    this.lineWinAmount = lineWinAmount;
  }

  public WinningLine(int lineNumber, Vector winningCombination, long lineWinAmount) {
    this.lineNumber = lineNumber;
    this.winningCombination = winningCombination;
    this.lineWinAmount = lineWinAmount;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  /**
   * 
   * @return winning line number
   */
  public int getLineNumber() {
    return lineNumber;
  }

  /**
   * 
   * @return current win on the line
   */
  public long getLineWinAmount() {
    return lineWinAmount;
  }

  /**
   * 
   * @return Vector of containing WinningCards ( WinningCard[] )
   */
  public Vector getWinningCombination() {
    return winningCombination;
  }

  public void setLineNumber(int lineNumber) {
    this.lineNumber = lineNumber;
  }

  public void setLineWinAmount(long lineWinAmount) {
    this.lineWinAmount = lineWinAmount;
  }

  public void setWinningCombination(Vector winningCombination) {
    this.winningCombination = winningCombination;
  }

  public String toString() {
    return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|lN-" + lineNumber + "|wC-"
        + winningCombination + "|lWA-" + lineWinAmount;
  }
}
