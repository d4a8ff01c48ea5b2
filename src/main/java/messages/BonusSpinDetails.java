/*
 * Reports progress of a bonus spin award: total and available spin counts, the win so far, the
 * account currency, a completion flag, the award's id and name, and a Vector of unfinished games.
 * Counts and flag are stored independently, so nothing ties isBonusSpinsCompleted to
 * availableSpins reaching zero or keeps availableSpins at or below totalSpins. Getters, setters
 * and a pipe-delimited toString round it out, and the two full constructors differ only in the
 * message number.
 */
package messages;

import common.Message;

import java.util.Vector;

public class BonusSpinDetails extends Message
{

    private static final String MESSAGE_NAME = "BonusSpinDetails";
    /**
     * Both counts are ints the class never compares; totalSpins 10 with availableSpins 12 is
     * accepted as is.
     */
    private int totalSpins;
    private int availableSpins;
    private long totalWin;
    private String accountCurrency;
    /**
     * The accessors keep the "is" prefix, as getIsBonusSpinsCompleted and
     * setIsBonusSpinsCompleted.
     */
    private boolean isBonusSpinsCompleted;
    private long userBonusSpinId;
    private String bonusSpinName;
    /**
     * Raw Vector whose element type is not fixed here; it is held by reference, so the caller and
     * this message share one list.
     */
    private Vector unfinishedBFSGames;

    public BonusSpinDetails()
    {
    }

    /**
     * Nine parameters in field order; the int, long and String runs mean a swap of same-typed
     * arguments still compiles.
     */
    public BonusSpinDetails(int msgNumber, int totalSpins, int availableSpins, long totalWin, String accountCurrency, boolean isBonusSpinsCompleted, 
            long userBonusSpinId, String bonusSpinName, Vector unfinishedBFSGames)
    {
        super(msgNumber);
        this.totalSpins = totalSpins;
        this.availableSpins = availableSpins;
        this.totalWin = totalWin;
        this.accountCurrency = accountCurrency;
        this.isBonusSpinsCompleted = isBonusSpinsCompleted;
        this.userBonusSpinId = userBonusSpinId;
        this.bonusSpinName = bonusSpinName;
        this.unfinishedBFSGames = unfinishedBFSGames;
    }

    /**
     * Leaves msgNumber to the superclass's no-argument constructor.
     */
    public BonusSpinDetails(int totalSpins, int availableSpins, long totalWin, String accountCurrency, boolean isBonusSpinsCompleted, 
            long userBonusSpinId, String bonusSpinName, Vector unfinishedBFSGames)
    {
        this.totalSpins = totalSpins;
        this.availableSpins = availableSpins;
        this.totalWin = totalWin;
        this.accountCurrency = accountCurrency;
        this.isBonusSpinsCompleted = isBonusSpinsCompleted;
        this.userBonusSpinId = userBonusSpinId;
        this.bonusSpinName = bonusSpinName;
        this.unfinishedBFSGames = unfinishedBFSGames;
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

    public String getBonusSpinName()
    {
        return bonusSpinName;
    }

    public boolean getIsBonusSpinsCompleted()
    {
        return isBonusSpinsCompleted;
    }

    public int getTotalSpins()
    {
        return totalSpins;
    }

    public long getTotalWin()
    {
        return totalWin;
    }

    public Vector getUnfinishedBFSGames()
    {
        return unfinishedBFSGames;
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

    public void setBonusSpinName(String bonusSpinName)
    {
        this.bonusSpinName = bonusSpinName;
    }

    public void setIsBonusSpinsCompleted(boolean isBonusSpinsCompleted)
    {
        this.isBonusSpinsCompleted = isBonusSpinsCompleted;
    }

    public void setTotalSpins(int totalSpins)
    {
        this.totalSpins = totalSpins;
    }

    public void setTotalWin(long totalWin)
    {
        this.totalWin = totalWin;
    }

    public void setUnfinishedBFSGames(Vector unfinishedBFSGames)
    {
        this.unfinishedBFSGames = unfinishedBFSGames;
    }

    public void setUserBonusSpinId(long userBonusSpinId)
    {
        this.userBonusSpinId = userBonusSpinId;
    }

    public String toString()
    {
        // Ten total, four available and not completed print "|tS-10|aS-4|…|iBSC-false", with a
        // null Vector shown as "null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tS-").append(totalSpins).append("|aS-").append(availableSpins).append("|tW-").append(totalWin).append("|aC-").append(accountCurrency).append("|iBSC-").append(isBonusSpinsCompleted).append("|uBSI-").append(userBonusSpinId).append("|bSN-").append(bonusSpinName).append("|uBFSG-").append(unfinishedBFSGames).toString();
    }
}
