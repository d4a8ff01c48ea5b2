/*
 * Callbacks through which slider game events reach the app: balance, initialization, game type,
 * errors, SSO, logout, reset, navigation requests and Capptain events.
 */
package com.dalmenia.betdroid_lib.minigame;

public interface SliderGameStateListener {
    void onBalanceUpdated(int balanceValue);

    void onCloseSliderGame();

    void onInitialized(int gameType);

    void onOpenResponsibleGaming();

    void onOpenCashier();

    void onUpdateSso();

    void onUpdatedSso();

    void onLogout();

    void onChangedGameType(int newGameType);

    void onError(int errorCode);

    void onReset();

    void onCapptain(HostMessage.Capptain capptain);

    void onOpenHelp(int helpType);
}
