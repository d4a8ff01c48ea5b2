/*
 * Holds the settings of a slot spin request as a named Message: bet per line, number of lines, an
 * auto-spin flag and a Hashtable of extra attributes. The class only stores these values and
 * neither checks them nor combines them. A total such as 10 per line on 20 lines, 200, is not held
 * here and must be worked out from the two getters.
 */
package messages;

import common.Message;

import java.util.Hashtable;

public class CasinoNewSlotGameRequest extends Message
{
  private static final String MESSAGE_NAME="CasinoNewSlotGameRequest";
  private long betPerLine;
  private int noOfLines;
  private boolean isAutoSpin;
  /**
   * Kept by reference, so later edits to the caller's table show here. It stays null after the
   * no-argument constructor until it is set.
   */
  private Hashtable extendedAttributes;

  public CasinoNewSlotGameRequest()
  {
  }

  /**
   * Only this constructor forwards msgNumber to Message; the four-argument form keeps Message's
   * default.
   */
  public CasinoNewSlotGameRequest(int msgNumber,long betPerLine,int noOfLines,boolean isAutoSpin,Hashtable extendedAttributes)
  {
    super(msgNumber);
    this.betPerLine = betPerLine;
    this.noOfLines = noOfLines;
    this.isAutoSpin = isAutoSpin;
    this.extendedAttributes = extendedAttributes;
  }

  public CasinoNewSlotGameRequest(long betPerLine,int noOfLines,boolean isAutoSpin,Hashtable extendedAttributes)
  {
    this.betPerLine = betPerLine;
    this.noOfLines = noOfLines;
    this.isAutoSpin = isAutoSpin;
    this.extendedAttributes = extendedAttributes;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public long getBetPerLine()
  {
    return betPerLine;
  }

  public Hashtable getExtendedAttributes()
  {
    return extendedAttributes;
  }

  public boolean getIsAutoSpin()
  {
    return isAutoSpin;
  }

  public int getNoOfLines()
  {
    return noOfLines;
  }

  public void setBetPerLine(long betPerLine)
  {
    this.betPerLine = betPerLine;
  }

  public void setExtendedAttributes(Hashtable extendedAttributes)
  {
    this.extendedAttributes = extendedAttributes;
  }

  public void setIsAutoSpin(boolean isAutoSpin)
  {
    this.isAutoSpin = isAutoSpin;
  }

  public void setNoOfLines(int noOfLines)
  {
    this.noOfLines = noOfLines;
  }

  /**
   * For example, number 1, 10 per line, 20 lines, no auto spin and an empty table give
   * "|MN-CasinoNewSlotGameRequest|mN-1|bPL-10|nOL-20|iAS-false|eA-{}".
   */
  public String toString()
  {
    return new StringBuffer().append("|")
                             .append("MN")
                             .append("-")
                             .append(MESSAGE_NAME)
                             .append("|")
                             .append("mN")
                             .append("-")
                             .append(msgNumber)
                             .append("|")
                             .append("bPL")
                             .append("-")
                             .append(betPerLine)
                             .append("|")
                             .append("nOL")
                             .append("-")
                             .append(noOfLines)
                             .append("|")
                             .append("iAS")
                             .append("-")
                             .append(isAutoSpin)
                             .append("|")
                             .append("eA")
                             .append("-")
                             .append(extendedAttributes)
                             .toString()
                      ;
  }
}
