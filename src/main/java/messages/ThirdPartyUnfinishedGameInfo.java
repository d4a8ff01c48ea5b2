/*
 * Message describing a third-party game by name, with a real-or-not flag, minimum and maximum
 * CurrencyAmount bets, a launch URL plus custom URL parameters, an int action code and a StringEx
 * message for the game. It holds the same kind of launch data as ThirdPartyGameAvailabilityRes,
 * but with a single gameName and no playable-name field. Fields are filled by either full
 * constructor or the setters, returned unchanged by the getters, and joined into a pipe-delimited
 * line by toString.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

public class ThirdPartyUnfinishedGameInfo extends Message {
    public ThirdPartyUnfinishedGameInfo() {
    }

    /**
     * Passes msgNumber to Message; the CurrencyAmount and StringEx arguments are kept as
     * references, not copied.
     */
    public ThirdPartyUnfinishedGameInfo (int msgNumber, String gameName, boolean isReal, common.messages.CurrencyAmount minBet, common.messages.CurrencyAmount maxBet,
        String gameLaunchURL, int action, common.StringEx msgToGame, String customURLParams) {
        super(msgNumber);
        this.gameName = gameName;
        this.isReal = isReal;
        this.minBet = minBet;
        this.maxBet = maxBet;
        this.gameLaunchURL = gameLaunchURL;
        this.action = action;
        this.msgToGame = msgToGame;
        this.customURLParams = customURLParams;
    }

    /**
     * Same as above without a message number, leaving msgNumber to Message's no-argument
     * constructor.
     */
    public ThirdPartyUnfinishedGameInfo (String gameName, boolean isReal, common.messages.CurrencyAmount minBet, common.messages.CurrencyAmount maxBet, String gameLaunchURL, int action, common.StringEx msgToGame, String customURLParams) {
        this.gameName = gameName;
        this.isReal = isReal;
        this.minBet = minBet;
        this.maxBet = maxBet;
        this.gameLaunchURL = gameLaunchURL;
        this.action = action;
        this.msgToGame = msgToGame;
        this.customURLParams = customURLParams;
    }

    private final static String MESSAGE_NAME = "ThirdPartyUnfinishedGameInfo";

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * action defaults to 0 when the no-argument constructor is used, since nothing assigns it
     * there.
     */
    private int action;

    public int getAction() {
        return action;
    }

    private String customURLParams;

    public String getCustomURLParams() {
        return customURLParams;
    }

    private String gameLaunchURL;

    public String getGameLaunchURL() {
        return gameLaunchURL;
    }

    private String gameName;

    public String getGameName() {
        return gameName;
    }

    /**
     * isReal is a primitive, so a message built with the no-argument constructor reports false
     * until setIsReal is called.
     */
    private boolean isReal;

    public boolean getIsReal() {
        return isReal;
    }

    private CurrencyAmount maxBet;

    public CurrencyAmount getMaxBet() {
        return maxBet;
    }

    private CurrencyAmount minBet;

    public CurrencyAmount getMinBet() {
        return minBet;
    }

    private common.StringEx msgToGame;

    public common.StringEx getMsgToGame() {
        return msgToGame;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCustomURLParams(String customURLParams) {
        this.customURLParams = customURLParams;
    }

    public void setGameLaunchURL(String gameLaunchURL) {
        this.gameLaunchURL = gameLaunchURL;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIsReal(boolean isReal) {
        this.isReal = isReal;
    }

    public void setMaxBet(common.messages.CurrencyAmount maxBet) {
        this.maxBet = maxBet;
    }

    public void setMinBet(common.messages.CurrencyAmount minBet) {
        this.minBet = minBet;
    }

    public void setMsgToGame(common.StringEx msgToGame) {
        this.msgToGame = msgToGame;
    }

    /**
     * Field order is gameName, isReal, minBet, maxBet, launch URL, action, msgToGame,
     * customURLParams; a null gameName and action 0 give |gN-null and |a-0 in the output.
     */
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|gN-");
        sb.append(gameName);
        sb.append("|iR-");
        sb.append(isReal);
        sb.append("|mB-");
        sb.append(minBet);
        sb.append("|mB-");
        sb.append(maxBet);
        sb.append("|gLURL-");
        sb.append(gameLaunchURL);
        sb.append("|a-");
        sb.append(action);
        sb.append("|mTG-");
        sb.append(msgToGame);
        sb.append("|cURLP-");
        sb.append(customURLParams);

        return sb.toString();
    }
}
