/*
 * Holds a transfer as a long amount, an int type code and a Hashtable of extra attributes, wrapped
 * as a named Message. Every field is plain storage with no validation. The Hashtable is kept as
 * the same reference the caller supplies, so later changes to that table show through
 * getExtendedAttributes and toString.
 */
package messages;

import common.Message;

import java.util.Hashtable;

public class CashTransfer extends Message
{
  private static final String MESSAGE_NAME="CashTransfer";
  private long transferAmount;
  private int transferType;
  /**
   * Null after the no-argument constructor until a setter runs; toString then prints "eA-null".
   */
  private Hashtable extendedAttributes;

  public CashTransfer()
  {
  }

  /**
   * Forwards msgNumber to Message; the three-argument form leaves the number at Message's default.
   */
  public CashTransfer(int msgNumber,long transferAmount,int transferType,Hashtable extendedAttributes)
  {
    super(msgNumber);
    this.transferAmount = transferAmount;
    this.transferType = transferType;
    this.extendedAttributes = extendedAttributes;
  }

  public CashTransfer(long transferAmount,int transferType,Hashtable extendedAttributes)
  {
    this.transferAmount = transferAmount;
    this.transferType = transferType;
    this.extendedAttributes = extendedAttributes;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public Hashtable getExtendedAttributes()
  {
    return extendedAttributes;
  }

  public long getTransferAmount()
  {
    return transferAmount;
  }

  public int getTransferType()
  {
    return transferType;
  }

  public void setExtendedAttributes(Hashtable extendedAttributes)
  {
    this.extendedAttributes = extendedAttributes;
  }

  public void setTransferAmount(long transferAmount)
  {
    this.transferAmount = transferAmount;
  }

  public void setTransferType(int transferType)
  {
    this.transferType = transferType;
  }

  /**
   * The Hashtable prints in its own "{key=value, ...}" form, so the text grows with the attribute
   * count. For example, number 1, amount 500, type 2 and an empty table give
   * "|MN-CashTransfer|mN-1|tA-500|tT-2|eA-{}".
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
                             .append("tA")
                             .append("-")
                             .append(transferAmount)
                             .append("|")
                             .append("tT")
                             .append("-")
                             .append(transferType)
                             .append("|")
                             .append("eA")
                             .append("-")
                             .append(extendedAttributes)
                             .toString()
                      ;
  }
}
