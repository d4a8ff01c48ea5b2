/*
 * A package-private callback interface with one method per kind of message, each carrying the game
 * type it concerns.
 */
package com.dalmenia.slidergamelib;

import android.os.Bundle;

/**
 * What CocosConnector reports from the slider game to its host; gameType is the game the message
 * concerns.
 */
interface GameEventListener {
    void onUpdateBalance(int balance, int gameType);

    void onOpenCashier(int gameType);

    void onOpenHelp(int gameType);

    void onOpenUrl(String url, int gameType);

    void onResponsibleGame(int gameType);

    /**
     * Receives the game that became active rather than the one that sent the message.
     */
    void onGameChanged(int activeGameType);

    void onLoginReady(int gameType);

    void onError(int errorCode, int gameType);

    void onGameState(CocosConnector.State newState, int gameType);

    /**
     * The bundle carries the event's extra values.
     */
    void onTrack(SliderConstants.TrackerType type, String eventName, Bundle map, int gameType);

    void onLogout(int gameType);

    void onHideGame(int gameType);
}
