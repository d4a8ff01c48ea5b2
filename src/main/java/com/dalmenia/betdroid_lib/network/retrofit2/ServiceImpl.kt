/*
 * Connects callers to Authorize and PosManager. The TAC methods launch coroutines on the main
 * dispatcher and report through serviceListener, cast to the listener type each method expects, so
 * it must first be set by the two-argument constructor. setUserSettings blocks the caller until
 * the result arrives.
 */
package com.dalmenia.betdroid_lib.network.retrofit2

import blog.rishabh.coroutinesretrofitdemo.ServiceListener

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.dalmenia.betdroid_lib.login.Authorize
import com.dalmenia.betdroid_lib.pos.PosManager
import com.dalmenia.betdroid_lib.settings.BettingSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ServiceImpl {
    private var context: Context? = null
    internal lateinit var serviceListener: ServiceListener

    constructor(context: Context) {
        this.context = context
    }

    constructor(context: Context, serviceListener: ServiceListener) {
        this.context = context
        this.serviceListener = serviceListener
    }

    constructor()

    fun acceptTACText(activity: FragmentActivity) {
        // Success is reported only after finalizeTACWorkflow returns, and any exception goes to
        // onAcceptFailure.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                Authorize.instance().finalizeTACWorkflow(activity)
                (serviceListener as TACAcceptResponseListener).onAcceptSuccess()
            } catch (e: Exception) {
                (serviceListener as TACAcceptResponseListener).onAcceptFailure(e)
            }
        }
    }

    fun loadTACText() {
        GlobalScope.launch(Dispatchers.Main) {
            // Any exception from getTacContent is passed to onFailure instead of propagating.
            try {
                val result = PosManager.instance().getTacContent()
                (serviceListener as TACResponseListener).onSuccess(result)
            } catch (e: java.lang.Exception) {
                (serviceListener as TACResponseListener).onFailure(e)
            }
        }
    }

    @Throws(InterruptedException::class)
    fun setUserSettings(bettingSettings: BettingSettings): Boolean {
        var value = false
        // The nested runBlocking waits on the async job, so value holds the settings result before
        // the method returns.
        runBlocking {
            val jobA = async {
                setUserSettingsAsync(bettingSettings)
            }
            runBlocking {
                value = jobA.await()
            }
        }
        return value
    }

    private suspend fun setUserSettingsAsync(bettingSettings: BettingSettings): Boolean {
        // Exceptions are turned into false, so a failed call looks the same as a false result from
        // PosManager.
        return try {
            PosManager.instance().setUserSettings(bettingSettings)
        } catch (e: Exception) {
            false
        }
    }
}
