/*
 * Supplies bet placement behaviour for the single-bet quick slip. It reuses BetPlacementLogic but
 * turns system-type changes, list clearing, bet removal and header toggling into no-ops, and it
 * never asks for confirmation. On resume it reports the first bet to the tracker, and pressing OK
 * leaves the quick-bet screen.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;

import java.util.List;

public class QuickBetLogic extends BetPlacementLogic {

    /**
     * Free-bet mode starts enabled for quick bets; only setFreebetModeEnabled changes it.
     */
    private boolean freebetModeEnabled = true;

    public QuickBetLogic(BetPlacementFragment fragment,LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View viewToAttach, AbstractBetSlip abstractBetSlip) {
        super(fragment, inflater, container, savedInstanceState, viewToAttach, abstractBetSlip);
    }

    /**
     * After the base resume, reports the first bet in the slip to the tracker; a null or empty
     * list skips the call.
     */
    @Override
    public void onResume() {
        super.onResume();
        final List<BetWrapper> bets = mBetSlip.getBets();
        if (bets != null && bets.size() > 0) {
            CapptainSdkTracker.handleQuickBetActivityStart(mHomeActivity, bets.get(0));
        }
    }

    @Override
    public boolean isFreebetModeEnabled() {
        return freebetModeEnabled;
    }

    @Override
    public void setFreebetModeEnabled(boolean freebetModeEnabled) {
        this.freebetModeEnabled = freebetModeEnabled;
    }

    @Override
    protected boolean isQuickBet() {
        return true;
    }

    @Override
    public boolean isShowConfirmation() {
        return false;
    }

    @Override
    public void changeSystemBetType(SystemBetTypes type) {
        //noop
    }

    @Override
    public void clearList() {
        //noop
    }

    @Override
    public void removeBet(final Bet bet) {
        //noop
    }

    /**
     * Quick bet don't have special header. nothing to toggle
     */
    @Override
    public void setClickableHeader(final boolean clickableHeader) {
        //noop
    }

    /**
     * Goes back only while the current application fragment is a QuickBetFragment, so an OK
     * arriving after another screen has taken over does nothing.
     */
    @Override
    public void onOkClick() {
        Fragment fragment = HomeFragmentManager.getCurrentApplicationFragment(mHomeActivity);
        if (fragment instanceof QuickBetFragment) {
            mHomeActivity.handleBackPressed();
        }
    }

    /**
     * Returns ACCEPT only when the odds changed and the bet is not locked; changed odds on a
     * locked bet, or unchanged odds, give BASE.
     */
    public Betting.BetplacementState getSubmitButtonState(final boolean isOddsChanged, final boolean lockedBet) {
        return isOddsChanged && !lockedBet ? Betting.BetplacementState.ACCEPT : Betting.BetplacementState.BASE;
    }

}
