/*
 * Receives the loaded PosData object directly as its single argument.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.pos.PosData;

/**
 * Told when the POS data loaded after login (bonuses, free spins, ...) arrived.
 */
public interface PostLoginPosDataObtainListener {
    void onDataLoaded(PosData posData);
}
