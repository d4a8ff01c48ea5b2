/*
 * Turns selection state changes of one bet into local broadcasts that the max-stake keyboard turns
 * into disabling or enabling its Max button. LOCKED or DISABLED sends the lock action, and
 * UNLOCKED or ENABLED sends the unlock action. Other states send nothing.
 */
package com.dalmenia.betdroid_lib.betslip.keyboard;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.dalmenia.betdroid_lib.betslip.Betting;

public class OnBetStateChangeListener implements IBetStateChangeListener{
    private Context mContext;
    long betId;

    public OnBetStateChangeListener(Context context, Long betId){
        this.mContext = context;
        this.betId = betId;
    }
    @Override
    public void onBetStateChanged(Betting.BetSelectionState state, long betId) {

        // Events for other bets are ignored; a listener built for bet 42 does nothing on an event
        // for 43.
        if(betId != this.betId) {
           return;
        }
        Log.i("onBetStateChanged", state.name());
        final Intent broadcastIntent = new Intent();
        if(state == Betting.BetSelectionState.LOCKED || state == Betting.BetSelectionState.DISABLED) {
            broadcastIntent.setAction("action_max_stake_lock");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcastIntent);
        } else if(state == Betting.BetSelectionState.UNLOCKED || state == Betting.BetSelectionState.ENABLED) {
            broadcastIntent.setAction("action_max_stake_unlock");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcastIntent);
        }
    }
}
