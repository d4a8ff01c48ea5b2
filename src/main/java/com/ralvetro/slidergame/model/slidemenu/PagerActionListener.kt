/*
 * Callbacks a pager host implements for verification, screen-name, low-balance, game-init error
 * and settings-page events.
 */
package com.ralvetro.slidergame.model.slidemenu

interface PagerActionListener {

    fun showKYCVerificationPendingDialog()
    fun onMissingScreenName()
    fun onLowBalance()
    fun onGameInitResponseError(message: String?)

    fun showSpainSettingsPage()
}
