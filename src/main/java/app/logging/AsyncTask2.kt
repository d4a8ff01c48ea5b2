/*
 * Runs a three-stage coroutine pipeline. execute launches the pre-stage on the Main dispatcher.
 * That coroutine then suspends in runInBackground while doInBackground runs on IO, and afterwards
 * launches the post-stage on Main with the stored result. The three job fields are state shared by
 * cancel and getStatus.
 */
package app.logging

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class AsyncTask2<Params, Progress, Result> {
    private var onPreExecuteJob: Job? = null
    private var doInBackgroundJob: Deferred<Unit>? = null
    private var onPostExecuteJob: Job? = null
    /**
     * Carries the background output from the IO stage to the Main post-stage.
     */
    var result: Any? = null

    open fun onPreExecute() {}

    abstract fun doInBackground(vararg params: Params): Result

    open fun onPostExecute(output: Result) {}

    /**
     * Cancels only the stage jobs created so far, since null fields are skipped, then always calls
     * onCancelled.
     */
    fun cancel(mayInterruptIfRunning: Boolean) {
        println("cancelled--->")
        onPreExecuteJob?.cancel()
        doInBackgroundJob?.cancel()
        onPostExecuteJob?.cancel()
        onCancelled(mayInterruptIfRunning)
    }

    open fun onCancelled(mayInterruptIfRunning: Boolean) {}

    fun <T> execute(vararg input: Params): AsyncTask2<Params, Progress, Result>? {
        onPreExecuteJob = GlobalScope.launch(Dispatchers.Main) {
            onPreExecute()
            runInBackground(*input)
        }
        return this
    }

    suspend fun runInBackground(vararg params: Params) {
        doInBackgroundJob = GlobalScope.async(Dispatchers.IO) {
            result = doInBackground(*params)
        }
        // Suspending here keeps the post-stage from being launched until result has been assigned.
        doInBackgroundJob?.await()
        onPostExecuteJob = GlobalScope.launch(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            onPostExecute(result as Result)
        }
    }

    // True while any of the three stages is still running.
    fun getStatus(): Boolean {
        if (onPreExecuteJob!=null){
            if (onPreExecuteJob!!.isActive){
                return true
            }
        }

        if (doInBackgroundJob!=null){
            if (doInBackgroundJob!!.isActive){
                return true
            }
        }

        if (onPostExecuteJob!=null){
            if (onPostExecuteJob!!.isActive){
                return true
            }
        }

        // Also reached before execute, when every job field is still null.
        return false
    }
}
