/*
 * Requests a new game with several bets, carrying raw Vectors of bets, lines and extended
 * attributes plus an auto-spin flag. The Vectors are untyped, so nothing here fixes their element
 * type or requires the bet and line lists to have matching lengths. Constructors and setters store
 * the Vector references directly, so a caller that changes a Vector afterwards also changes what
 * this message holds.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MultiBetNewGameRequest extends Message {

  private static final String MESSAGE_NAME = "MultiBetNewGameRequest";

  /**
   * Raw Vector with no element type; the getter and setter hand this same reference in and out
   * without copying.
   */
  private Vector              betsVect;
  private Vector              linesVect;
  private Vector              extendedAttributes;
  
  /**
   * A primitive boolean, so it is false unless a constructor or setIsAutoSpin sets it.
   */
  private boolean             isAutoSpin;

  public MultiBetNewGameRequest() {
    super();
  }

  /**
   * Passes msgNumber to Message; the four other arguments are stored unchanged, null Vectors
   * included.
   */
  public MultiBetNewGameRequest(int msgNumber, Vector betsVect, Vector linesVect,
                                Vector extendedAttributes,boolean isAutoSpin) {
    super(msgNumber);
    this.betsVect = betsVect;
    this.linesVect = linesVect;
    this.extendedAttributes = extendedAttributes;
    this.isAutoSpin = isAutoSpin;
  }

  public MultiBetNewGameRequest(Vector betsVect, Vector linesVect,
                                Vector extendedAttributes,boolean isAutoSpin) {
    super();
    this.betsVect = betsVect;
    this.linesVect = linesVect;
    this.extendedAttributes = extendedAttributes;
    this.isAutoSpin = isAutoSpin;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public Vector getBetsVect() {
    return betsVect;
  }

  public Vector getExtendedAttributes() {
    return extendedAttributes;
  }

  public boolean getIsAutoSpin() {
    return isAutoSpin;
  }

  public Vector getLinesVect() {
    return linesVect;
  }

  public void setBetsVect(Vector newBetsVect) {
    betsVect = newBetsVect;
  }

  public void setExtendedAttributes(Vector newExtendedAttributes) {
    extendedAttributes = newExtendedAttributes;
  }

  public void setIsAutoSpin(boolean isAutoSpin) {
      this.isAutoSpin = isAutoSpin;
  }

  public void setLinesVect(Vector newLinesVect) {
    linesVect = newLinesVect;
  }

  /**
   * Vector.toString lists elements in brackets, giving for example |bV-[1, 2]|lV-[5,
   * 5]|eA-null|iAS-false.
   */
  public String toString() {
    return  new StringBuffer()
                 .append("|MN-")
                 .append(MESSAGE_NAME)
                 .append("|mN-")
                 .append(msgNumber)
                 .append("|bV-")
                 .append(betsVect)
                 .append("|lV-")
                 .append(linesVect)
                 .append("|eA-")
                 .append(extendedAttributes)
                 .append("|iAS-")
                 .append(isAutoSpin).toString();
  }
  
}
