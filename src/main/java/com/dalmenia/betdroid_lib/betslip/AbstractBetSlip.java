/*
 * Base bet slip that keeps the slip mode (single, multi or system), the live or main type, one
 * default stake per mode, an optional free bet and the bet-protection state. From these it derives
 * totals, winnings and validation notifications. Nearly every derived value starts from
 * getCurrentCheckedBets(), which subclasses supply, and many methods cast those bets to
 * BetWrapper, so subclasses must return wrappers. Stakes are read and written through getStake and
 * setStake. These pick the current mode's default, or the free bet amount while a free bet is set.
 * setStake, and the mode and type setters when the value changes, call
 * notifyBroadcastAboutBetslipChanges so listeners can refresh.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.BetNotification.NotificationType;
import com.dalmenia.betdroid_lib.betslip.Betting.BetSelectionState;
import com.dalmenia.betdroid_lib.betslip.Betting.BetSlipMode;
import com.dalmenia.betdroid_lib.betslip.Betting.BetSlipType;
import com.dalmenia.betdroid_lib.betslip.Betting.BetplacementState;
import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtection;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.login.AuthorizeData;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.settings.Constants;
import com.dalmenia.betdroid_lib.settings.SettingsEnums.OddsChangesAcceptance;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.settings.stakes.StakeHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class AbstractBetSlip {

    protected BetplacementState mBetplacementState;
    protected BetplacementState mBaseBetplacementState;

    protected BetProtection mBetProtection;

    protected BetdroidApplication mApplication;

    protected FreeBet freeBet;
    /**
     * Kept apart from freeBet: the stake, total and winnings code here tests only whether freeBet
     * is non-null, never this flag.
     */
    protected boolean isFreebetModeOn;

    protected SystemBetTypes mSystemBetType;

    protected Betting.BetSlipMode mBetSlipMode;
    protected Betting.BetSlipType mBetSlipType;

    protected BettingSettings mBettingSettings;
    /**
     * One default stake per mode; getStake and setStake choose among them by mBetSlipMode, and
     * resetDefaultStakesValues sets all three to the user's default stake.
     */
    private double mDefaultSingleStake;
    private double mDefaultMultiStake;
    private double mDefaultSystemStake;

    /**
     * Settings must exist before resetDefaultStakesValues runs, because it reads the user's
     * default stake from them. A new slip starts in SINGLE mode, LIVE type and with system type
     * NONE.
     */
    protected AbstractBetSlip(BetdroidApplication application) {
        mApplication = application;
        mBettingSettings = new BettingSettings(mApplication.getApplicationContext());
        mBetProtection = new BetProtection();
        mSystemBetType = SystemBetTypes.NONE;
        mBetSlipMode = BetSlipMode.SINGLE;
        mBetSlipType = BetSlipType.LIVE;
        resetDefaultStakesValues();
    }

    public abstract List<BetWrapper> getBets();

    public abstract List<BetWrapper> getLiveBets();

    public abstract List<BetWrapper> getMainBets();

    public abstract List<BetWrapper> getAllBets();

    public abstract int indexOf(Long betId, boolean isLive);

    public abstract List<Bet> getCheckedLiveBets();

    public abstract List<Bet> getCheckedMainBets();

    public abstract List<Bet> getCheckedAllBets();

    public abstract Bet getBetByID(Long id, boolean isLive);

    /**
     * The base class builds locking, odds, stake and notification checks on this list and casts
     * its elements to BetWrapper.
     */
    public abstract List<Bet> getCurrentCheckedBets();

    public abstract boolean hasCustomBetStake();

    public abstract void updateBetSlip();

    public abstract int getBetsNumber();

    public abstract void checkInitialMode(Betting.BetSlipMode betSlipMode);

    public abstract boolean remove(Bet betID);

    public abstract boolean isValid();

    public abstract void resetDeleteStates();

    public abstract void notifyBroadcastAboutBetslipChanges();
    
    public abstract SystemBetTypes[] getSystemBetTypes();

    public abstract boolean isMainStakeDefined();

    public abstract int getCurrentListIndex();

    public abstract int getCurrentSystemIndex();

    public double getDefaultSingleStake() {
        return mDefaultSingleStake;
    }

    public void setDefaultSingleStake(double stake) {
        mDefaultSingleStake = stake;
    }

    public double getDefaultMultiStake() {
        return mDefaultMultiStake;
    }

    public void setDefaultMultiStake(double stake) {
        mDefaultMultiStake = stake;
    }

    public double getDefaultSystemStake() {
        return mDefaultSystemStake;
    }

    public void setDefaultSystemStake(double stake) {
        mDefaultSystemStake = stake;
    }

    /**
     * Declared final, so a subclass cannot override it, and the constructor's call cannot run
     * subclass code before the subclass fields are set.
     */
    final void resetDefaultStakesValues() {
        final double defaultStake = mBettingSettings.getUserStakes().getDefaultStake();
        setDefaultSingleStake(defaultStake);
        setDefaultMultiStake(defaultStake);
        setDefaultSystemStake(defaultStake);
    }

    public boolean isLive() {
        return mBetSlipType == BetSlipType.LIVE;
    }

    /**
     * Reuses the object if it is already a wrapper and wraps it otherwise, then marks it checked.
     * Offline bets are locked.
     */
    protected final BetWrapper prepareBet(Bet bet) {
        BetWrapper betWrapper = bet instanceof BetWrapper ? (BetWrapper) bet : new BetWrapper(bet);

        betWrapper.setSelectionState(BetSelectionState.CHECKED);
        betWrapper.setLockedSelectionState(bet.isOnline() ? BetSelectionState.UNLOCKED : BetSelectionState.LOCKED);

        // A new bet follows the shared stake only when no bet has a custom stake and all checked
        // stakes equal getStake(); otherwise it gets the user's default stake. Example in SINGLE
        // mode: checked stakes 5 and 5 with single default 5 give the new bet 5, but if one
        // checked stake is 7 it gets the user default.
        double stake = !hasCustomBetStake() && isAllStakesEquals() ? getDefaultSingleStake()
                : mBettingSettings.getUserStakes().getDefaultStake();
        bet.setBetStake(stake);
        bet.setCustomStake(false);

        return betWrapper;
    }

    public BettingSettings getBettingSettings() {
        return mBettingSettings;
    }

    public BetplacementState getBetplacementState() {
        return mBetplacementState;
    }

    public void setBetplacementState(BetplacementState betplacementState) {
        mBetplacementState = betplacementState;
    }

    public BetplacementState getBaseBetplacementState() {
        return mBaseBetplacementState;
    }

    public void setBaseBetplacementState(BetplacementState baseBetplacementState) {
        mBaseBetplacementState = baseBetplacementState;
    }

    /**
     * True as soon as any checked bet is locked; with no checked bets it is false.
     */
    public boolean isLocked() {
        boolean isLocked = false;

        List<Bet> checkedBets = getCurrentCheckedBets();
        for (Bet bet : checkedBets) {
            final BetWrapper betWrapper = (BetWrapper) bet;
            if (betWrapper.isLocked()) {
                isLocked = true;
                break;
            }
        }

        return isLocked;
    }

    public int getLockedCount() {
        int count = 0;

        List<Bet> checkedBets = getCurrentCheckedBets();
        for (Bet bet : checkedBets) {
            final BetWrapper betWrapper = (BetWrapper) bet;
            if (betWrapper.isLocked()) {
                count++;
            }
        }

        return count;
    }

    /**
     * A non-zero direction from isOddChanged marks a change. ACCEPT_ANY ignores every change, and
     * ACCEPT_HIGHER ignores only direction -1. Example under ACCEPT_HIGHER: bets with directions
     * -1 and 0 give false, but one bet with +1 gives true.
     */
    public boolean isOddsChanged() {
        boolean isOddsChanged = false;

        final OddsChangesAcceptance acceptance = mBettingSettings.getOddsChangesAcceptance();
        final boolean isAcceptAnyOdds = acceptance == OddsChangesAcceptance.ACCEPT_ANY;
        final boolean isAcceptHigherOdds = acceptance == OddsChangesAcceptance.ACCEPT_HIGHER;

        List<Bet> checkedBets = getCurrentCheckedBets();
        for (Bet bet : checkedBets) {
            final BetWrapper betWrapper = (BetWrapper) bet;
            int oddChangeDirection = betWrapper.isOddChanged();
            // a change counts unless the acceptance setting covers it
            if (oddChangeDirection != 0 && !isAcceptAnyOdds
                    && !(isAcceptHigherOdds && oddChangeDirection == -1)) {
                isOddsChanged = true;
                break;
            }
        }

        return isOddsChanged;
    }

    public boolean hasCheckedLiveBet() {
        boolean hasLive = false;

        List<Bet> checkedBets = getCurrentCheckedBets();
        for (Bet bet : checkedBets) {
            if (bet.isLive()) {
                hasLive = true;
                break;
            }
        }

        return hasLive;
    }

    public boolean isSingleMode() {
        return mBetSlipMode == BetSlipMode.SINGLE;
    }

    /**
     * Only bets that are both locked and checked are switched to UNCHECKED; others keep their
     * state.
     */
    public void uncheckLockedItems() {
        List<Bet> checkedBets = getCurrentCheckedBets();
        for (Bet bet : checkedBets) {
            final BetWrapper betWrapper = (BetWrapper) bet;
            if (betWrapper.isLocked() && betWrapper.isChecked()) {
                betWrapper.setSelectionState(BetSelectionState.UNCHECKED);
            }
        }
    }

    /**
     * Applies to every checked bet, locked or not, and removes only the ODDS_CHANGED notification.
     */
    public void acceptOddsChanges() {
        List<Bet> checkedBets = getCurrentCheckedBets();
        for (Bet bet : checkedBets) {
            final BetWrapper betWrapper = (BetWrapper) bet;
            betWrapper.acceptOdds();
            betWrapper.removeNotification(NotificationType.ODDS_CHANGED);
        }
    }

    /**
     * Any state other than UNCHECKED counts as checked. Returns a new list in the input order, so
     * callers can change selection states while iterating it.
     */
    protected List<Bet> getCheckedBets(List<BetWrapper> list) {
        List<Bet> checkedBets = new LinkedList<Bet>();
        for (BetWrapper item : list) {
            if (item.getSelectionState() != BetSelectionState.UNCHECKED) {
                checkedBets.add(item);
            }
        }

        return checkedBets;
    }

    public FreeBet getFreeBet() {
        return freeBet;
    }

    public void setFreeBet(FreeBet freeBet) {
        this.freeBet = freeBet;
    }

    public boolean hasFreebet() {
        return freeBet != null;
    }

    public boolean isFreebetModeOn() {
        return isFreebetModeOn;
    }

    public void setFreebetMode(boolean isFreebetModeOn) {
        this.isFreebetModeOn = isFreebetModeOn;
    }

    /**
     * Tax is gross winnings times the global taxation rate, and net is gross minus tax. Example:
     * gross 100 at rate 0.05 gives tax 5 and net 95.
     */
    public Double getTaxContribution() {
        return getGrossPossibleWinnings() * SettingsManager.getStakeTaxationRate();
    }

    public Double getGrossPossibleWinnings() {
        return getPossibleWinnings();
    }

    public Double getNetPossibleWinnings() {
        return getGrossPossibleWinnings() - getTaxContribution();
    }
    
    /**
     * Passes the checked bets, mode, system type, current stake (the free bet amount if one is
     * set) and whether a free bet exists to BetslipCalculator.
     */
    public Double getPossibleWinnings() {
        return BetslipCalculator.getPossibleWinnings(getCurrentCheckedBets(), mBetSlipMode, mSystemBetType,
                getStake(), hasFreebet());
    }

    public Betting.BetSlipMode getBetSlipMode() {
        return mBetSlipMode;
    }

    public Betting.BetSlipType getBetSlipType() {
        return mBetSlipType;
    }

    /**
     * Uses the global minimum whatever the mode. A stake below it is raised to it and no longer
     * counts as custom; equal or higher stakes are left alone. Example: minimum 1 and stake 0.5
     * become 1.
     */
    public void checkMinimumStake(Bet bet) {
        final double minStake = SettingsManager.getCurrentMinStake();
        Double stake = bet.getBetStake();
        if (stake < minStake) {
            stake = minStake;
            bet.setBetStake(stake);
            bet.setCustomStake(false);
        }
    }

    public double getMinimumStake() {
        return getCurrentMinStakeByMode();
    }

    /**
     * True only when there is at least one checked bet, every stake equals the first by
     * Double.equals, and that value also equals getStake(). Example: stakes 2, 2, 2 with current
     * stake 2 give true, but with current stake 3 give false. An empty list gives false.
     */
    public boolean isAllStakesEquals() {
        final List<Bet> checkedBets = getCurrentCheckedBets();
        if (!checkedBets.isEmpty()) { // should be at least one stake, drops error
                                      // otherwise
            Double firstStake = checkedBets.get(0).getBetStake();

            for (Bet bet : checkedBets) {
                if (!bet.getBetStake().equals(firstStake)) {
                    return false;
                }
            }
            return firstStake.doubleValue() == getStake();
        }
        return false;
    }

    public double getMinimumStakeForCustomStake() {
        return getCurrentMinStakeByMode();
    }

    /**
     * SYSTEM mode uses a fixed constant minimum; every other mode uses the global current minimum.
     */
    public final double getCurrentMinStakeByMode() {
        switch (mBetSlipMode) {
        case SYSTEM:
            return Constants.MIN_STAKE_SYSTEM;
        default:
            return SettingsManager.getCurrentMinStake();
        }
    }

    /**
     * A free bet amount overrides every mode. Otherwise SYSTEM derives the total from the system
     * type and the shared stake, SINGLE lets the calculator work from each checked bet's own
     * stake, and MULTI uses the shared stake once.
     */
    public final Double calculateTotalStake() {
        final Double totalStake;

        if (hasFreebet()) {
            totalStake = freeBet.getAmount();
        } else {
            switch (mBetSlipMode) {
            case SYSTEM:
                totalStake = BetslipCalculator.getTotalStakeSystem(mSystemBetType, getStake());
                break;
            case SINGLE:
                totalStake = BetslipCalculator.getTotalStakeSingle(getCurrentCheckedBets());
                break;
            case MULTI:
                totalStake = getStake();
                break;
            default:
                totalStake = 0d;
                break;
            }
        }

        return totalStake;
    }

    /**
     * SYSTEM reports the bet count of the chosen system type; SINGLE and MULTI both report 1,
     * however many bets are checked.
     */
    public int getNumberOfPlacedBets() {
        switch (mBetSlipMode) {
        case SYSTEM:
            return mSystemBetType.betsCount;
        case SINGLE:
        case MULTI:
            return 1;
        default:
            return 0;
        }
    }

    /**
     * In SYSTEM mode only the new bet and the system type are checked; the given list matters only
     * in SINGLE and MULTI.
     */
    public boolean hasMinimumComboError(Bet newBet, List<Bet> bets) {
        switch (mBetSlipMode) {
        case SYSTEM:
            return BetslipCalculator.hasMinimumComboErrorSystem(newBet, mSystemBetType);
        case SINGLE:
        case MULTI:
            return BetslipCalculator.hasMinimumComboError(newBet, bets);
        default:
            return false;
        }
    }

    public Double getTotalOdds() {
        return BetslipCalculator.getTotalOdds(getCurrentCheckedBets(), mBetSlipMode);
    }

    /**
     * Linear search comparing primitive long ids; returns -1 when no bet matches.
     */
    public final int indexOfBet(long betID, List<BetWrapper> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().longValue() == betID) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares ids with Long.equals and returns null when nothing matches.
     */
    public final Bet getBetByID(Long id, List<BetWrapper> list) {
        BetWrapper found = null;
        for (BetWrapper bet : list) {
            if (bet.getId().equals(id)) {
                found = bet;
                break;
            }
        }

        return found;
    }

    /**
     * Neither parameter is read; the list holds at most the wrong-stake notification and is empty
     * when stakes are valid.
     */
    public ArrayList<BetNotification> getGeneralNotifications(Context appContext, boolean betProtectionHasFreebet) {
        final ArrayList<BetNotification> list = new ArrayList<BetNotification>();     
        
        BetNotification wrongStakeValueNotification = getWrongStakeValueNotification(); 
        if(wrongStakeValueNotification != null) {
            list.add(wrongStakeValueNotification);
        }

        return list;
    }

    /**
     * The required total is the mode minimum times getBetsNumber(), raised to the global minimum
     * when it is non-zero but lower. Example: mode minimum 0.5 and 3 bets give 1.5, raised to 2 if
     * the global minimum is 2; a total stake of 1.8 then yields the total-stake error showing 2.
     * With no bets the requirement stays 0.
     */
    public BetNotification getMinStakeNotification() {

        final Double totalStake = calculateTotalStake();
        final Double minStake = SettingsManager.getCurrentMinStake();
        final Double currentModeMinStake = getCurrentMinStakeByMode();

        Double minTotalStake = currentModeMinStake * getBetsNumber();
        if (minTotalStake != 0 && minTotalStake < minStake) {
            minTotalStake = minStake;
        }

        BetNotification betNotification = null;
        if (minTotalStake > totalStake) {          
            betNotification = createMinStakeNotification(minTotalStake,
                    R.string.bslip_error_min_stake); 
        }
        else if (mBetSlipMode == BetSlipMode.SINGLE) {   
            
            if (!isAllStakesCorrect(currentModeMinStake)) { 
               betNotification = createMinStakeNotification(currentModeMinStake,
                        R.string.bslip_error_min_per_stake);
            }
        }

        return betNotification;
    }

    /**
     * In SYSTEM mode the total is divided by getBetsNumber() so that a per-bet value is validated.
     * In SINGLE mode each checked bet's stake is validated on its own and the first invalid one
     * produces the error. Other modes validate the total as is.
     */
    public BetNotification getWrongStakeValueNotification() {
        Double checkedStake = calculateTotalStake();
        BetNotification notification = null;
        if(mBetSlipMode == BetSlipMode.SYSTEM) {
            checkedStake = checkedStake / getBetsNumber();
        }
        StakeHelper helper = new StakeHelper(this, mBettingSettings.getUserCurrency());          
        if(mBetSlipMode == BetSlipMode.SINGLE) {
        // do not need to check total stake for single             
            for(Bet bet : getCurrentCheckedBets()) {
                if(!helper.isStakeValueValid(bet.getBetStake(), false, false)) {
                    notification = new BetNotification(NotificationType.GENERAL_ERROR, helper.getErrorMessage());
                    break;
                }
            }
        } else {            
            if(!helper.isStakeValueValid(checkedStake, false, false)) {
                notification = new BetNotification(NotificationType.GENERAL_ERROR, helper.getErrorMessage());
            }
        } 
        return notification;
    }
    
    /**
     * The resource string receives the formatted amount first and the user's currency second.
     */
    private BetNotification createMinStakeNotification(Double minStake, int resStringId) {
        String currentCurrency = mBettingSettings.getUserCurrency();
        String minStakeString = UiHelper.DOUBLE_HALF_FORMATTER.format(minStake);
        String message = String.format(mApplication.getString(resStringId), minStakeString,
                currentCurrency);
        return new BetNotification(NotificationType.GENERAL_ERROR, message);
    }

    /**
     * True when no checked bet's stake is below the given value, including when there are no
     * checked bets.
     */
    public boolean isAllStakesCorrect(Double minStakeValue) {
        boolean isCorrectStake = true;

        List<Bet> checkedBets = getCurrentCheckedBets();
        for (Bet bet : checkedBets) {
            if (bet.getBetStake().compareTo(minStakeValue) < 0) {
                isCorrectStake = false;
                break;
            }
        }

        return isCorrectStake;
    }

    /**
     * -1 means no error and leads to a null result. In SYSTEM mode the not-enough check wins over
     * the overkill check.
     */
    public BetNotification getErrorNotification() {
        BetSlipMode currentMode = mBetSlipMode;

        final int checkedBetsNumber = getCurrentCheckedBets().size();

        int message = -1;

        switch (currentMode) {
        case SYSTEM:
            if (!BetSlipMode.SYSTEM.isEnoughBets(checkedBetsNumber)) {
                message = R.string.bslip_error_system_not_enough;
            } else if (!BetSlipMode.SYSTEM.isNotOverkill(checkedBetsNumber)) {
                message = R.string.bslip_error_system_overkill;
            }

            break;
        case SINGLE:
            if (!BetSlipMode.SINGLE.isEnoughBets(checkedBetsNumber)) {
                message = R.string.bslip_error_single_not_enough;
            }

            break;
        case MULTI:
            if (!BetSlipMode.MULTI.isEnoughBets(checkedBetsNumber)) {
                message = R.string.bslip_error_multi_not_enough;
            }

            break;
        default:
            break;
        }

        if (message == -1) {
            return null;
        }

        return new BetNotification(NotificationType.GENERAL_ERROR, mApplication.getString(message));
    }

    /**
     * Bet protection applies only to MAIN slips in MULTI mode without a free bet.
     */
    public boolean isBetProtectorMode() {
        return mBetSlipMode == BetSlipMode.MULTI && mBetSlipType == BetSlipType.MAIN && !hasFreebet();
    }

    public BetProtection getBetProtection() {
        return mBetProtection;
    }

    public void setBetProtection(BetProtection betProtection) {
        this.mBetProtection = betProtection;
    }

    /**
     * In SINGLE mode every checked bet is also set to the new stake and no longer counts as
     * custom; in other modes only the mode default changes. Listeners are notified on every call,
     * even when the value is unchanged.
     */
    public final void setStake(double stake) {
        switch (mBetSlipMode) {
        case SYSTEM:
            setDefaultSystemStake(stake);
            break;
        case SINGLE:
            setDefaultSingleStake(stake);
            final List<Bet> checkedBets = getCurrentCheckedBets();
            for (Bet bet : checkedBets) {
                bet.setBetStake(stake);
                bet.setCustomStake(false);
            }
            break;
        case MULTI:
            setDefaultMultiStake(stake);
            break;
        default:
            break;
        }
        notifyBroadcastAboutBetslipChanges();
    }

    /**
     * While a free bet is set its amount is returned in every mode, so values stored by setStake
     * are hidden until the free bet is cleared.
     */
    public final double getStake() {
        final double returnedStake;

        if (hasFreebet()) {
            final double freeBetAmount = freeBet.getAmount();
            returnedStake = freeBetAmount;
        } else {
            switch (mBetSlipMode) {
            case SYSTEM:
                returnedStake = getDefaultSystemStake();
                break;
            case SINGLE:
                returnedStake = getDefaultSingleStake();
                break;
            case MULTI:
                returnedStake = getDefaultMultiStake();
                break;
            default:
                // The user's default stake is the fallback for any mode outside the three handled.
                returnedStake = mBettingSettings.getUserStakes().getDefaultStake();
                break;
            }
        }

        return returnedStake;
    }

    /**
     * Listeners are notified only when the type actually changes.
     */
    public void setBetSlipType(BetSlipType betSlipTypeInput) {
        if (mBetSlipType != betSlipTypeInput) {
            mBetSlipType = betSlipTypeInput;
            notifyBroadcastAboutBetslipChanges();
        }
    }

    /**
     * Listeners are notified only when the mode actually changes.
     */
    public void setBetSlipMode(BetSlipMode betSlipModeInput) {
        if (mBetSlipMode != betSlipModeInput) {
            mBetSlipMode = betSlipModeInput;
            notifyBroadcastAboutBetslipChanges();
        }

    }

    /**
     * The response data is not read; the accepted protector is cleared only for offline logins.
     */
    public void onLoggedIn(AuthorizeData mResponseData, boolean offlineMode) {
        if(offlineMode) {
            getBetProtection().clearAcceptedProtector(); 
        }
        
    }

    /**
     * Clears the accepted bet protector when the customer logs out.
     */
    public void onLogout() {
        getBetProtection().clearAcceptedProtector(); 
    }

    public SystemBetTypes getSystemBetType() {
        return mSystemBetType;
    }
}
