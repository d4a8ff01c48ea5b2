/*
 * Callbacks for the TAC accept step: start, success, or failure with its exception.
 */
package com.dalmenia.betdroid_lib.network.retrofit2

import blog.rishabh.coroutinesretrofitdemo.ServiceListener

interface TACAcceptResponseListener : ServiceListener {
    fun onAcceptStarted()
    fun onAcceptSuccess()
    fun onAcceptFailure(exception: Exception)
}
