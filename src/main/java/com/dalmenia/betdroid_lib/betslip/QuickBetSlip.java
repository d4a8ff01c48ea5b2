/*
 * Holds a single bet, taken from the application's last game result when the slip is created. The
 * slip type follows that bet's live flag, and the live and main getters return either the
 * one-element list or a shared empty list to match. Operations tied to several bets or to changing
 * the set return constants or do nothing. isValid checks free-bet, lock and notification state.
 */
package com.dalmenia.betdroid_lib.betslip;

import com.dalmenia.betdroid_lib.BetdroidApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuickBetSlip extends AbstractBetSlip {

    /**
     * Sized for the single wrapper added in the constructor; getBets and getAllBets hand out this
     * same list.
     */
    private List<BetWrapper> mBets = Collections.synchronizedList(new ArrayList<BetWrapper>(1));
    /**
     * Returned for whichever of live or main the single bet does not belong to.
     */
    private List<BetWrapper> mEmptyBets = new ArrayList<>();

    /**
     * Needs the application's last game result, since its live flag is read at once and a null
     * result throws there. Both the current and base placement states start as PLACE_BET.
     */
    public QuickBetSlip(final BetdroidApplication application) {
        super(application);
        final Bet lastBet = application.getLastGameResult();
        mBetSlipType = lastBet.isLive() ? Betting.BetSlipType.LIVE : Betting.BetSlipType.MAIN;
        mBetplacementState = mBaseBetplacementState = Betting.BetplacementState.PLACE_BET;
        final BetWrapper betWrapper = prepareBet(lastBet);
        mBets.add(betWrapper);
    }

    @Override
    public void resetDeleteStates() {
        //noop
    }

    /**
     * Fails if free-bet mode is on without a free bet, or if any bet is locked or carries an
     * EVENT_FINISHED or EVENT_LOCKED notification. It also fails if the slip itself is locked or a
     * wrong-stake notification exists; otherwise it returns true.
     */
    @Override
    public boolean isValid() {
        boolean result = true;
        if (isFreebetModeOn() && !hasFreebet()) {
            return false;
        } else {
            for (Bet b : mBets) {
                BetWrapper bw = (BetWrapper) b;
                if (bw.isLocked()
                        || bw.containsNotification(BetNotification.NotificationType.EVENT_FINISHED)
                        || bw.containsNotification(BetNotification.NotificationType.EVENT_LOCKED)
                        ) {
                    return false;
                }
            }
        }
        if (isLocked() || getWrongStakeValueNotification() != null) {
            result = false;
        }
        return result;
    }

    @Override
    public List<BetWrapper> getAllBets() {
        return mBets;
    }

    @Override
    public boolean remove(final Bet bet) {
        return false;
    }

    @Override
    public int getCurrentListIndex() {
        return 0;
    }

    @Override
    public int getCurrentSystemIndex() {
        return -1;
    }

    @Override
    public void checkInitialMode(final Betting.BetSlipMode initialMode) {
        //nothing to do
    }

    @Override
    public boolean hasCustomBetStake() {
        return false;
    }

    @Override
    public List<Bet> getCurrentCheckedBets() {
        return getCheckedBets(mBets);
    }

    /**
     * Includes each wrapper by its live flag alone; no checked state is consulted here.
     */
    @Override
    public List<Bet> getCheckedLiveBets() {
        List<Bet> resultList = new ArrayList<>();
        for (BetWrapper wrapper : mBets) {
            if (wrapper.isLive()) {
                resultList.add(wrapper);
            }
        }
        return resultList;
    }

    @Override
    public List<Bet> getCheckedMainBets() {
        List<Bet> resultList = new ArrayList<>();
        for (BetWrapper wrapper : mBets) {
            if (!wrapper.isLive()) {
                resultList.add(wrapper);
            }
        }
        return resultList;
    }

    @Override
    public List<Bet> getCheckedAllBets() {
        return new ArrayList<>(mBets);
    }

    /**
     * Fixed at 1, matching the single bet.
     */
    @Override
    public int getBetsNumber() {
        return 1;
    }

    /**
     * Reads the first bet's live flag: a live bet makes this return mBets and getMainBets the
     * empty list, and a main bet does the reverse.
     */
    @Override
    public List<BetWrapper> getLiveBets() {
        return mBets.get(0).isLive() ? mBets : mEmptyBets;
    }

    @Override
    public List<BetWrapper> getMainBets() {
        return mBets.get(0).isLive() ? mEmptyBets : mBets;
    }

    @Override
    public void updateBetSlip() {
        //noop
    }

    @Override
    public boolean isMainStakeDefined() {
        return true;
    }

    @Override
    public void notifyBroadcastAboutBetslipChanges(){
        //noop
    }

    /**
     * Callers receive null, not an empty array.
     */
    @Override
    public SystemBetTypes[] getSystemBetTypes() {
        return null;
    }

    /**
     * Ignores both arguments and returns the single bet, just as indexOf answers 0 for any id.
     */
    public Bet getBetByID(final Long id, final boolean isLive) {
        return mBets.get(0);
    }

    @Override
    public int indexOf(final Long id, final boolean isLive) {
        return 0;
    }

    @Override
    public List<BetWrapper> getBets() {
        return mBets;
    }

}
