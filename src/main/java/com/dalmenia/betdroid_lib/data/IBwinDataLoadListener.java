/*
 * An implementer overrides either end callback. The Info-taking form ignores the info by default
 * and forwards to the result-only form, which does nothing unless it is overridden.
 */
package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

/**
 * Told when a data adapter starts loading and when the load ends, with its result.
 */
public interface IBwinDataLoadListener {

    void onStartContentLoad();

    // Listeners written against the result-only form get the same outcome by name.
    default void onEndContentLoad(Info info, PeriodicalDataLoadTask.RequestResult requestResult) {
        // valueOf matches by constant name, so every RequestResult name must also exist in
        // GettingDataResult or valueOf throws IllegalArgumentException. A null result becomes
        // NONE.
        onEndContentLoad(requestResult == null ? GettingDataResult.NONE : GettingDataResult.valueOf(requestResult.name()));
    }

    default void onEndContentLoad(GettingDataResult resultState) {
    }
}
