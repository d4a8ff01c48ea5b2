/*
 * Drives the regular, non-quick-bet slip on top of BetPlacementLogic. The constructor applies a
 * stake and a mode passed once through the fragment arguments. The overrides write type, mode and
 * system-type changes into mBetSlip and then call onDataChanged, which shows the empty-slip
 * fragment instead of refreshing when no bets remain. Resume, mode changes and refresh start and
 * stop also report to CapptainSdkTracker.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;

public class BetSlipLogic extends BetPlacementLogic {

    public BetSlipLogic(
            final BetPlacementFragment fragment,
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState,
            final View rootView,
            final AbstractBetSlip betSlip) {

        super(fragment, inflater, container, savedInstanceState, rootView, betSlip);

        // Stays null when no mode argument was passed, and checkInitialMode is then called with
        // null.
        Betting.BetSlipMode betslipMode = null;

        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            if (arguments.containsKey("initial_stake_value_arg")) {
                double initialStake = arguments.getDouble("initial_stake_value_arg");
                betSlip.setStake(initialStake);
                // The key is removed after use, so another construction from the same fragment
                // arguments does not apply the stake again.
                arguments.remove("initial_stake_value_arg");
            }

            if (arguments.containsKey("initial_mode_arg")) {
                int modeArgumentValue = arguments.getInt("initial_mode_arg");
                // The int is an ordinal into BetSlipMode.values(), so a value outside 0 to
                // length-1 throws ArrayIndexOutOfBoundsException.
                betslipMode = Betting.BetSlipMode.values()[modeArgumentValue];
                // Removed for the same reason as the stake key: the mode is applied only once.
                arguments.remove("initial_mode_arg");
            }
        }

        // Runs after both arguments are read, so checkInitialMode sees the requested mode or null.
        mBetSlip.checkInitialMode(betslipMode);
        mBetSlip.resetDeleteStates();
    }

    @Override
    protected boolean isQuickBet() {
        return false;
    }

    @Override
    public void changeType(Betting.BetSlipType betSlipType) {
        mBetSlip.setBetSlipType(betSlipType);
        onDataChanged();
    }


    @Override
    public void changeMode(Betting.BetSlipMode mode) {
        mBetSlip.setBetSlipMode(mode);
        CapptainSdkTracker.handleBetslipActivityStart(mHomeActivity, mode, mBetSlip.getAllBets().size());
        onDataChanged();
    }

    @Override
    public boolean isShowConfirmation() {
        return mBetSlip.getBettingSettings().isShowConfirmationPage();
    }

    /**
     * Assumes mBetSlip is a LocalBetSlip; any other AbstractBetSlip makes the cast throw
     * ClassCastException, as in onPlaceBetClick and onDataChanged.
     */
    @Override
    public void changeSystemBetType(SystemBetTypes systemBetType) {
        ((LocalBetSlip) mBetSlip).setSystemBetType(systemBetType);
        onDataChanged();
    }

    @Override
    public void onPlaceBetClick() {
        // A click on an empty slip does nothing; the parent placement flow is never entered.
        if (!((LocalBetSlip) mBetSlip).isEmpty()) {
            super.onPlaceBetClick();
        }
    }

    @Override
    public void onOkClick() {
    }

    @Override
    public void onDataChanged() {
        LocalBetSlip nlb = (LocalBetSlip) mBetSlip;
        // An empty slip swaps to the empty-slip fragment and skips the parent refresh entirely.
        if (nlb.isEmpty()) {
            switchToEmptyBetSlipFragment();
        } else {
            super.onDataChanged();
        }
    }

    @Override
    public void clearList() {
        mListController.clearList();
    }

    @Override
    public void removeBet(Bet bet) {
        // The row index comes from the bet's id together with its live flag, so the list
        // controller can remove the matching row.
        int index = mBetSlip.indexOf(bet.getId(), bet.isLive());
        mListController.removeItem(bet, index);
    }

    @Override
    public Betting.BetplacementState getSubmitButtonState(boolean isOddsChanged, boolean hasLockedBets) {
        // Locked bets take priority over odds changes. For example, (isOddsChanged true,
        // hasLockedBets false) gives ACCEPT; (true, true) gives UNCHECK; (false, false) gives
        // BASE.
        return hasLockedBets ? Betting.BetplacementState.UNCHECK : isOddsChanged ? Betting.BetplacementState.ACCEPT : Betting.BetplacementState.BASE;
    }

    @Override
    public void setClickableHeader(boolean enable) {
        mHeaderController.setClickable(enable);
    }

    /**
     * CAPPTAIN
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reports the current mode and bet count on every resume, as changeMode does when the mode
        // changes.
        CapptainSdkTracker.handleBetslipActivityStart(mHomeActivity, mBetSlip.getBetSlipMode(), mBetSlip.getAllBets().size());
    }

    @Override
    public void refresh() {
        // The tracker's update start is paired with the update end sent in stopRefresh.
        CapptainSdkTracker.handleBetslipUpdateStart();
        super.refresh();
    }

    @Override
    public void stopRefresh() {
        CapptainSdkTracker.handleBetslipUpdateEnd();
        super.stopRefresh();
    }
}
