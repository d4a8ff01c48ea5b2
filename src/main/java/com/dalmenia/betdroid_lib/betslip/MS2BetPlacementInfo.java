/*
 * Holds one serializable bet-placement request: an integer id, a request UUID that is random until
 * replaced, the placement mode, stakes, odds-acceptance flags, freebet, system type, tax model and
 * language, plus outcome fields such as the failed flag, the error and the number of placed bets.
 * Bets are copied into MS2BetRequestInfo entries by addParam or addParams, which take their values
 * at call time. getSummary and isEmpty read only those entries. Nearly all other members are plain
 * accessors.
 */
package com.dalmenia.betdroid_lib.betslip;

import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtector;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.pos.BetPlacementError;
import com.dalmenia.betdroid_lib.settings.NotificationOptions;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MS2BetPlacementInfo implements Serializable {

    /**
     * One entry per bet passed to addParam, in call order; duplicates are not filtered out.
     */
    private List<MS2BetRequestInfo> mParams;
    private Integer mId;
    private Betting.BetSlipMode bMode;
    private Double mStake;
    private BigDecimal mMaxStake;
    private String currency;
    private int numberOfPlacedBets;
    private boolean isLive;
    private boolean acceptAnyOdds;
    private boolean acceptHigherOdds;
    private boolean failed;
    private BetPlacementError betPlacementError;
    private boolean isCheckMode;
    private boolean mPrevention;
    private BetProtector mProtector;
    private UUID requestID;
    private NotificationOptions mNotificationOptions;
    private FreeBet freeBet;
    private SystemBetTypes systemType;
    private int taxationModel;
    private boolean isQuickBet;
    private Double mPossibleWinnigs;
    private String languageCode;

    /**
     * Starts with no entries and a fresh random request ID, which setRequestID can replace.
     */
    public MS2BetPlacementInfo(int infoID) {
        mParams = new ArrayList<>();
        mId = infoID;
        requestID = UUID.randomUUID();
    }

    public BetPlacementError getBetPlacementError() {
        return betPlacementError;
    }

    public void setBetPlacementError(BetPlacementError betPlacementError) {
        this.betPlacementError = betPlacementError;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public Betting.BetSlipMode getBetPlacementMode() {
        return bMode;
    }

    public void setBetslipMode(Betting.BetSlipMode mode) {
        this.bMode = mode;
    }

    public UUID getRequestID() {
        return requestID;
    }

    public void setRequestID(UUID requestID) {
        this.requestID = requestID;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getStake() {
        return mStake;
    }

    public void setStake(Double totalStake) {
        this.mStake = totalStake;
    }

    public BigDecimal getMaxStake() {
        return mMaxStake;
    }

    /**
     * This BigDecimal overload stores the value that getMaxStake returns; the Double overload
     * stores the value that getStake returns.
     */
    public void setStake(BigDecimal maxStake) {
        this.mMaxStake = maxStake;
    }

    public int getTaxationModel() {
        return taxationModel;
    }

    public void setTaxationModel(int taxationModel) {
        this.taxationModel = taxationModel;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public boolean isAcceptHigherOdds() {
        return acceptHigherOdds;
    }

    public void setAcceptHigherOdds(boolean acceptHigherOdds) {
        this.acceptHigherOdds = acceptHigherOdds;
    }

    public boolean isAcceptAnyOdds() {
        return acceptAnyOdds;
    }

    public void setAcceptAnyOdds(boolean acceptAnyOdds) {
        this.acceptAnyOdds = acceptAnyOdds;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public NotificationOptions getNotificationOptions() {
        return mNotificationOptions;
    }

    public void setNotificationOptions(NotificationOptions options) {
        mNotificationOptions = options;
    }

    public FreeBet getFreeBet() {
        return freeBet;
    }

    public void setFreeBet(FreeBet freeBet) {
        this.freeBet = freeBet;
    }

    /**
     * The values are read once here, so later changes to the bet do not reach the stored entry.
     */
    public void addParam(Bet bet) {
        Long sportID = bet.getSportID();
        Long betID = bet.getId();
        Long leagueID = bet.getLeagueID();
        Long eventID = bet.getEventID();
        Long gameID = bet.getMarketID();
        // betID and resultID both come from getId, and gameID comes from getMarketID.
        Long resultID = bet.getId();
        Double odds = bet.getOdds();
        Double stake = bet.getBetStake();
        String resultSignature = bet.getResultSignature();
        Boolean isFromFav = bet.isFromFavourite();
        boolean isLive = bet.isLive();
        String eventName = bet.getEventName();
        String marketName = bet.getMarketName();
        String optionName = bet.getOptionName();

        MS2BetRequestInfo param = new MS2BetRequestInfo.Builder()
                .betID(betID)
                .sportID(sportID)
                .leagueID(leagueID)
                .eventID(eventID)
                .gameID(gameID)
                .resultID(resultID)
                .odds(odds)
                .stake(stake)
                .live(isLive)
                .resultSignature(resultSignature)
                .fromFav(isFromFav)
                .eventName(eventName)
                .marketName(marketName)
                .optionName(optionName)
                .build();
        mParams.add(param);
    }

    public void addParams(List<Bet> bets) {
        for (Bet bet : bets) {
            addParam(bet);
        }
    }

    public List<MS2BetRequestInfo> getParams() {
        return mParams;
    }

    public Integer getId() {
        return mId;
    }

    public void setId(Integer mId) {
        this.mId = mId;
    }

    /**
     * Builds "event: market" for each entry, joined by ", ", then cuts it to maxLength characters
     * and adds an ellipsis when it is longer. For example, entries A/X and B/Y give "A: X, B: Y"
     * (10 characters); with maxLength 6 this becomes "A: X, " followed by the ellipsis. No entries
     * give an empty string, and a null name appears as "null".
     */
    public CharSequence getSummary(int maxLength) {
        String dots = "\u2026";
        StringBuilder sb = new StringBuilder();
        for (MS2BetRequestInfo param : mParams) {
            String eventName = param.getEventName();
            String gameName = param.getMarketName();
            sb.append(eventName + ": " + gameName).append(", ");
        }
        // Strips the ", " left after the last entry.
        if (sb.length() > 2 && sb.charAt(sb.length() - 2) == ',') {
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.length() > maxLength ? sb.substring(0, maxLength) + dots : sb.toString();
    }

    public boolean isEmpty() {
        return mParams.isEmpty();
    }

    public boolean isPrevention() {
        return mPrevention;
    }

    public void setPrevention(boolean isPrevent) {
        mPrevention = isPrevent;
    }

    public void setProtector(BetProtector acceptedProtector) {
        mProtector = acceptedProtector;
    }

    public BetProtector getProtector() {
        return mProtector;
    }

    public boolean isCheckMode() {
        return isCheckMode;
    }

    public void setCheckMode(boolean isCheckMode) {
        this.isCheckMode = isCheckMode;
    }

    public int getNumberOfPlacedBets(){
        return numberOfPlacedBets;
    }

    public void setNumberOfPlacedBets(int numberOfPlacedBets) {
        this.numberOfPlacedBets = numberOfPlacedBets;
    }

    public SystemBetTypes getSystemType(){
        return systemType;
    }

    public void setSystemType(SystemBetTypes type){
        this.systemType = type;
    }

    public boolean isQuickBet() {
        return isQuickBet;
    }

    public void setQuickBet(boolean isQuickBet) {
        this.isQuickBet = isQuickBet;
    }

    public Double getPossibleWinnigs() {
        return mPossibleWinnigs;
    }

    public void setPossibleWinnigs(Double value) {
        mPossibleWinnigs = value;
    }
}
