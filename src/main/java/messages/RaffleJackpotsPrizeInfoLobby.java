package messages;

import common.Message;

import java.util.Vector;

/**
 * raffle message message.
 */
public class RaffleJackpotsPrizeInfoLobby extends Message {
    /** name of this message. */
    private static final String MESSAGE_NAME = "RaffleJackpotsPrizeInfoLobby";
        
    /** Vector of Jackpots Prize Info. */
    private Vector jackpotsPrizeInfo;

    /**
     * constructor for clone.
     */
    public RaffleJackpotsPrizeInfoLobby() {
    }
    
    /**
     * RaffleJackpotsPrizeInfoLobby.
     * @param msgNumber number of message.
     * @param jackpotsPrizeInfo Vector of Jackpots Prize Info.
     */
    public RaffleJackpotsPrizeInfoLobby(int msgNumber, Vector jackpotsPrizeInfo) {
        // Only this constructor sets the message number; the other constructors leave it at
        // whatever Message's no-argument constructor gives.
        super(msgNumber);
        // The caller's Vector is kept as is, so later changes by the caller show up in this
        // message and in toString.
        this.jackpotsPrizeInfo = jackpotsPrizeInfo;
    }

    /**
     * RaffleJackpotsPrizeInfoLobby.
     * @param jackpotsPrizeInfo Vector of Jackpots Prize Info.
     */
    public RaffleJackpotsPrizeInfoLobby(Vector jackpotsPrizeInfo) {
        this.jackpotsPrizeInfo = jackpotsPrizeInfo;
    }

    /**
     * @return the name of this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * get Vector of Jackpots Prize Info.
     * @return Vector of Jackpots Prize Info.
     */
    public Vector getJackpotsPrizeInfo() {
        return jackpotsPrizeInfo;
    }

    /**
     * set Vector of Jackpots Prize Info.
     * @param jackpotsPrizeInfo Vector of Jackpots Prize Info.
     */
    public void setJackpotsPrizeInfo(Vector jackpotsPrizeInfo) {
        this.jackpotsPrizeInfo = jackpotsPrizeInfo;
    }

    /**
     * @see java.lang.Object#toString().
     */
    public String toString() {
        // Vector.toString prints each element's own toString, so the log line is only as readable
        // as the prize info elements.
        return "|MN-" + MESSAGE_NAME
               + "|mN-" + msgNumber
               + "|jPI-" + jackpotsPrizeInfo;
    }
}
