/*
 * Keeps a tally of the selections that block the max-stake option, one LOCK entry for each, and
 * sends a local broadcast after every bet-state change saying whether max stake is now locked or
 * unlocked.
 */
package com.dalmenia.betdroid_lib.betslip.keyboard;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalmenia.betdroid_lib.betslip.Betting;

import java.util.List;
import java.util.Stack;

public class OnMultiBetStateChangeListener implements IBetStateChangeListener {

	/**
	 * Only LOCK values are ever added, so this list works as a counter; the id given to state
	 * changes is not stored, so entries are not tied to particular selections.
	 */
	private List<MaxStakeSelectionState> multiBetState;
	private Context mContext;

	/**
	 * lockedCount seeds the tally: with 2, two ENABLED or UNLOCKED events are needed before an
	 * unlock broadcast goes out.
	 */
	public OnMultiBetStateChangeListener(Context context, int lockedCount) {
		mContext = context;
		multiBetState = new Stack<MaxStakeSelectionState>();
		for (int i = 0; i < lockedCount; i++)
			multiBetState.add(MaxStakeSelectionState.LOCK);
	}

	@Override
	public void onBetStateChanged(Betting.BetSelectionState state, long id) {

		switch (state) {
			case DISABLED:
				multiBetState.add(MaxStakeSelectionState.LOCK);
				break;
			case ENABLED:
				if (multiBetState.contains(MaxStakeSelectionState.LOCK))
					multiBetState.remove(MaxStakeSelectionState.LOCK);
				break;
			case LOCKED:
				multiBetState.add(MaxStakeSelectionState.LOCK);
				break;
			case UNLOCKED:
				if (multiBetState.contains(MaxStakeSelectionState.LOCK))
					multiBetState.remove(MaxStakeSelectionState.LOCK);
				break;
			default:
				break;
		}
		// A broadcast is sent on every call, even when the tally did not change.
		Intent intent = new Intent();
		if (multiBetState.contains(MaxStakeSelectionState.LOCK)) {
			intent.setAction("action_max_stake_lock");
			LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
		} else {
			intent.setAction("action_max_stake_unlock");
			LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
		}

	}

}
