/*
 * Describes one bonus spin award: its id, total and available spins, bet per line, account
 * currency, expiry, name, total win and a Hashtable of extended attributes. Values are stored as
 * passed and returned as the same references. No check ties availableSpins to totalSpins, and
 * nothing compares expiryDate with a clock. toString lists every field in declaration order, and
 * the two full constructors differ only in whether a message number is passed up.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

import java.util.Hashtable;

public class BonusSpinInfo extends Message
{

    private static final String MESSAGE_NAME = "BonusSpinInfo";
    private long userBonusSpinId;
    private int totalSpins;
    private int availableSpins;
    /**
     * Only this amount is a CurrencyAmount; totalWin below is a bare long.
     */
    private CurrencyAmount betPerLine;
    private String accountCurrency;
    /**
     * Bare long; this class fixes no unit or epoch, and toString prints the raw number.
     */
    private long expiryDate;
    private String bonusSpinName;
    private long totalWin;
    /**
     * Raw Hashtable shared by reference, so callers can add attributes in place through the
     * getter; Hashtable itself rejects null keys and values on put.
     */
    private Hashtable extendedAttributes;

    public BonusSpinInfo()
    {
    }

    /**
     * Ten parameters in field order; same-typed neighbours such as the two int counts can be
     * swapped without a compile error.
     */
    public BonusSpinInfo(int msgNumber, long userBonusSpinId, int totalSpins, int availableSpins, CurrencyAmount betPerLine, String accountCurrency, 
            long expiryDate, String bonusSpinName, long totalWin, Hashtable extendedAttributes)
    {
        super(msgNumber);
        this.userBonusSpinId = userBonusSpinId;
        this.totalSpins = totalSpins;
        this.availableSpins = availableSpins;
        this.betPerLine = betPerLine;
        this.accountCurrency = accountCurrency;
        this.expiryDate = expiryDate;
        this.bonusSpinName = bonusSpinName;
        this.totalWin = totalWin;
        this.extendedAttributes = extendedAttributes;
    }

    /**
     * Same as the ten-argument form without passing a message number to the superclass.
     */
    public BonusSpinInfo(long userBonusSpinId, int totalSpins, int availableSpins, CurrencyAmount betPerLine, String accountCurrency, 
            long expiryDate, String bonusSpinName, long totalWin, Hashtable extendedAttributes)
    {
        this.userBonusSpinId = userBonusSpinId;
        this.totalSpins = totalSpins;
        this.availableSpins = availableSpins;
        this.betPerLine = betPerLine;
        this.accountCurrency = accountCurrency;
        this.expiryDate = expiryDate;
        this.bonusSpinName = bonusSpinName;
        this.totalWin = totalWin;
        this.extendedAttributes = extendedAttributes;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public String getAccountCurrency()
    {
        return accountCurrency;
    }

    public int getAvailableSpins()
    {
        return availableSpins;
    }

    public CurrencyAmount getBetPerLine()
    {
        return betPerLine;
    }

    public String getBonusSpinName()
    {
        return bonusSpinName;
    }

    public long getExpiryDate()
    {
        return expiryDate;
    }

    public Hashtable getExtendedAttributes()
    {
        return extendedAttributes;
    }

    public int getTotalSpins()
    {
        return totalSpins;
    }

    public long getTotalWin()
    {
        return totalWin;
    }

    public long getUserBonusSpinId()
    {
        return userBonusSpinId;
    }

    public void setAccountCurrency(String accountCurrency)
    {
        this.accountCurrency = accountCurrency;
    }

    public void setAvailableSpins(int availableSpins)
    {
        this.availableSpins = availableSpins;
    }

    public void setBetPerLine(CurrencyAmount betPerLine)
    {
        this.betPerLine = betPerLine;
    }

    public void setBonusSpinName(String bonusSpinName)
    {
        this.bonusSpinName = bonusSpinName;
    }

    public void setExpiryDate(long expiryDate)
    {
        this.expiryDate = expiryDate;
    }

    public void setExtendedAttributes(Hashtable extendedAttributes)
    {
        this.extendedAttributes = extendedAttributes;
    }

    public void setTotalSpins(int totalSpins)
    {
        this.totalSpins = totalSpins;
    }

    public void setTotalWin(long totalWin)
    {
        this.totalWin = totalWin;
    }

    public void setUserBonusSpinId(long userBonusSpinId)
    {
        this.userBonusSpinId = userBonusSpinId;
    }

    public String toString()
    {
        // A Hashtable prints as "{key=value, …}" with no guaranteed entry order, so two equal
        // messages may log their attributes differently; a null one prints "null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|uBSI-").append(userBonusSpinId).append("|tS-").append(totalSpins).append("|aS-").append(availableSpins).append("|bPL-").append(betPerLine).append("|aC-").append(accountCurrency).append("|eD-").append(expiryDate).append("|bSN-").append(bonusSpinName).append("|tW-").append(totalWin).append("|eA-").append(extendedAttributes).toString();
    }
}
