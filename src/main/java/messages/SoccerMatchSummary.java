/*
 * Summarizes a soccer match with home and away team ids, the winning team, a final score string
 * and three Vectors of bet ids, bet amounts and win amounts. It extends Message, so it can travel
 * alone or nested inside SoccerGameResult. Fields are filled by either value constructor or by
 * setters, and toString prints all seven after the message name and number.
 */
package messages;

import common.Message;

import java.util.Vector;

public class SoccerMatchSummary extends Message {

    private static final String MESSAGE_NAME = "SoccerMatchSummary";
    private int homeTeamID;
    private int awayTeamId;
    /**
     * An int whose relation to homeTeamID and awayTeamId is not checked here.
     */
    private int winningTeam;
    private String finalScore;
    /**
     * The three Vectors are stored independently; nothing in this class checks that they have the
     * same size or that positions in one line up with positions in another.
     */
    private Vector betId;
    private Vector betAmount;
    private Vector winAmount;

    public SoccerMatchSummary(int msgNumber, int homeTeamID, int awayTeamId, int winningTeam, String finalScore, Vector betId, Vector betAmount, Vector winAmount) {
        super(msgNumber);
        this.homeTeamID = homeTeamID;
        this.awayTeamId = awayTeamId;
        this.winningTeam = winningTeam;
        this.finalScore = finalScore;
        this.betId = betId;
        this.betAmount = betAmount;
        this.winAmount = winAmount;
    }

    /**
     * Same field assignments as the eight-argument form, with msgNumber left to Message's
     * no-argument constructor.
     */
    public SoccerMatchSummary(int homeTeamID, int awayTeamId, int winningTeam, String finalScore, Vector betId, Vector betAmount, Vector winAmount) {
        this.homeTeamID = homeTeamID;
        this.awayTeamId = awayTeamId;
        this.winningTeam = winningTeam;
        this.finalScore = finalScore;
        this.betId = betId;
        this.betAmount = betAmount;
        this.winAmount = winAmount;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public SoccerMatchSummary() {
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public Vector getBetAmount() {
        return betAmount;
    }

    public Vector getBetId() {
        return betId;
    }

    public String getFinalScore() {
        return finalScore;
    }

    public int getHomeTeamID() {
        return homeTeamID;
    }

    public Vector getWinAmount() {
        return winAmount;
    }

    public int getWinningTeam() {
        return winningTeam;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setBetAmount(Vector betAmount) {
        this.betAmount = betAmount;
    }

    public void setBetId(Vector betId) {
        this.betId = betId;
    }

    public void setFinalScore(String finalScore) {
        this.finalScore = finalScore;
    }

    public void setHomeTeamID(int homeTeamID) {
        this.homeTeamID = homeTeamID;
    }

    public void setWinAmount(Vector winAmount) {
        this.winAmount = winAmount;
    }

    public void setWinningTeam(int winningTeam) {
        this.winningTeam = winningTeam;
    }


    /**
     * Example: msgNumber 7, teams 1 and 2, winner 1, score "2-1", Vectors [7], [100], [250] gives
     * "|MN-SoccerMatchSummary|mN-7|hTID-1|aTI-2|wT-1|fS-2-1|bI-[7]|bA-[100]|wA-[250]".
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|hTID-" + homeTeamID + "|aTI-" + awayTeamId + "|wT-" +
                        winningTeam + "|fS-" + finalScore + "|bI-" + betId + "|bA-" + betAmount + "|wA-" + winAmount;
    }

}
