/*
 * Runs a task in three stages: a pre-hook on the main dispatcher, background work on IO, then a
 * post-hook on main. One main coroutine awaits the background job before it launches the
 * post-hook, and the output passes through the shared result field. cancel and getStatus act on
 * the three stored jobs.
 */
package com.dalmenia.common_lib

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class AsyncTaskCoroutine<in I, O> {

    /**
     * Stays null until doInBackground returns, and is written on an IO thread.
     */
    var result: O? = null

    protected abstract fun doInBackground(vararg params: I): O
    protected open fun onPreExecute() {}
    protected open fun onPostExecute(result: O?) {}

    private var onPreExecuteJob: Job? = null
    private var onPostExecuteJob: Job? = null
    protected open fun onCancelled(isCancel: Boolean) {}

    private var doInBackgroundJob: Deferred<Unit>? = null


    open fun <T> execute(vararg input: I): AsyncTaskCoroutine<I, O>? {

        onPreExecuteJob = GlobalScope.launch(Dispatchers.Main) {
            onPreExecute()
            // Runs inside this coroutine, so the pre-execute job stays active until the background
            // work ends.
            callAsync(*input)

        }


        return this
    }

    private suspend fun callAsync(vararg input: I) {

        // Being in GlobalScope, this job is not a child of the caller, so cancel stops it
        // separately.
        doInBackgroundJob = GlobalScope.async(Dispatchers.IO) {
            result = doInBackground(*input)
        }

        // If the background job is cancelled, await throws and onPostExecute is never launched.
        doInBackgroundJob?.await()
        onPostExecuteJob = GlobalScope.launch(Dispatchers.Main) {
            onPostExecute(result)
        }


    }

    public fun cancel(isCancel: Boolean) {
        println("cancelled--->")
        if (onPreExecuteJob != null)
            onPreExecuteJob?.cancel()
        if (doInBackgroundJob != null)
            doInBackgroundJob?.cancel()
        if (onPostExecuteJob != null)
            onPostExecuteJob?.cancel()
        onCancelled(isCancel)
    }


    // True while any of the three stages is still running.
    fun getStatus(): Boolean {

        if (onPreExecuteJob != null)
            if (onPreExecuteJob?.isActive!!)
                return true

        if (doInBackgroundJob != null)
            if (doInBackgroundJob?.isActive!!)
                return true

        if (onPostExecuteJob != null)
            if (onPostExecuteJob?.isActive!!)
                return true

        return false

    }


}
