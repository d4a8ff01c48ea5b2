/*
 * Callbacks for a registration's start, its possibly null id on success, or failure.
 */
package com.dalmenia.betdroid_lib.network.retrofit2

import blog.rishabh.coroutinesretrofitdemo.ServiceListener

interface AppGcmListener : ServiceListener {
    fun onStarted()
    fun onSuccess(registrationId: String?)
    fun onFailure(exception: Exception)
}
