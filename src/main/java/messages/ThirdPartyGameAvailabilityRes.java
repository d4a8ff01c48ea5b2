/*
 * Message holding the game name asked for, whether real mode was requested, a minimum and maximum
 * bet as CurrencyAmount values, a launch URL with extra URL parameters, an int action code, a
 * StringEx message for the game, and the name of the game that can be played. Both full
 * constructors and all setters only store references, and nothing is checked or derived. toString
 * turns the fields into one pipe-delimited line.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

public class ThirdPartyGameAvailabilityRes extends Message {
    public ThirdPartyGameAvailabilityRes() {
    }

    /**
     * Passes msgNumber to Message; requestedGameName and playableGameName are separate arguments,
     * so the game asked for and the one reported as playable can hold different values.
     */
    public ThirdPartyGameAvailabilityRes (int msgNumber, String requestedGameName, boolean isRealModeRequested, common.messages.CurrencyAmount minBet,
        common.messages.CurrencyAmount maxBet, String gameLaunchURL, int action, common.StringEx msgToGame, String customURLParams, String playableGameName) {
        super(msgNumber);
        this.requestedGameName = requestedGameName;
        this.isRealModeRequested = isRealModeRequested;
        this.minBet = minBet;
        this.maxBet = maxBet;
        this.gameLaunchURL = gameLaunchURL;
        this.action = action;
        this.msgToGame = msgToGame;
        this.customURLParams = customURLParams;
        this.playableGameName = playableGameName;
    }

    /**
     * Identical assignments without a message number, which stays as Message's no-argument
     * constructor left it.
     */
    public ThirdPartyGameAvailabilityRes (String requestedGameName, boolean isRealModeRequested, common.messages.CurrencyAmount minBet, common.messages.CurrencyAmount maxBet,
        String gameLaunchURL, int action, common.StringEx msgToGame, String customURLParams, String playableGameName) {
        this.requestedGameName = requestedGameName;
        this.isRealModeRequested = isRealModeRequested;
        this.minBet = minBet;
        this.maxBet = maxBet;
        this.gameLaunchURL = gameLaunchURL;
        this.action = action;
        this.msgToGame = msgToGame;
        this.customURLParams = customURLParams;
        this.playableGameName = playableGameName;
    }

    private final static String MESSAGE_NAME = "ThirdPartyGameAvailabilityRes";

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Plain int code with no range check here; any value passes through unchanged.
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

    private boolean isRealModeRequested;

    /**
     * The boolean getter keeps the get prefix plus the field name, giving getIsRealModeRequested
     * rather than isRealModeRequested.
     */
    public boolean getIsRealModeRequested() {
        return isRealModeRequested;
    }

    /**
     * CurrencyAmount objects are held by reference, so the getters return the caller's own
     * instance, not a copy.
     */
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

    private String playableGameName;

    public String getPlayableGameName() {
        return playableGameName;
    }

    private String requestedGameName;

    public String getRequestedGameName() {
        return requestedGameName;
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

    public void setIsRealModeRequested(boolean isRealModeRequested) {
        this.isRealModeRequested = isRealModeRequested;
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

    public void setPlayableGameName(String playableGameName) {
        this.playableGameName = playableGameName;
    }

    public void setRequestedGameName(String requestedGameName) {
        this.requestedGameName = requestedGameName;
    }

    /**
     * Appends minBet before maxBet; a null reference field prints as null, so a missing launch URL
     * gives |gLURL-null, and isRealModeRequested prints as true or false.
     */
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|rGN-");
        sb.append(requestedGameName);
        sb.append("|iRMR-");
        sb.append(isRealModeRequested);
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
        sb.append("|pGN-");
        sb.append(playableGameName);

        return sb.toString();
    }
}
