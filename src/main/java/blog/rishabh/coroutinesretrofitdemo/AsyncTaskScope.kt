package blog.rishabh.coroutinesretrofitdemo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AsyncTaskScope {
    var result:Any? = null;
    private var serviceListener:ServiceListener?=null;
    fun <T> execute(serviceListener:ServiceListener,scope: CoroutineScope, input: Any){
        this.serviceListener = serviceListener;
        scope.executeAsyncTask(
            onPreExecute = {
                println("----pre2---->")
                serviceListener.onPreExecute() },
            doInBackground = {

                println("-----doInBackground----->")
                withContext(Dispatchers.IO){
                    // This call runs on the IO dispatcher, so the listener's doInBackground
                    // runs off the main thread; the result is stored in the field and
                    // read later by onPostExecute.
                    result = serviceListener.doInBackground(input) }
                it(50) // progress: publishProgress() -> sets progress percentage
                delay(1000) // simulating additional work
                it(100) // progress percentage
            },
            onPostExecute = { serviceListener.onPostExecute(result)  },
            onProgressUpdate = { _: Int -> }
        )
    }
    fun <P, R> CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit,
        doInBackground: suspend (suspend (P) -> Unit) -> R,
        onPostExecute: (R) -> Unit,
        onProgressUpdate: (P) -> Unit
    ) {
        launch {
            println("---pre1-->")
            onPreExecute()
            // The whole background lambda runs on the IO dispatcher and its value is passed to
            // onPostExecute after launch resumes, so onPostExecute runs in the caller scope's
            // context.
            val result = withContext(Dispatchers.IO) {
                // progress updates are delivered on the main dispatcher
                doInBackground {
                    // Each progress value is delivered on the main dispatcher before the
                    // background lambda continues.
                    withContext(Dispatchers.Main) { onProgressUpdate(it) }
                }
            }
            onPostExecute(result)
        }
    }
}
