/*
 * Declares how a part reloads its data and stops periodic reloads, with optional progress observer
 * registration.
 */
package com.dalmenia.betdroid_lib.ui;

import com.dalmenia.betdroid_lib.adapters.ProgressObserver;

/**
 * A screen or part whose data can be reloaded and whose periodic reloading can be stopped. One
 * that reports loading progress keeps the observer registered with it; others ignore it.
 */
public interface Refreshable {

    void refresh();

    void stopRefresh();

    /**
     * Does nothing by default, for parts that report no progress.
     */
    default void registerProgressObserver(ProgressObserver observer) {
    }

    default void unregisterProgressObserver(ProgressObserver observer) {
    }
}
