/*
 * Tracks the user's free-spins count from post-login data and tells registered listeners when it
 * changes. Each instance registers itself with the periodic update helper on construction, and
 * that helper then delivers fresh PosData through onDataLoaded. The count and listener list belong
 * to the instance and are read and changed without synchronization.
 */
package com.dalmenia.betdroid_lib.pos;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.PeriodicalUpdateTaskHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.PostLoginPosDataObtainListener;

import java.util.ArrayList;
import java.util.List;

public class MyFreeSpins implements PostLoginPosDataObtainListener {

    static final String PATH = "Wallet.svc/FreeSpins/Count";

    public interface CountChangeListener {
        void onFreeSpinsCountChanged(int count);
    }

    public MyFreeSpins() {
        PeriodicalUpdateTaskHelper.getInstance().addPostLoginPosDataObtainListener(this);
    }

    @Override
    public void onDataLoaded(PosData posData) {
        // Falls back to 0 when the feature is disabled, posData is null or its count is null; for
        // example, feature off with 3 spins on the server still gives 0.
        int count = AppConfig.instance().getFeaturesConfig().isEnableFreeSpins() && posData != null
                && posData.getMyFreeSpinsCount() != null ? posData.getMyFreeSpinsCount() : 0;
        // Listeners fire only on a real change, so repeated loads with the same count stay silent.
        if (mCount != count) {
            mCount = count;
            for (CountChangeListener listener : mCountListeners) {
                listener.onFreeSpinsCountChanged(mCount);
            }
        }
    }

    public final boolean addCountListener(@NonNull CountChangeListener listener) {
        // The listener gets the current value at once, before being added, so it need not wait for
        // the next change; adding it twice means two callbacks per change.
        listener.onFreeSpinsCountChanged(mCount);
        return mCountListeners.add(listener);
    }

    public final boolean removeCountListener(@NonNull CountChangeListener listener) {
        return mCountListeners.remove(listener);
    }

    public final int getCount() {
        return mCount;
    }

    private int mCount = 0;

    private final List<CountChangeListener> mCountListeners = new ArrayList<>();
}
