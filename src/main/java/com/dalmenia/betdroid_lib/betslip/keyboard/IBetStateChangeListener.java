package com.dalmenia.betdroid_lib.betslip.keyboard;

import com.dalmenia.betdroid_lib.betslip.Betting;

/**
 * Interface or listener for bet change state individual events on page.
 */
public interface IBetStateChangeListener {
    /**
     * Action string for lock bet.
     */
    String ACTION_LOCK = "action_max_stake_lock";

    /**
     * Action string for unlock bet.
     */
    String ACTION_UNLOCK = "action_max_stake_unlock";

    /**
     * Lock state of the max-stake selection, matching ACTION_LOCK and ACTION_UNLOCK.
     */
    enum MaxStakeSelectionState {
        LOCK, UNLOCK
    }

    /**
     * Called with the new selection state of the bet identified by betItemId.
     */
    void onBetStateChanged(Betting.BetSelectionState state, long betItemId);
}
