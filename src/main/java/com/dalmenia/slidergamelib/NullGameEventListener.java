/*
 * Implements GameEventListener with a body that does nothing for every callback. It can be passed
 * wherever a listener is required but no reaction is wanted, so callers can invoke it without null
 * checks. Balance, navigation, error, state, tracking and logout events all arrive here and are
 * dropped.
 */
package com.dalmenia.slidergamelib;

import android.os.Bundle;

class NullGameEventListener implements GameEventListener {
    @Override
    public void onUpdateBalance(int balance, int gameType) {
    }

    @Override
    public void onOpenCashier(int gameType) {
    }

    @Override
    public void onOpenHelp(int gameType) {
    }

    @Override
    public void onOpenUrl(String url, int gameType) {
    }

    @Override
    public void onResponsibleGame(int gameType) {
    }

    @Override
    public void onGameChanged(int activeGameType) {
    }

    @Override
    public void onLoginReady(int gameType) {
    }

    @Override
    public void onError(int errorCode, int gameType) {
    }

    @Override
    public void onGameState(CocosConnector.State newState, int gameType) {
    }

    @Override
    public void onTrack(SliderConstants.TrackerType type, String eventName
            , Bundle map, int gameType) {
    }

    @Override
    public void onLogout(int gameType) {
    }

    @Override
    public void onHideGame(int gameType) {
    }
}
