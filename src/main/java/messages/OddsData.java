/*
 * Holds five numeric values under the fixed message name OddsData and renders them, with the
 * inherited message number, as one pipe-delimited line. No method checks or derives any value, so
 * getters and toString return exactly what a caller set.
 */
package messages;

import common.Message;

public class OddsData extends Message
{
  private static final String MESSAGE_NAME = "OddsData";

  private long hiOdds;
  private int  seedNumber;
  private long loOdds;
  private long bet;
  private long bonusWin;
  
  public OddsData()
  {

  }
  
  /**
   * Only this overload passes msgNum to Message; the five-argument one leaves msgNumber to
   * Message's no-argument constructor. The arguments are told apart only by position, and an int
   * given for any long parameter widens without a compile error.
   */
  public OddsData(int msgNum, long hiOdds, int seedNumber, long loOdds, long bet, long bonusWin)
  {
    super(msgNum);
    this.hiOdds = hiOdds;
    this.seedNumber = seedNumber;
    this.loOdds = loOdds;
    this.bet = bet;
    this.bonusWin = bonusWin;
  }
  
  public OddsData(long hiOdds, int seedNumber, long loOdds, long bet, long bonusWin)
  {
    this.hiOdds = hiOdds;
    this.seedNumber = seedNumber;
    this.loOdds = loOdds;
    this.bet = bet;
    this.bonusWin = bonusWin;
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public long getBet()
  {
    return (this.bet);
  }
  
  public long getBonusWin()
  {
    return (this.bonusWin);
  }
  
  public long getHiOdds()
  {
    return (this.hiOdds);
  }
  
  public long getLoOdds()
  {
    return (this.loOdds);
  }
  
  public int getSeedNumber()
  {
    return (this.seedNumber);
  }

  public void setBet(long bet)
  {
    this.bet = bet;
  }
  
  public void setBonusWin(long bonusWin)
  {
    this.bonusWin = bonusWin;
  }
  
  public void setHiOdds(long hiOdds)
  {
    this.hiOdds = hiOdds;
  }
  
  public void setLoOdds(long loOdds)
  {
    this.loOdds = loOdds;
  }
  
  public void setSeedNumber(int seedNumber)
  {
    this.seedNumber = seedNumber;
  }
  public String toString()
  {
    // Each field follows a short tag: msgNumber 5, hiOdds 20, seedNumber 3, loOdds 2, bet 100 and
    // bonusWin 0 give |MN-OddsData|mN-5|hO-20|sN-3|lO-2|b-100|bW-0.
    StringBuffer messageBuffer = new StringBuffer();
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
    append("|hO-").append(hiOdds).
    append("|sN-").append(seedNumber).
    append("|lO-").append(loOdds).
    append("|b-").append(bet).
    append("|bW-").append(bonusWin);
    return (messageBuffer.toString());
  }
  
}
