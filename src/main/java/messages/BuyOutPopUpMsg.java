/*
 * Holds two CurrencyAmount table balances, one in account currency and one in game currency, as a
 * named Message. Values go in through a constructor or the setters and come out through the
 * getters or toString. Nothing checks either amount or converts one into the other, so the two can
 * disagree and a null amount is stored as given.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

public class BuyOutPopUpMsg extends Message
{
  private static final String MESSAGE_NAME="BuyOutPopUpMsg";
  private CurrencyAmount tableBalanceInAccountCurrency;
  private CurrencyAmount tableBalanceInGameCurrency;

  public BuyOutPopUpMsg()
  {
  }

  /**
   * Only this constructor passes msgNumber to Message. The two-argument form below leaves
   * msgNumber at whatever Message's implicit no-argument constructor sets.
   */
  public BuyOutPopUpMsg(int msgNumber,CurrencyAmount tableBalanceInAccountCurrency,CurrencyAmount tableBalanceInGameCurrency)
  {
    super(msgNumber);
    this.tableBalanceInAccountCurrency = tableBalanceInAccountCurrency;
    this.tableBalanceInGameCurrency = tableBalanceInGameCurrency;
  }

  public BuyOutPopUpMsg(CurrencyAmount tableBalanceInAccountCurrency,CurrencyAmount tableBalanceInGameCurrency)
  {
    this.tableBalanceInAccountCurrency = tableBalanceInAccountCurrency;
    this.tableBalanceInGameCurrency = tableBalanceInGameCurrency;
  }

  /**
   * Returns the fixed name, the same constant that toString prints after the MN tag.
   */
  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public CurrencyAmount getTableBalanceInAccountCurrency()
  {
    return tableBalanceInAccountCurrency;
  }

  public CurrencyAmount getTableBalanceInGameCurrency()
  {
    return tableBalanceInGameCurrency;
  }

  public void setTableBalanceInAccountCurrency(CurrencyAmount tableBalanceInAccountCurrency)
  {
    this.tableBalanceInAccountCurrency = tableBalanceInAccountCurrency;
  }

  public void setTableBalanceInGameCurrency(CurrencyAmount tableBalanceInGameCurrency)
  {
    this.tableBalanceInGameCurrency = tableBalanceInGameCurrency;
  }

  /**
   * Builds pipe-separated tag-value text with no trailing pipe. Null amounts print as "null" and
   * other amounts through their own toString; for example, number 4 with both amounts unset gives
   * "|MN-BuyOutPopUpMsg|mN-4|tBIAC-null|tBIGC-null".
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
                             .append("tBIAC")
                             .append("-")
                             .append(tableBalanceInAccountCurrency)
                             .append("|")
                             .append("tBIGC")
                             .append("-")
                             .append(tableBalanceInGameCurrency)
                             .toString()
                      ;
  }
}
