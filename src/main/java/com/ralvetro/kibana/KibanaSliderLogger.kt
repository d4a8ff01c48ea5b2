/*
 * Forwards slider-game events to the KibanaEventTracker singleton as a thin facade that keeps no
 * state, so its methods can be called in any order. Plain strings pass straight through. Bet
 * requests, the game list and unfinished-game info are first turned into JSON with a new Gson
 * instance on each call.
 */
package com.ralvetro.kibana

import com.ralvetro.slidergame.model.gamelist.GameMetaData
import com.dalmenia.kibana.model.KibanaEventTracker
import com.google.gson.Gson
import messages.MHGNewGameReq
import messages.MHPremiumBJNewGameReq
import messages.RouletteNewGameReq
import messages.UnfinishedGameInfo

object KibanaSliderLogger {
    /**
     * Lets Java callers reach the object through a static getInstance that returns the same single
     * instance Kotlin code uses directly.
     */
    @JvmStatic
    fun getInstance(): KibanaSliderLogger = this

    fun logGameMessage(message: String?) {
        KibanaEventTracker.getInstance().logGameMessage(message)
    }

    fun logLoginSuccess() {
        KibanaEventTracker.getInstance().logSliderGameLoginSuccess()
    }

    fun logLoginFailure() {
        KibanaEventTracker.getInstance().logSliderGameLoginFailure()
    }

    /**
     * The boolean picks one of two separate tracker events instead of being passed along as a
     * value.
     */
    fun logPGConnectionSocketStatus(isSuccess: Boolean) {
        if (isSuccess) {
            KibanaEventTracker.getInstance().logSliderGameSocketStatusSuccess()
        } else {
            KibanaEventTracker.getInstance().logSliderGameSocketStatusFailure()
        }
    }
    fun logServerError(message : String?) {
        KibanaEventTracker.getInstance().logSliderGameServerError(message)
    }

    /**
     * All three bet-info methods share one tracker call, so only the logged JSON tells blackjack,
     * premium blackjack and roulette bets apart; Gson turns a null request into the string "null",
     * which is still sent.
     */
    fun logBlackJackBetInfo(betInfo: MHGNewGameReq?) {
        KibanaEventTracker.getInstance().logSliderGameBetInfo(Gson().toJson(betInfo))
    }

    fun logBlackJackPremiumBetInfo(betInfo: MHPremiumBJNewGameReq?) {
        KibanaEventTracker.getInstance().logSliderGameBetInfo(Gson().toJson(betInfo))
    }

    fun logRouletteBetInfo(betInfo: RouletteNewGameReq?) {
        KibanaEventTracker.getInstance().logSliderGameBetInfo(Gson().toJson(betInfo))
    }

    fun logGameList(list: List<GameMetaData>?) {
        KibanaEventTracker.getInstance().logSliderGameDynaconGamesList(Gson().toJson(list))
    }

    fun logLastLoadedGame(game: String?) {
        KibanaEventTracker.getInstance().logSliderGameLastLoadedGame(game)
    }

    /**
     * Unlike the bet methods, this one drops a null argument and logs nothing.
     */
    fun logUnfinishedGame(unfinishedGame: UnfinishedGameInfo?) {
        if(unfinishedGame != null) {
            KibanaEventTracker.getInstance().logSliderGameUnfinishedGameInfo(Gson().toJson(unfinishedGame))
        }
    }

    fun logUnityError(error: String?) {
        KibanaEventTracker.getInstance().logSliderUnityError(error)
    }
}
