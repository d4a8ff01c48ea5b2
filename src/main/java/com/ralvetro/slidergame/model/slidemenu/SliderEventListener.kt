/*
 * Callbacks a slider host implements for game loading and init errors, event tracking with a
 * Bundle payload, cashier and history opening, balance and quick-game updates, live-stream script
 * status, and Rcpu continue or quit.
 */
package com.ralvetro.slidergame.model.slidemenu

import android.os.Bundle

interface SliderEventListener {
    fun onRegulatoryLoaded()
    fun onScreenNameMissed()
    fun onGameLoaded(gameType : String?)
    fun onGameInitResponseError(message: String?)
    fun trackQuickGamesEvents(eventName: String?, eventData: Bundle?)
    fun openCashier()
    fun loadHistory(url: String?)
    fun showKYCVerificationPendingDialog()
    fun onLowBalance()
    fun onUpdateQuickGame()
    fun onUpdateBalance()
    fun updateLiveStreamPlayStatus(script : String)
    fun onRcpuContinue()
    fun onRcpuQuit()
    fun trackGameLoaded(gameName : String?)
}
