/*
 * Holds a level number together with lower and upper bet limits in a named Message. The three
 * values are independent fields. Nothing keeps the lower limit at or below the upper one, so a
 * swapped pair such as 500 and 100 is stored and printed as given.
 */
package messages;

import common.Message;

public class ChangeLevel extends Message
{
  private static final String MESSAGE_NAME="ChangeLevel";
  private int level;
  private long lowerBetLimit;
  private long upperBetLimit;

  public ChangeLevel()
  {
  }

  /**
   * Only this constructor forwards msgNumber to Message; the three-argument form keeps Message's
   * default.
   */
  public ChangeLevel(int msgNumber,int level,long lowerBetLimit,long upperBetLimit)
  {
    super(msgNumber);
    this.level = level;
    this.lowerBetLimit = lowerBetLimit;
    this.upperBetLimit = upperBetLimit;
  }

  public ChangeLevel(int level,long lowerBetLimit,long upperBetLimit)
  {
    this.level = level;
    this.lowerBetLimit = lowerBetLimit;
    this.upperBetLimit = upperBetLimit;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public int getLevel()
  {
    return level;
  }

  public long getLowerBetLimit()
  {
    return lowerBetLimit;
  }

  public long getUpperBetLimit()
  {
    return upperBetLimit;
  }

  public void setLevel(int level)
  {
    this.level = level;
  }

  public void setLowerBetLimit(long lowerBetLimit)
  {
    this.lowerBetLimit = lowerBetLimit;
  }

  public void setUpperBetLimit(long upperBetLimit)
  {
    this.upperBetLimit = upperBetLimit;
  }

  /**
   * Example: number 5, level 2 and limits 10 and 500 give
   * "|MN-ChangeLevel|mN-5|l-2|lBL-10|uBL-500".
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
                             .append("l")
                             .append("-")
                             .append(level)
                             .append("|")
                             .append("lBL")
                             .append("-")
                             .append(lowerBetLimit)
                             .append("|")
                             .append("uBL")
                             .append("-")
                             .append(upperBetLimit)
                             .toString()
                      ;
  }
}
