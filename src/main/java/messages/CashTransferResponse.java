/*
 * Holds a success flag, two long balances and a text message in a named Message. Each field is set
 * by a constructor or setter and read back unchanged. No field depends on another, so a false flag
 * can still carry any balances and message, and a null message is kept as null.
 */
package messages;

import common.Message;

public class CashTransferResponse extends Message
{
  private static final String MESSAGE_NAME="CashTransferResponse";
  /**
   * Read and written through getIsSuccessful and setIsSuccessful, so code looking for an
   * isIsSuccessful or isSuccessful accessor will not find one.
   */
  private boolean isSuccessful;
  private long casinoBalance;
  private long tableBalance;
  private String message;

  public CashTransferResponse()
  {
  }

  /**
   * Only this constructor forwards msgNumber to Message; the four-argument form keeps Message's
   * default.
   */
  public CashTransferResponse(int msgNumber,boolean isSuccessful,long casinoBalance,long tableBalance,String message)
  {
    super(msgNumber);
    this.isSuccessful = isSuccessful;
    this.casinoBalance = casinoBalance;
    this.tableBalance = tableBalance;
    this.message = message;
  }

  public CashTransferResponse(boolean isSuccessful,long casinoBalance,long tableBalance,String message)
  {
    this.isSuccessful = isSuccessful;
    this.casinoBalance = casinoBalance;
    this.tableBalance = tableBalance;
    this.message = message;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public long getCasinoBalance()
  {
    return casinoBalance;
  }

  public boolean getIsSuccessful()
  {
    return isSuccessful;
  }

  public String getMessage()
  {
    return message;
  }

  public long getTableBalance()
  {
    return tableBalance;
  }

  public void setCasinoBalance(long casinoBalance)
  {
    this.casinoBalance = casinoBalance;
  }

  public void setIsSuccessful(boolean isSuccessful)
  {
    this.isSuccessful = isSuccessful;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void setTableBalance(long tableBalance)
  {
    this.tableBalance = tableBalance;
  }

  /**
   * Booleans print as "true" or "false" and a null message prints as "null". For example, number 9
   * with true, 1000, 250 and "ok" gives
   * "|MN-CashTransferResponse|mN-9|iS-true|cB-1000|tB-250|m-ok".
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
                             .append("iS")
                             .append("-")
                             .append(isSuccessful)
                             .append("|")
                             .append("cB")
                             .append("-")
                             .append(casinoBalance)
                             .append("|")
                             .append("tB")
                             .append("-")
                             .append(tableBalance)
                             .append("|")
                             .append("m")
                             .append("-")
                             .append(message)
                             .toString()
                      ;
  }
}
