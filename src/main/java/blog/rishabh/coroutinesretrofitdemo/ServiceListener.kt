/*
 * Callback hooks for background work; AsyncTaskScope calls doInBackground on the IO dispatcher.
 */
package blog.rishabh.coroutinesretrofitdemo

interface ServiceListener {
    fun onPreExecute() {}
    fun doInBackground(input: Any):Any? = null
    fun onPostExecute(result:Any?) {}
}
