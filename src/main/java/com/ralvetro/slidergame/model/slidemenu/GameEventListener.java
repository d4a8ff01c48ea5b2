/*
 * Callbacks through which slider-game code reports regulatory loading, game switches, cashier and
 * history requests, balance refreshes, game-load tracking and bubble visibility.
 */
package com.ralvetro.slidergame.model.slidemenu;

public interface GameEventListener {
    void onRegulatoryLoaded();
    void onGameChanged(String gameName);

    void openCashier(String cashierType);

    void onUpdateBalance();
    void loadHistory(String option);
    void trackGameLoaded(String gameName);

    void updateGameBubbleVisible(boolean update);
}
