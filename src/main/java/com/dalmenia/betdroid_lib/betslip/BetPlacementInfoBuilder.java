/*
 * Turns the current bet slip into the MS2BetPlacementInfo array that the max-stake check sends to
 * PosManager. buildBetPlacementInfosForStake reads the slip-wide settings once (language, live
 * flag, free bet, tax model, currency, mode) and computes a per-bet stake. It then calls
 * makeBetPlacementInfo once per info, and each call fills a new info and puts it in the first
 * empty array slot. In SINGLE mode only bets matching the requested sign are packed, one bet per
 * info; other modes pack the whole checked list into one info. The checkMode flag set from outside
 * is copied onto every info built.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtection;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.settings.NotificationOptions;
import com.dalmenia.betdroid_lib.util.BwinLanguage;

import java.math.BigDecimal;
import java.util.List;

/*
 * Encapsulation of building bet placement info -- MS2BetPlacementInfo object.
 */
public class BetPlacementInfoBuilder {
    private Context mContext;
    private AbstractBetSlip mBetSlip;
    /**
     * Copied into each info by makeBetPlacementInfo; the check-mode logic sets it to true before
     * building.
     */
    private boolean checkMode;

    public BetPlacementInfoBuilder(Context context, AbstractBetSlip betSlip) {
        mContext = context;
        mBetSlip = betSlip;
    }

    /* Builds the bet placement infos for the selected bet sign.
     */
    @SuppressLint("Assert")
    protected MS2BetPlacementInfo[] buildBetPlacementInfosForStake(String betSign, BigDecimal stakeToCheck,
                                                                  NotificationOptions notificationOptions) {
        final String lang = BwinLanguage.getLanguagePrefix();
        BetProtection betProtection = mBetSlip.getBetProtection();
        boolean isBetLive = mBetSlip.isLive();
        boolean isFreeBetPlacement = mBetSlip.hasFreebet();
        // Tax on winnings applies only when PosManager says the user tax is shown; otherwise no
        // taxation model is used.
        int taxationModel = Betting.TaxationModel.NO.index;
        if (PosManager.instance().isShowUserTax()) {
            taxationModel = Betting.TaxationModel.ON_WINNINGS.index;
        }
        List<Bet> betList;
        String currency = BetdroidApplication.instance().getUserData().getBalance().getCurrency();

        Betting.BetSlipMode mode = mBetSlip.getBetSlipMode();
        betList = mBetSlip.getCurrentCheckedBets();
        int amount = 0;

        // Sets the array size: one slot per checked bet in SINGLE mode (3 checked bets give 3
        // slots even if only one matches betSign), and a single slot in any other mode.
        if (mode == Betting.BetSlipMode.SINGLE) {
            amount = betList.size();
        }
        else {
            amount = 1;
        }
        MS2BetPlacementInfo[] betPlacementInfos = new MS2BetPlacementInfo[amount];

        // Single stake
        Double totalStake = mBetSlip.calculateTotalStake();
        // Even split of the total, for example 10.0 over 4 placed bets gives 2.5. A slip with no
        // placed bets (a system slip whose selections give no system type) gets 0. The Double-based
        // BigDecimal carries binary fraction digits.
        Double singleStake = mBetSlip.getNumberOfPlacedBets() == 0 ? 0d : totalStake / mBetSlip.getNumberOfPlacedBets();
        BigDecimal stake = new BigDecimal(singleStake);

        boolean isQuickBetPlacement = mBetSlip instanceof QuickBetSlip ? true : false;
        if (mode == Betting.BetSlipMode.SINGLE) {
            for (Bet bet : betList) {
                // Signature matching ignores case, and each matching bet gets its own info.
                if (bet.getResultSignature().equalsIgnoreCase(betSign)) {
                    int indexBet = betList.indexOf(bet);

                    BigDecimal stakeForBet = stake;

                    // A one-element view of the list, so the info carries only this bet.
                    List<Bet> betListForBet = betList.subList(indexBet, indexBet + 1);

                    boolean isSingleBetLive = betList.get(indexBet).isLive();
                    // Any odds change is accepted for these infos; the combined branch uses the
                    // same fixed flags.
                    boolean isAcceptAnyOdds = true;
                    boolean isAcceptHigherOdds = false;
                    makeBetPlacementInfo(betPlacementInfos, stakeForBet, currency, mode, isAcceptAnyOdds, isAcceptHigherOdds,
                            notificationOptions, isSingleBetLive, taxationModel, lang, betListForBet,
                            isFreeBetPlacement, isQuickBetPlacement, betProtection);
                }
            }
        } else {
            boolean isAcceptAnyOdds = true;
            boolean isAcceptHigherOdds = false;
            // Combined and system modes send every checked bet in one info, with the slip's
            // overall live flag instead of a per-bet one.
            makeBetPlacementInfo(betPlacementInfos, stake, currency, mode, isAcceptAnyOdds, isAcceptHigherOdds, notificationOptions,
                    isBetLive, taxationModel, lang, betList,
                    isFreeBetPlacement, isQuickBetPlacement, betProtection);
        }
        return betPlacementInfos;
    }

    /**
     * Fills one info from the given values plus slip-wide data (placed-bet count, system type,
     * free bet, protector) and this builder's checkMode; each call draws the next id from Prefs.
     */
    private void makeBetPlacementInfo(MS2BetPlacementInfo[] betPlacementInfos, BigDecimal stake, String currency, Betting.BetSlipMode mode,
                                      boolean isAcceptAnyOdds, boolean isAcceptHigherOdds,
                                      NotificationOptions notificationOptions, boolean isBetLive,
                                      int taxationModel, String lang, List<Bet> betList, boolean isFreeBetPlacement,
                                      boolean isQuickBetPlacement, BetProtection betProtection) {
        // Bet placement info
        MS2BetPlacementInfo betPlacementInfo = new MS2BetPlacementInfo(Prefs.getNextBetplacementInfoId(mContext));
        betPlacementInfo.setStake(stake);
        betPlacementInfo.setCurrency(currency);
        betPlacementInfo.setBetslipMode(mode);
        betPlacementInfo.setAcceptAnyOdds(isAcceptAnyOdds);
        betPlacementInfo.setAcceptHigherOdds(isAcceptHigherOdds);
        betPlacementInfo.setNotificationOptions(notificationOptions);
        betPlacementInfo.setLive(isBetLive);
        betPlacementInfo.setTaxationModel(taxationModel);
        betPlacementInfo.setLanguageCode(lang);
        betPlacementInfo.addParams(betList);
        betPlacementInfo.setNumberOfPlacedBets(mBetSlip.getNumberOfPlacedBets());
        betPlacementInfo.setSystemType(mBetSlip.mSystemBetType);
        betPlacementInfo.setCheckMode(checkMode);
        betPlacementInfo.setQuickBet(isQuickBetPlacement);
        // The slip's free bet is attached only when the slip reports having one.
        if (isFreeBetPlacement) {
            betPlacementInfo.setFreeBet(mBetSlip.getFreeBet());
        }

        // A protector is attached only when the feature is enabled for this user and slip and one
        // has been accepted; the enabled check runs first.
        if (isBetProtectorEnabled() && betProtection.hasAcceptedProtector()) {
            betPlacementInfo.setProtector(betProtection.getAcceptedProtector());
        }

        // Writes the first free slot, so each matching single bet keeps its own slot. Remaining
        // slots stay null.
        for (int i = 0; i < betPlacementInfos.length; i++) {
            if (betPlacementInfos[i] == null) {
                betPlacementInfos[i] = betPlacementInfo;
                break;
            }
        }
    }
    /**
     * Returns true only when all four conditions hold: the brand enables the protector, the user
     * is logged in, the user's data enables it, and the slip is in bet protector mode.
     */
    public boolean isBetProtectorEnabled(){
        boolean enabled = false;
        BetdroidApplication application = BetdroidApplication.instance();
        if (application.getBrandConfig().isProtektorEnabled()) {
            if (Authorize.instance().isLoggedIn()) {
                Userdata userdata = application.getUserData();
                if (userdata.isBetProtectorEnabled() && mBetSlip.isBetProtectorMode()) {
                    enabled = true;
                }
            }
        }
        return enabled;
    }

    public boolean isCheckMode() {
        return checkMode;
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }
}
