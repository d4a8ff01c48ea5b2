/*
 * Lets a bet-slip screen handle clicks and switch into quick-bet mode or free-bet mode with given
 * free bets, selection, mode and type.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.view.View;

import com.dalmenia.betdroid_lib.freebet.FreeBet;

import java.util.List;

public interface BetSlipController extends View.OnClickListener {
    void setupQuickbetMode();

    void setupFreebetMode(boolean isFreebetModeAvailable, List<FreeBet> freeBets, FreeBet selectedFreebet, Betting.BetSlipMode betSlipMode, Betting.BetSlipType betSlipType);
}
