/*
 * Asks for a new soccer game between a home and an away team, carrying a Vector of bet ids, a
 * Vector of bet amounts and auto-spin and turbo flags. Either value constructor or the setters
 * fill the fields, the getters return them unchanged, and toString prints them all in
 * pipe-delimited form.
 */
package messages;

import common.Message;

import java.util.Vector;

public class SoccerNewGameRequest extends Message {

    private static final String MESSAGE_NAME = "SoccerNewGameRequest";
    private int homeTeamId;
    private int awayTeamId;
    /**
     * Filled from the parameter named bedId in both value constructors and in setBetId.
     */
    private Vector betId;
    /**
     * Held separately from betId; no size or order match between the two is checked here.
     */
    private Vector betAmounts;
    private boolean isAutoSpin;
    private boolean isTurboMode;

    public SoccerNewGameRequest(int msgNumber, int homeTeamId, int awayTeamId, Vector bedId, Vector betAmounts, boolean isAutoSpin, boolean isTurboMode) {
        super(msgNumber);
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.betId = bedId;
        this.betAmounts = betAmounts;
        this.isAutoSpin = isAutoSpin;
        this.isTurboMode = isTurboMode;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor; otherwise identical to the
     * seven-argument form.
     */
    public SoccerNewGameRequest(int homeTeamId, int awayTeamId, Vector bedId, Vector betAmounts, boolean isAutoSpin, boolean isTurboMode) {
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.betId = bedId;
        this.betAmounts = betAmounts;
        this.isAutoSpin = isAutoSpin;
        this.isTurboMode = isTurboMode;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public SoccerNewGameRequest() {
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public Vector getBetAmounts() {
        return betAmounts;
    }

    public Vector getBetId() {
        return betId;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public boolean getIsAutoSpin() {
        return isAutoSpin;
    }

    public boolean getIsTurboMode() {
        return isTurboMode;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setBetAmounts(Vector betAmounts) {
        this.betAmounts = betAmounts;
    }

    public void setBetId(Vector bedId) {
        this.betId = bedId;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setIsAutoSpin(boolean isAutoSpin) {
        this.isAutoSpin = isAutoSpin;
    }

    public void setIsTurboMode(boolean turboMode) {
        isTurboMode = turboMode;
    }


    /**
     * Example: msgNumber 7, teams 3 and 5, bets [1] and [50], both flags false gives
     * "|MN-SoccerNewGameRequest|mN-7|hTI-3|aTI-5|bI-[1]|bA-[50]|iAS-false|iTM-false".
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|hTI-" + homeTeamId + "|aTI-" + awayTeamId + "|bI-" +
                        betId + "|bA-" + betAmounts + "|iAS-" + isAutoSpin + "|iTM-" + isTurboMode;
    }

}
