/*
 * Callbacks for loading TAC text: start, the fetched TaCContent on success, or the failure's
 * exception.
 */
package com.dalmenia.betdroid_lib.network.retrofit2

import blog.rishabh.coroutinesretrofitdemo.ServiceListener

import com.dalmenia.betdroid_lib.login.TaCContent

interface TACResponseListener : ServiceListener {
    fun onStarted()
    fun onSuccess(result: TaCContent)
    fun onFailure(exception: Exception)
}
