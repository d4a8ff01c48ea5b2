package com.dalmenia.betdroid_lib.watchlist;

public interface OperationCallback {
    // If added event in watchlist
    // remove event from watchlist
    // check watchlist
    // call update ids
    public void onComplete(boolean isOperationSuccessful);
}
