package com.dalmenia.betdroid_lib.ui;

/** A screen or part whose data can be reloaded and whose periodic reloading can be stopped. */
public interface Refreshable {

    void refresh();

    void stopRefresh();
}
