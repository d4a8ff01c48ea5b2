/*
 * Holds the result of placing a bet slip: the caller builds it with a link, a delay text, a type
 * and a slip number, then fills it from the server errors and from the placed request through
 * parseBetInfo. Per-bet results live in betResponses, and slip-wide errors live in errors.
 * parseBetInfo reads errors to attach a message to each bet, so setErrors or setErrorMessage must
 * run before it. After parsing, the display methods buildMessage and getErrorMessages turn the
 * stored mode, result message and errors into text, and the stake-hint and bet-prevention checks
 * scan the same error list.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.text.Html;

import com.dalmenia.betdroid_lib.pos.BetPlacementError;
import com.dalmenia.betdroid_lib.pos.SMSNotificationData;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Data-model of bet placement response
 */
public class BetPlacementResponse implements Serializable {

    private static final long serialVersionUID = 4622533809074658295L;

    /**
     * Outcome flag set by the caller through setResponseResult; it stays null until set.
     */
    public enum ResponseResult {
        SUCCESS,
        FAIL
    }


    private boolean isQuickBet;
    private String mResultMessage;
    //list of errors
    private List<BetPlacementError> errors = new ArrayList<BetPlacementError>();
    //list of bets
    private List<BetResponseInfo> betResponses;
    /**
     * Starts as NoError, so a response that never touches SMS notification setup reports no error.
     */
    private SMSNotificationData.SetupResult notificationResult = SMSNotificationData.SetupResult.NoError;

    private String href;
    /**
     * Pending delay in milliseconds, fixed once by parseDelay in the constructor.
     */
    public final long mPendingDelay;
    private String type;
    private String betSlipNumber;
    private ResponseResult responseResult;

    private Betting.BetSlipMode betSlipMode;
    private Double stake;
    private Double mPossibleWinnings;

    private String mCurrency;
    private SystemBetTypes mSystemType;
    private Integer mID;
    private String language;

    public BetPlacementResponse(String href, String pendingDelay, String type, String betSlipNumber) {
        this.href = href;
        this.mPendingDelay = parseDelay(pendingDelay);
        this.type = type;
        this.betSlipNumber = betSlipNumber;
        // Starts empty so addBetResponse and updateBetOdd work before any parsing.
        betResponses = new ArrayList<>();
    }

    /**
     * Reads a time-of-day text such as "00:00:02.500" as an offset from the UTC epoch, which gives
     * 2500 ms. Only results strictly between 0 and 10000 ms are kept. Null, unparsable, zero or
     * too large input, such as "00:00:12.000" giving 12000, falls back to 2000 ms.
     */
    private long parseDelay(String inputString) {
        if (inputString != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                // UTC keeps the parsed epoch date at zero, so the returned millis equal the time
                // part alone.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = sdf.parse("1970-01-01 " + inputString);
                long time = date.getTime();
                if (time > 0 && time < 10000) {
                    return time;
                }
            } catch (ParseException ignored) {
            }
        }
        return 2000;
    }

    public String getHref() {
        return href;

    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<BetPlacementError> getErrors() {
        return errors;
    }

    public void setErrors(List<BetPlacementError> errors) {
        this.errors = errors;
    }

    /**
     * Replaces the whole error list with a new one holding a single error that carries only this
     * translated message.
     */
    public void setErrorMessage(String message) {
        BetPlacementError error = new BetPlacementError();
        error.setTranslatedErrorMessage(message);
        List<BetPlacementError> errorList = new ArrayList<BetPlacementError>();
        errorList.add(error);
        setErrors(errorList);
    }

    public String getBetSlipNumber() {
        return betSlipNumber;
    }

    public void setBetSlipNumber(String betSlipNumber) {
        this.betSlipNumber = betSlipNumber;
    }

    public List<BetResponseInfo> getBetResponses() {
        return betResponses;
    }

    public void addBetResponse(BetResponseInfo betResponse) {
        betResponses.add(betResponse);
    }

    public ResponseResult getResponseResult() {
        return responseResult;
    }

    public void setResponseResult(ResponseResult responseResult) {
        this.responseResult = responseResult;
    }

    /**
     * Sets the new odds on every stored bet whose id matches, so duplicate ids all change; an
     * unknown id changes nothing.
     */
    public void updateBetOdd(long id, Double newOdd) {
        for (BetResponseInfo br : betResponses) {
            if (br.getBetId() == id) {
                br.setOdds(newOdd);
            }
        }
    }

    /**
     * Builds one BetResponseInfo per request parameter and copies the slip-wide values into this
     * object. Each bet gets the per-bet stake from info. The slip stake is multiplied by the
     * number of placed bets only in SYSTEM mode, so 2.0 across 6 bets gives 12.0; other modes keep
     * 2.0.
     */
    public void parseBetInfo(MS2BetPlacementInfo info) {
        for (MS2BetRequestInfo item : info.getParams()) {
            BetResponseInfo betResponse = new BetResponseInfo(item.getBetID());
            betResponse.setEventId(item.getEventID());
            betResponse.setGameId(item.getGameID());
            betResponse.setResultId(item.getResultID());
            betResponse.setLeagueID(item.getLeagueID());
            betResponse.setEventName(item.getEventName());
            betResponse.setMarketName(item.getMarketName());
            betResponse.setOdds(item.getOdds());
            betResponse.setOptionName(item.getOptionName());
            betResponse.setLive(item.isLive());
            betResponse.setStake(info.getStake());

            // Per-bet error lookup runs only when errors were set beforehand and the list is not
            // empty.
            if (errors != null && errors.size() != 0) {
                String tm = getTranslatedErrorMessageForBet(item.getBetID());
                if (tm != null) {
                    // Html.fromHtml strips markup so the bet stores plain text.
                    String error = Html.fromHtml(tm).toString();
                    betResponse.setErrorMessage(error);
                }
            }
            addBetResponse(betResponse);
        }
        setBetSlipMode(info.getBetPlacementMode());
        setLanguage(info.getLanguageCode());
        setID(info.getId());
        setPossibleWinnigs(info.getPossibleWinnigs());
        setSystemType(info.getSystemType());
        setCurrency(info.getCurrency());
        setQuickBet(info.isQuickBet());
        if (betSlipMode == Betting.BetSlipMode.SYSTEM) {
            // Checks the mode just stored by setBetSlipMode above, so that call must come first.
            setStake(info.getStake() * info.getNumberOfPlacedBets());
        } else {
            setStake(info.getStake());
        }
    }

    /**
     * Returns the translated message of the first error whose option id equals betId, or null. The
     * scan stops at the first error with no option id, so matches after it are never reached.
     */
    private String getTranslatedErrorMessageForBet(Long betId) {
        String s = null;
        for (BetPlacementError bpr : errors) {
            if (bpr.getOptionId() == null) {
                break;
            }
            if (bpr.getOptionId().equals(betId)) {
                s = bpr.getTranslatedErrorMessage();
                break;
            }
        }
        return s;
    }

    /**
     * @return the double bet prevention error, or null if there is none
     */
    public BetPlacementError checkForBetPrevention() {
        // Finds the first error whose type matches case-insensitively, and returns null for an
        // empty list.
        BetPlacementError e = null;

        for (BetPlacementError error : getErrors()) {
            final String errorType = error.getType();
            if (errorType != null && errorType.equalsIgnoreCase("doubleBetPrevention")) {
                e = error;
                break;
            }
        }
        return e;
    }

    /**
     * @return recommended stake value in case of max stake error
     */
    public double getStakeHintForMaxStake() {
        // -1 means no hint was found. The loop skips errors with a null type or an
        // "insufficientMoney" type, and keeps the smallest non-null hint. Hints of 50 and 20 give
        // 20.
        double tmpMaxStakeHint = -1;

        for (BetPlacementError error : getErrors()) {
            final String errorType = error.getType();
            if (errorType != null && !errorType.equalsIgnoreCase("insufficientMoney"))
                if (error.getNewStakeHint() != null) {
                    if (error.getNewStakeHint() < tmpMaxStakeHint || tmpMaxStakeHint == -1) {
                        tmpMaxStakeHint = error.getNewStakeHint();
                    }
                }
        }
        return tmpMaxStakeHint;
    }

    /**
     * Returns message for result panel or toast
     */

    public String buildMessage() {
        // Needs the mode to be set, which parseBetInfo does. Non-SINGLE modes also need at least
        // one bet response, because get(0) is read.
        String resultMessage = getResultMessage();
        switch (getBetPlacementMode()) {
            case SINGLE: { // Show only the result message
                break;
            }
            default: {
                BetResponseInfo betResponseInfo = getBetResponses().get(0);
                String eventName = betResponseInfo.getEventName();
                String optionName = betResponseInfo.getOptionName();
                //for other modes show event name and option in message
                resultMessage = eventName + "\n" + optionName + "\n" + resultMessage;
            }
        }
        return resultMessage;
    }

    /**
     * SINGLE mode gives one entry per stored error, which is empty when there are none. Every
     * other mode gives exactly one entry built by buildMessage.
     */
    public List<String> getErrorMessages() {
        List<String> result = new ArrayList<>();
        if (getBetPlacementMode() == Betting.BetSlipMode.SINGLE) {
            for (BetPlacementError error : getErrors()) {
                result.add(error.getTranslatedErrorMessage());
            }
        } else {
            result.add(buildMessage());
        }
        return result;
    }


    public Betting.BetSlipMode getBetPlacementMode() {
        return betSlipMode;
    }

    public void setBetSlipMode(Betting.BetSlipMode betSlipMode) {
        this.betSlipMode = betSlipMode;
    }

    public Double getStake() {
        return stake;
    }

    public void setStake(Double stake) {
        this.stake = stake;
    }

    public SMSNotificationData.SetupResult getNotificationResult() {
        return notificationResult;
    }

    public void setNotificationResult(SMSNotificationData.SetupResult notificationResult) {
        this.notificationResult = notificationResult;
    }

    public Integer getID() {
        return mID;
    }

    public void setID(Integer id) {
        this.mID = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String lang) {
        this.language = lang;
    }

    public Double getPossibleWinnigs() {
        return mPossibleWinnings;
    }

    public void setPossibleWinnigs(Double value) {
        mPossibleWinnings = value;
    }

    public SystemBetTypes getSystemType() {
        return mSystemType;
    }

    public void setSystemType(SystemBetTypes type) {
        mSystemType = type;
    }

    public void setResultMessage(String message) {
        mResultMessage = message;
    }

    public String getResultMessage() {
        return mResultMessage;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        this.mCurrency = currency;
    }

    public boolean isQuickBet() {
        return isQuickBet;
    }

    public void setQuickBet(boolean quickBet) {
        isQuickBet = quickBet;
    }
}
