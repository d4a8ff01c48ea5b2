/*
 * Runs a POS logout off the main thread, then calls an optional callback on the main thread.
 */
package com.dalmenia.betdroid_lib.util;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.pos.PosManager;

public class LogoutTask extends AsyncTask<PosSession, Void, Void> {
    private final Runnable onPostExecuteCallback;

    public LogoutTask(@Nullable Runnable onPostExecuteCallback) {
        this.onPostExecuteCallback = onPostExecuteCallback;
    }

    @Override
    public Void doInBackground(PosSession... params) {
        try {
            // Only the first session is used; any exception, including one from an empty params
            // array, is logged and swallowed.
            PosManager.instance().logout(params[0]);
        }
        catch (Exception e) {
            AppLogger.e(getClass().getName(), "Exception in doInBackground() method", e);
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Runs whether or not the logout succeeded, because failures never propagate out of
        // doInBackground.
        if (onPostExecuteCallback != null) {
            onPostExecuteCallback.run();
        }
    }
}
