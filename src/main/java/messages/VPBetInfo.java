package messages;

import common.Message;

/**
 * Represents information about the bet ( number of coins , coin value, table balance)
 */
public class VPBetInfo extends Message {
  private static final String MESSAGE_NAME = "VPBetInfo";
  /**
   * Coin value and table balance are long while the coin count is int; nothing here checks that
   * any of them is positive.
   */
  private long coinValue;
  private int numOfCoins;
  private long tableBalance;

  public VPBetInfo() {}

  /**
   * 
   * @param msgNumber
   * @param coinValue * Value of one coin
   * @param numOfCoins * Number of coins
   * @param tableBalance * Current balance on the table
   */
  public VPBetInfo(int msgNumber, long coinValue, int numOfCoins, long tableBalance) {
    super(msgNumber);
    this.coinValue = coinValue;
    this.numOfCoins = numOfCoins;
    // The product of coinValue and numOfCoins is not computed here; callers doing it should use
    // long arithmetic.
    this.tableBalance = tableBalance;
  }

  /**
   * 
   * @param coinValue * Value of one coin
   * @param numOfCoins * Number of coins
   * @param tableBalance * Current balance on the table
   */
  public VPBetInfo(long coinValue, int numOfCoins, long tableBalance) {
    this.coinValue = coinValue;
    this.numOfCoins = numOfCoins;
    // Same as the numbered constructor, but the message number is left at the superclass default.
    this.tableBalance = tableBalance;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  /**
   * 
   * @return Value of one coin
   */
  public long getCoinValue() {
    return coinValue;
  }

  /**
   * 
   * @return Number of coins
   */
  public int getNumOfCoins() {
    return numOfCoins;
  }

  /**
   * 
   * @return Current balance on the table
   */
  public long getTableBalance() {
    return tableBalance;
  }

  public void setCoinValue(long coinValue) {
    this.coinValue = coinValue;
  }

  public void setNumOfCoins(int numOfCoins) {
    this.numOfCoins = numOfCoins;
  }

  public void setTableBalance(long tableBalance) {
    this.tableBalance = tableBalance;
  }

  public String toString() {
    // Prints the three numbers raw, for example |cV-5|nOC-3|tB-100.
    return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|cV-" + coinValue + "|nOC-" + numOfCoins
        + "|tB-" + tableBalance;
  }
}
